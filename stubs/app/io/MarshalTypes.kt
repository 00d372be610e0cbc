/*
 * Stands in for the telemetry exporter's marshalling types (exporter internals whose served form takes
 * the exporter's own writer, not BoxWriter), under the names BoxWriter uses: a field's number, wire tag
 * and JSON name; an enum value's number and JSON name; a value that writes its own fields to a writer;
 * and one that carries the number written before its fields. Written from the caller BoxWriter.
 */
package app.io

class DismissCallback(@JvmField val fieldNumber: Int, @JvmField val tag: Int, @JvmField val jsonName: String)

class AppConstants(@JvmField val enumNumber: Int, @JvmField val jsonName: String)

abstract class BalanceCallback {
    abstract fun writeTo(output: BoxWriter)
}

abstract class FaceAuthSuccessCallback(@JvmField val type: Int) : BalanceCallback()
