// Stand-in for the Gigya Android SDK callback com.gigya.android.sdk.GigyaLoginCallback (not served
// by Maven Central).
package com.gigya.android.sdk;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
}
