/*
 * Holds a single SharedComponents instance and one FaceDetector, created during class
 * initialization after AppContext.INSTANCE.getCache() is called.
 */
package vn.ai.trueid.sdk.face;

public final class SharedComponents {
    public static final SharedComponents instance = new SharedComponents();
    public static final FaceDetector sharedServices;

    static {
        AppContext.INSTANCE.getCache();

        sharedServices = new FaceDetector();
    }
}
