/*
 * Each new instance copies the session provider and executor from AppContext.INSTANCE.getCache()
 * once, so later changes to the cache do not update these fields.
 */
package vn.ai.trueid.sdk.face;

import java.util.concurrent.ExecutorService;

public final class FaceSdkContext {
    public FaceSessionProvider session;
    public ExecutorService executor;

    public FaceSdkContext() {
        session = AppContext.INSTANCE.getCache().getSessionProvider();
        executor = AppContext.INSTANCE.getCache().getExecutor();
    }
}
