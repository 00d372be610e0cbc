/*
 * The face liveness screen FaceSDK.startFaceAuthen opens: it makes the SDK's application context
 * and lifecycle owner known, then shows the camera step when the camera permission is granted and
 * the permission request step otherwise, moving on to the camera once it is granted.
 */
package vn.ai.trueid.sdk.face.present.presentation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import vn.ai.trueid.sdk.face.AppContext
import vn.ai.trueid.sdk.face.CAMERA_PERMISSIONS
import vn.ai.trueid.sdk.face.R
import vn.ai.trueid.sdk.face.present.presentation.fragment.CameraXFragment
import vn.ai.trueid.sdk.face.present.presentation.fragment.PermissionFragment
import vn.ai.trueid.sdk.face.present.presentation.utils.LocaleHelper

class LivenessCameraXActivity : AppCompatActivity(), PermissionFragment.PermissionListener {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.application = application
        AppContext.lifecycleOwner = this
        setContentView(R.layout.facesdk_camerax_activity)
        if (savedInstanceState == null) {
            show(if (hasCameraPermission()) CameraXFragment() else PermissionFragment())
        }
    }

    override fun onPermissionResult(granted: Boolean?) {
        if (granted == true) show(CameraXFragment())
    }

    private fun hasCameraPermission(): Boolean = CAMERA_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }
}
