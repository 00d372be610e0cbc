/*
 * Callback interface that hands an AuthenResult to its implementer through onComplete.
 */
package vn.ai.trueid.sdk.authen.navigation;

import vn.ai.trueid.sdk.authen.models.AuthenResult;

public interface AuthenListener {
    void onComplete(AuthenResult authenResult);
}
