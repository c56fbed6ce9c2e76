// Stand-in for the Gigya Android SDK account model com.gigya.android.sdk.account.models.Profile
// (not served by Maven Central). Only the members the app reads.
package com.gigya.android.sdk.account.models;

public class Profile {

    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
