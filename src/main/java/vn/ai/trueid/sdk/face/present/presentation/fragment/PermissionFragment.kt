/*
 * Shows a screen explaining why the camera is needed, styled from FaceSDK.config, and asks the
 * system for CAMERA_PERMISSIONS when the accept button is tapped. onCreateView looks up the views
 * by hand into a PermissionBinding, then onViewCreated wires the clicks and applies colours and
 * fonts. The outcome goes both to the SDK result listener from SdkComponents and to the host
 * activity through PermissionListener. A denial or a back tap finishes the activity, while a grant
 * leaves the next step to the host.
 */
package vn.ai.trueid.sdk.face.present.presentation.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import vn.ai.trueid.sdk.face.Alignment
import vn.ai.trueid.sdk.face.ButtonStyler
import vn.ai.trueid.sdk.face.CAMERA_PERMISSIONS
import vn.ai.trueid.sdk.face.ErrorCodes
import vn.ai.trueid.sdk.face.PermissionBinding
import vn.ai.trueid.sdk.face.R
import vn.ai.trueid.sdk.face.SdkComponents
import vn.ai.trueid.sdk.face.applyTextViewFont
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult

class PermissionFragment : Fragment(R.layout.facesdk_fragment_permission) {

    /**
     * The host activity must implement this, because onAttach casts its context to it and throws
     * ClassCastException otherwise.
     */
    interface PermissionListener {
        fun onPermissionResult(granted: Boolean?)
    }

    private var _binding: PermissionBinding? = null
    /**
     * The !! throws if this is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the listener is fetched from SdkComponents at the first click or permission result,
     * not when the fragment is built.
     */
    private val presenter by lazy { SdkComponents.getInstance().getResultListener() }

    private var listener: PermissionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.facesdk_fragment_permission, container, false)
        // The layout's root must be a RelativeLayout, or this cast throws.
        val rootLayout = view as RelativeLayout

        // Bind the required views; the id of the first missing one is reported
        var id = R.id.btnAccept
        val btnAccept = ViewBindings.findChildViewById<Button>(view, id)
        if (btnAccept != null) {
            id = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnBack != null) {
                id = R.id.toolbarText
                val toolbarText = ViewBindings.findChildViewById<TextView>(view, id)
                if (toolbarText != null) {
                    id = R.id.txtRequestAccess
                    val txtRequestAccess = ViewBindings.findChildViewById<TextView>(view, id)
                    if (txtRequestAccess != null) {
                        id = R.id.txtSub
                        val txtSub = ViewBindings.findChildViewById<TextView>(view, id)
                        if (txtSub != null) {
                            _binding = PermissionBinding(
                                rootLayout,
                                rootLayout,
                                btnAccept,
                                btnBack,
                                toolbarText,
                                txtRequestAccess,
                                txtSub
                            )
                            return rootLayout
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message names the exact
        // view that is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the styling below; it needs the binding that onCreateView has already set.
        setupViews()

        val config = FaceSDK.config

        val selectedColor = config.closeColor

        // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
        // shift when cancelling is disabled.
        binding.btnBack.visibility = if (FaceSDK.config.isCancelable) View.VISIBLE else View.INVISIBLE
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // colour in the config must be valid, for example "#RRGGBB".
        binding.btnBack.setColorFilter(Color.parseColor(selectedColor), PorterDuff.Mode.SRC_IN)

        val textColor = config.textColor
        binding.toolbarText.setTextColor(Color.parseColor(textColor))
        binding.toolbarText.applyTextViewFont(config.fontName, config.textSizeTitle)

        binding.txtSub.setTextColor(Color.parseColor(textColor))
        binding.txtSub.applyTextViewFont(config.fontName, config.textSize)

        binding.txtRequestAccess.setTextColor(Color.parseColor(textColor))
        binding.txtRequestAccess.applyTextViewFont(config.fontName, config.textSize)

        if (Alignment.LEFT.toString() == Alignment.RIGHT.toString()) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            binding.btnBack.layoutParams = params
        }

        val primaryColor = config.primaryColor
        ButtonStyler.applyStyle(Color.parseColor(primaryColor), binding.btnAccept)

        val backgroundColor = config.backgroundColor
        val textButtonColor = config.textButtonColor
        binding.btnAccept.setTextColor(Color.parseColor(textButtonColor))
        binding.btnAccept.applyTextViewFont(config.fontName, config.textSizeButton)

        binding.root.setBackgroundColor(Color.parseColor(backgroundColor))
    }

    private fun setupViews() {
        // Puts the host app's own label into the request text, so the prompt names the app that
        // asks for the camera.
        val requestAccess = String.format(
            getString(R.string.facesdk_access_camera_request),
            context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() }
        )

        binding.apply {
            txtRequestAccess.text = requestAccess

            binding.btnBack.setOnClickListener {
                // Leaving from here reports a result with the Success code and closes the activity
                // without ever asking for the permission.
                presenter.onResult(FaceSDKResult(0, ErrorCodes.Success().code.toString()))
                requireActivity().finish()
            }

            binding.btnAccept.setOnClickListener {
                // This is the fragment's own requestPermissions, so the answer comes back to
                // onRequestPermissionsResult below, carrying PERMISSION_REQUEST_CODE.
                requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first grant result is checked, and 0 is PackageManager.PERMISSION_GRANTED.
            // An empty array from a cancelled request gives null, which counts as a denial.
            if (grantResults.getOrNull(0) != 0) {
                Toast.makeText(context, "Permission request denied", Toast.LENGTH_LONG).show()
                presenter.onResult(
                    FaceSDKResult(
                        306,
                        ErrorCodes.PermissionDenied().code.toString()
                    )
                )

                // The host is told before the activity is finished.
                listener?.onPermissionResult(false)
                requireActivity().finish()
            } else {
                Toast.makeText(context, "Permission request granted", Toast.LENGTH_LONG).show()
                // Nothing is finished on a grant; the host acts on the listener call.
                listener?.onPermissionResult(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as PermissionListener
    }

    companion object {
        /**
         * Results that carry any other request code are ignored by onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_CODE = 10
    }
}
