/*
 * Takes the user preferences, token repository and token interactor from the app's graph by
 * provider name, then makes two token requests against the backend. The first runs with user 7 and
 * no stored token: it must yield a user token, the user stays signed in and no activity starts.
 * The second stores an expired user token the backend will refuse: the same request must fall back
 * to an anonymous token, sign the user out and start sign-in. Both requests share the stored user
 * and token state, so their order matters.
 */
package com.calnovo.app.profile.account.base.data

import android.content.Intent
import app.session.prefs.UserPreferences
import backend.Backend
import backend.BackendMain
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.auth.domain.TokenRepository
import com.calnovo.auth.domain.model.ApiToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app

/**
 * Session tokens (job 25) in the started app against the stand-in backend: a signed-in user without
 * a token gets a user token through device tracking; a user token the backend refuses to renew signs the user out and
 * opens sign-in, with an anonymous token left for the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TokenCallbackImplTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun refusedUserTokenSignsOutAndOpensSignIn() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            // The provider names are written exactly as the graph exposes them, including the
            // escaped dollar sign.
            val user = AppRun.graph<UserPreferences>("provideUserManager\$configuration_releaseProvider")
            val tokens = AppRun.graph<TokenRepository>("bindTokenRepository\$auth_releaseProvider")
            user.setUserId(7)
            tokens.clear()
            // The interactor is looked up from the graph again for each request, and getApiToken
            // must return a non-null token here.
            assertEquals(ApiToken.Type.V3User, AppRun.graph<TokenInteractor>("tokenInteractor").getApiToken()!!.type)
            assertTrue(user.isUserLogged())
            assertNull(shadowOf(app).nextStartedActivity)

            // The expiry is one millisecond in the past, so the token must be renewed; "refused"
            // is the token the backend turns down.
            tokens.saveToken(ApiToken("refused", "Bearer", System.currentTimeMillis() - 1, ApiToken.Type.V3User))
            assertEquals(ApiToken.Type.V3Anonymous, AppRun.graph<TokenInteractor>("tokenInteractor").getApiToken()!!.type)
            assertFalse(user.isUserLogged())
            val signIn = shadowOf(app).nextStartedActivity
            assertEquals(AuthenticationActivity::class.java.name, signIn.component!!.className)
            // The start is recorded on the application, and starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            assertTrue(signIn.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        } finally {
            backend.stop()
        }
    }
}
