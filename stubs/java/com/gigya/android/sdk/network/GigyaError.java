// Stand-in for the Gigya Android SDK class com.gigya.android.sdk.network.GigyaError (not served by
// Maven Central).
package com.gigya.android.sdk.network;

public class GigyaError {

    private static final int GENERAL_SERVER_ERROR = 500001;

    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String data) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = data;
    }

    /** The error every call of the stand-in answers with. */
    public static GigyaError unavailable() {
        return new GigyaError(GENERAL_SERVER_ERROR, "Gigya is not available", "{}");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getData() {
        return data;
    }
}
