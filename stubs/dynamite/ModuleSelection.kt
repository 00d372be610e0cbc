/*
 * Stands in for Play services' dynamic-module choice (not served): the remote and local versions
 * found and which one is used (1 remote, -1 local, 0 none).
 */
package dynamite

class ModuleSelection {
    @JvmField var remoteVersion: Int = 0
    @JvmField var localVersion: Int = 0
    @JvmField var selection: Int = 0
}
