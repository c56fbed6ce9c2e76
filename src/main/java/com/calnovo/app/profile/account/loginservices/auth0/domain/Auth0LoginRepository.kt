/*
 * Starts Auth0 authentication from a given Activity for Auth0LoginInteractor.
 */
package com.calnovo.app.profile.account.loginservices.auth0.domain

import android.app.Activity

interface Auth0LoginRepository {
    fun authenticate(activity: Activity)
}
