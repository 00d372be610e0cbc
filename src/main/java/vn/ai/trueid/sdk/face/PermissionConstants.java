package vn.ai.trueid.sdk.face;

/**
 * Holds the permissions required by the face SDK.
 */
public final class PermissionConstants {
    /**
     * An array containing the Manifest.permission.CAMERA permission.
     */
    public static final String[] cameraPermissions = {android.Manifest.permission.CAMERA};
}
