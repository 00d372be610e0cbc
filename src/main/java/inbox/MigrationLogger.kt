package inbox

import core.EntryProcessor

/**
 * Returns a fixed log message for the inbox database migration: kind 0 before migrating, kind 1 on
 * completion, and any other kind a bare prefix.
 */
class MigrationLogger(val sdk: EntryProcessor, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> "InboxCore_3.3.0_DatabaseMigrationHelper migrate() : will migrate data"
            1 -> "InboxCore_3.3.0_DatabaseMigrationHelper migrate() : migration completed"
            else -> "InboxCore_3.3.0_DatabaseMigrationHelper migrate() : "
        }
    }
}
