/*
 * Stands in for Firebase Installations (com.google.firebase:firebase-installations, not served): the
 * installation id, made once on this device, and the listeners waiting for it; d is the registration
 * step the library runs on its executor.
 */
package com.google.firebase.installations

import java.util.UUID

class FirebaseInstallations {
    @Volatile var id: String? = null
        private set
    @JvmField val listeners = java.util.concurrent.CopyOnWriteArrayList<(String) -> Unit>()

    companion object {
        @JvmStatic fun d(installations: FirebaseInstallations) {
            val fid = synchronized(installations) { installations.id ?: UUID.randomUUID().toString().replace("-", "").take(22).also { installations.id = it } }
            installations.listeners.forEach { it(fid) }
        }
    }
}
