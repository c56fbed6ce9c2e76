// Stand-in for the Gigya Android SDK account model com.gigya.android.sdk.account.models.GigyaAccount
// (not served by Maven Central). Only the members the app reads.
package com.gigya.android.sdk.account.models;

public class GigyaAccount {

    private String UID;
    private String UIDSignature;
    private Long signatureTimestamp;
    private Profile profile;

    public String getUID() {
        return UID;
    }

    public String getUIDSignature() {
        return UIDSignature;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public Profile getProfile() {
        return profile;
    }
}
