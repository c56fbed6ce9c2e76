/*
 * Checks and clears Facebook login state, reporting logged in when the SDK is uninitialized or a
 * current access token exists.
 */
package app.login.facebook

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.calnovo.app.profile.account.loginservices.facebook.domain.FacebookLoginRepository
import javax.inject.Inject

class FacebookLoginServiceImpl @Inject constructor() : FacebookLoginRepository {
    override fun isUserLogged(): Boolean {
        return !FacebookSdk.isInitialized() || AccessToken.getCurrentAccessToken() != null
    }

    override fun logoutUser() {
        // Logout runs only once the SDK is initialized; otherwise the call does nothing.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut()
        }
    }
}
