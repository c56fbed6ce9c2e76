/*
 * Opens the onboarding screen by building its intent from the injected Activity and passing it to
 * the NavigationDispatcher instead of launching it directly.
 */
package onboarding.nav

import android.app.Activity
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import com.calnovo.app.onboarding.presentation.view.activity.OnboardingActivity
import javax.inject.Inject

class OnboardingNavigator @Inject constructor(
    val context: Activity,
    val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {

    fun navigateToOnboardingActivity() {
        val intent = OnboardingActivity.getIntent(context)
        dispatcher.startActivity(intent)
    }
}
