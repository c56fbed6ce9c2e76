/*
 * Facebook session state: checks whether the user is logged in, and logs out.
 */
package com.calnovo.app.profile.account.loginservices.facebook.domain

interface FacebookLoginRepository {
    fun isUserLogged(): Boolean
    fun logoutUser()
}
