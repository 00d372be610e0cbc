/*
 * Callback with start and completion notifications, plus delivery of a loaded SourceResponseModel.
 */
package app.cardinput;

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;

public interface SourceCallback {

    void onStart();

    void onComplete();

    void onSourceLoaded(SourceResponseModel source);

}
