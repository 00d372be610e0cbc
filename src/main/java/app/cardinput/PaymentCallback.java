package app.cardinput;

/** Receives either a result string or an error message. */
public interface PaymentCallback {
    /** Called with an error message. */
    void onError(String message);

    /** Called with the result string. */
    void onSuccess2(String responseJson);
}
