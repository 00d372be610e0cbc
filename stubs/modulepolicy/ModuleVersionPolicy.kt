/*
 * Stands in for Play services' dynamic-module version policy (not served): the versions of a module
 * that are available, and the policy that picks one.
 */
package modulepolicy

import android.content.Context
import dynamite.ModuleSelection

interface ModuleVersions {
    fun getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
    fun getLocalVersion(context: Context, moduleId: String): Int
}

interface ModuleVersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection
}
