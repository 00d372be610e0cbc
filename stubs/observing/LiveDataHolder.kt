/*
 * Stands in for CameraX's live-data observable holder (androidx.camera:camera-core, not served on
 * Maven Central): the live data its observers are added to and removed from. Written from the
 * caller DispatchTask.
 */
package observing

import androidx.lifecycle.MutableLiveData

class LiveDataHolder(@JvmField val liveData: MutableLiveData<Any?> = MutableLiveData())
