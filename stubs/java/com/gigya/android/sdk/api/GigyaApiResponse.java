// Stand-in for the Gigya Android SDK class com.gigya.android.sdk.api.GigyaApiResponse (not served
// by Maven Central).
package com.gigya.android.sdk.api;

public class GigyaApiResponse {

    private final int statusCode;

    public GigyaApiResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
