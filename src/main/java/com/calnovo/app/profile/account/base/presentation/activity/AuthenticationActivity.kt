/*
 * Hosts the sign-in, sign-up, partial sign-up, welcome, forgot-password and change-password steps
 * as fragments in one container, and picks the first step from flags on the launching intent. Most
 * companion factories build that intent through createIntent, which stores the source screen that
 * later goes to the presenter and to new fragments. Fragments are cached in nullable fields, and
 * replaceFragment tags each one with its class name so a repeat visit pops back to it. On success
 * the activity sets an OK result, asks the presenter to merge the guest user, and finishes with a
 * slide-out animation.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.OnClickListener
import androidx.fragment.app.Fragment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.app.profile.account.changepassword.presentation.view.ChangePasswordFragment
import com.calnovo.app.profile.account.forgotpassword.presentation.ForgotPasswordFragment
import com.calnovo.app.profile.account.login.presentation.LoginFragment
import com.calnovo.app.profile.account.loginservices.openid.domain.OpenIdInteractor
import com.calnovo.app.profile.account.partialregister.presentation.PartialUserSignUpFragment
import com.calnovo.app.profile.account.partialregister.presentation.newInstanceOfPartialSignUpFragment
import com.calnovo.app.profile.account.register.presentation.RegisterFragment
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment
import com.calnovo.app.profile.account.welcome.newInstanceOfSignInFragment
import com.calnovo.core.presentation.extension.createSnackbar
import app.ui.binding.ActivityAuthenticationBinding
import javax.inject.Inject

/**
 * Serves as the AuthenticationView, so presenter and fragment callbacks end here as fragment
 * swaps, snackbars or finishing with a result.
 */
class AuthenticationActivity : HiltAuthenticationActivity(), AuthenticationView {

    /**
     * Lateinit injected field, so it must be set before authenticationSuccess or
     * goToFhLoginActivity run.
     */
    @Inject
    override lateinit var presenter: AuthenticationPresenter2

    private lateinit var authenticationActivityBinding: ActivityAuthenticationBinding

    /**
     * Cached fragment instances, created on first navigation and reused afterwards; they belong to
     * this activity instance and start as null again after recreation.
     */
    private var forgotPasswordFragment: ForgotPasswordFragment? = null
    private var partialSignUpFragment: PartialUserSignUpFragment? = null
    private var registerFragment: RegisterFragment? = null
    private var signInFormFragment: LoginFragment? = null
    private var welcomeAccountFragment: WelcomeAccountFragment? = null

    /**
     * Filled only on a fresh start in checkRestoringState; after recreation from saved state it
     * stays empty.
     */
    private var sourceScreen: String = ""
    /**
     * -1 means no specific request code; onActivityResult stores 64206 here, and
     * authenticationSuccess returns the value to the caller when it is above -1.
     */
    private var loginRequestCode: Int = -1

    /**
     * getViews must run first because fragment replacement needs R.id.fragment_container from the
     * inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViews()
        checkRestoringState(savedInstanceState)
    }

    override fun showMessage(message: String?) {
        showSnackBar(message)
    }

    /**
     * The result is set before finish so the caller receives it; for example, after a 64206 result
     * the caller gets EXTRA_SPECIFIC_LOGIN_REQUEST_CODE = 64206.
     */
    override fun authenticationSuccess() {
        if (loginRequestCode > -1) {
            val intent = Intent()
            intent.putExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", loginRequestCode)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_OK)
        }
        presenter.mergeGuestUser(sourceScreen)
        closeAuthenticationScreen()
    }

    override fun authenticationError(message: String?) {
        showSnackBar(message)
    }

    override fun goToFhLoginActivity() {
        presenter.goToFhLoginActivity(sourceScreen)
    }

    /**
     * Indefinite duration keeps the retry snackbar visible until it is dismissed or its action is
     * tapped.
     */
    override fun networkError(listener: OnClickListener?) {
        showSnackBar(getString(R.string.network_error), listener, Snackbar.LENGTH_INDEFINITE)
    }

    override fun unexpectedError(listener: OnClickListener?) {
        showSnackBar(getString(R.string.unexpected_error), listener, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Only RESULT_OK results are handled; every other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                // An OK result from a nested authentication screen counts as success for this one
                // too.
                REQUEST_CODE_AUTHENTICATION_ACTIVITY,
                REQUEST_CODE_AUTHENTICATION_DIALOG -> {
                    authenticationSuccess()
                }
                64206 -> {
                    // Forwarded to whichever of the welcome and register fragments exists, since
                    // either may have started the request.
                    welcomeAccountFragment?.onActivityResult(
                        requestCode, resultCode, data
                    )
                    registerFragment?.onActivityResult(requestCode, resultCode, data)
                    // Recorded so a later authenticationSuccess passes it back to the caller.
                    loginRequestCode = requestCode
                }
                OpenIdInteractor.REQUEST_CODE_OPENID_AUTHORIZATION -> welcomeAccountFragment?.onActivityResult(
                    requestCode, resultCode, data
                )
                else -> Unit
            }
        }
    }

    /**
     * popBackStack is asynchronous, so the fragment is removed after this call returns.
     */
    override fun closeCurrentFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun closeAuthenticationScreen() {
        // The transition is overridden right after finish; change-password exits sliding left,
        // every other entry slides to the bottom.
        finish()
        if (isChangePassword(intent)) {
            overridePendingTransition(0, R.anim.slide_out_left)
        } else {
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }

    override fun goToPartialSignUpFragment() {
        val partialSignUpFragment =
            partialSignUpFragment ?: newInstanceOfPartialSignUpFragment(sourceScreen).also {
                partialSignUpFragment = it
            }
        replaceFragment(partialSignUpFragment)
    }

    /**
     * The source argument is used only when the fragment is first created; later calls reuse the
     * cached instance and ignore a new source.
     */
    override fun goToSignInFormFragment(source: String?) {
        val loginFragment =
            signInFormFragment ?: LoginFragment.newInstance(sourceScreen, source).also {
                signInFormFragment = it
            }
        replaceFragment(loginFragment)
    }

    /**
     * Never cached: a fresh fragment is built on each call, and it is dropped if replaceFragment
     * finds an existing entry to pop back to.
     */
    private fun goToChangePasswordFragment() {
        val changePasswordFragment = ChangePasswordFragment()
        replaceFragment(changePasswordFragment)
    }

    override fun goToSignUpFormFragment(
        source: String?,
        email: String?,
        names: String?,
        withNames: Boolean
    ) {
        // A null source falls back to sourceScreen; source, email, names and withNames only matter
        // on first creation.
        val registerFragment = registerFragment ?: RegisterFragment.newInstance(
            source ?: sourceScreen,
            email,
            names,
            withNames
        ).also {
            this.registerFragment = it
        }
        replaceFragment(registerFragment)
    }

    override fun goToWelcomeFragment(title: String) {
        // The title applies only when the fragment is first created.
        val welcomeAccountFragment = welcomeAccountFragment ?: newInstanceOfSignInFragment(
            title = title,
            sourceScreen = sourceScreen
        ).also {
            this.welcomeAccountFragment = it
        }
        replaceFragment(welcomeAccountFragment)
    }

    override fun goToForgotPasswordFragment() {
        val forgotPasswordFragment =
            forgotPasswordFragment ?: ForgotPasswordFragment.newInstance().also {
                forgotPasswordFragment = it
            }
        replaceFragment(forgotPasswordFragment)
    }

    /**
     * With more than one back stack entry the top step is popped; otherwise the whole screen
     * closes with its exit animation instead of leaving an empty container.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            closeCurrentFragment()
        } else {
            closeAuthenticationScreen()
        }
    }

    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // Runs only on a fresh start, because after recreation the fragment manager restores its
        // own fragments and navigating again would add duplicates.
        if (savedInstanceState == null) {
            sourceScreen = intent.extras?.let { getSourceScreen(it) } ?: ""

            // Checked in order, so an intent carrying both OPEN_FROM_SIGN_UP and OPEN_WELCOME
            // opens sign-up.
            when {
                intent.hasExtra(EXTRA_OPEN_FROM_SIGN_UP) -> {
                    // A blank email becomes null so the register form gets no prefill; withNames
                    // tests only that the extra is present, so getCallingIntentWithNamesFields
                    // with withNames = false still yields true here.
                    val email = intent.extras?.let { getEmail(it) }
                    goToSignUpFormFragment(
                        email = email.takeIf { !email.isNullOrBlank() },
                        withNames = intent.hasExtra(EXTRA_PARAM_NAMES)
                    )
                }
                intent.hasExtra(EXTRA_OPEN_WELCOME) -> {
                    val title =
                        intent.extras?.let { getTitle(it) } ?: getString(R.string.start_reading)
                    goToWelcomeFragment(title)
                }
                // No fragment is placed here; the presenter handles the move to the external
                // login.
                intent.hasExtra(EXTRA_OPEN_FROM_SIGN_IN_URL) -> {
                    goToFhLoginActivity()
                }
                intent.hasExtra(EXTRA_OPEN_FROM_PARTIAL_SIGN_UP) -> {
                    goToPartialSignUpFragment()
                }
                isChangePassword(intent) -> {
                    goToChangePasswordFragment()
                }
                else -> goToSignInFormFragment()
            }
        }
    }

    private fun getViews() {
        authenticationActivityBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(authenticationActivityBinding.root)

        // Tapping the root layout closes the whole screen.
        authenticationActivityBinding.rootLayout.setOnClickListener {
            closeAuthenticationScreen()
        }
    }

    /**
     * Tests only that the extra is present, not its value.
     */
    private fun isChangePassword(intent: Intent): Boolean =
        intent.hasExtra(EXTRA_CHANGE_PASSWORD_SCREEN)

    /**
     * The tag is the fragment's simple class name, so each fragment class has one tagged entry;
     * flag 0 pops everything above that entry and keeps it showing.
     */
    private fun replaceFragment(fragment: Fragment) {
        val instance = fragment.javaClass.simpleName
        // Only adds the fragment when no back stack entry with its tag could be popped to
        if (!supportFragmentManager.popBackStackImmediate(instance, 0)) {
            supportFragmentManager.replace(R.id.fragment_container, fragment, instance)
        }
    }

    /**
     * A null message shows as empty text, the retry label is always passed though the listener may
     * be null, and a null snackbar from createSnackbar shows nothing.
     */
    private fun showSnackBar(
        message: String?,
        retryListener: OnClickListener? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        val snackbar = createSnackbar(
            context = this,
            message = message ?: "",
            duration = duration,
            actionText = getString(R.string.retry),
            onActionClick = retryListener
        )
        snackbar?.show()
    }

    companion object {
        /**
         * Request codes whose OK results onActivityResult treats as authentication success.
         */
        const val REQUEST_CODE_AUTHENTICATION_ACTIVITY = 1001
        const val REQUEST_CODE_AUTHENTICATION_DIALOG = 1006

        /**
         * Intent extra keys; the OPEN_*, CHANGE_PASSWORD and PARAM_NAMES keys are read only as
         * presence flags.
         */
        private const val EXTRA_CHANGE_PASSWORD_SCREEN = "CHANGE_PASSWORD_SCREEN"
        private const val EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN = "SIGN_IN_PROCESS_SOURCE_SCREEN"
        private const val EXTRA_OPEN_FROM_SIGN_UP = "OPEN_FROM_SIGN_UP"
        private const val EXTRA_OPEN_FROM_SIGN_IN_URL = "OPEN_FROM_SIGN_IN_URL"
        private const val EXTRA_OPEN_FROM_PARTIAL_SIGN_UP = "OPEN_FROM_PARTIAL_SIGN_UP"
        private const val EXTRA_PARAM_EMAIL = "PARAM_EMAIL"
        private const val EXTRA_PARAM_NAMES = "PARAM_NAMES"
        private const val EXTRA_OPEN_WELCOME = "OPEN_WELCOME"
        private const val EXTRA_SIGN_IN_TITLE = "SIGN_IN_TITLE"

        fun getCallingIntent(context: Context, sourceScreen: String) =
            createIntent(context, sourceScreen)

        fun getCallingIntentSignUp(context: Context, sourceScreen: String) =
            createIntent(context, sourceScreen).apply { putExtra(EXTRA_OPEN_FROM_SIGN_UP, true) }

        /**
         * A deep link uses the deep-link source string and ignores sourceScreen; otherwise a blank
         * sourceScreen throws, so ("", false) fails while ("", true) succeeds.
         */
        fun getCallingIntentPartialSigUp(
            context: Context,
            sourceScreen: String,
            isDeepLinkNavigation: Boolean
        ): Intent {
            val intent = if (isDeepLinkNavigation) {
                val source = context.getString(R.string.an_value_sign_up_source_screen_deeplink)
                createIntent(context, source)
            } else {
                if (sourceScreen.isNotBlank()) {
                    createIntent(context, sourceScreen)
                } else {
                    throw InvalidArgumentException(
                        "sourceScreen can not be null or empty when it's not a deeplink navigation"
                    )
                }
            }
            intent.putExtra(EXTRA_OPEN_FROM_PARTIAL_SIGN_UP, true)
            return intent
        }

        /**
         * The OPEN_FROM_SIGN_IN_URL flag makes the activity hand off to the presenter's external
         * login on start.
         */
        fun getCallingIntentSignInFromDeepLink(context: Context): Intent {
            val sourceScreen = context.getString(R.string.an_value_sign_up_source_screen_deeplink)
            return createIntent(context, sourceScreen).apply {
                putExtra(EXTRA_OPEN_FROM_SIGN_IN_URL, true)
            }
        }

        /**
         * Opens the sign-up form with the given email prefilled when it is not blank.
         */
        fun getCallingIntentDeeplink(context: Context, email: String): Intent {
            val sourceScreen = context.getString(R.string.an_value_sign_up_source_screen_deeplink)

            return createIntent(context, sourceScreen).apply {
                putExtra(EXTRA_OPEN_FROM_SIGN_UP, true)
                putExtra(EXTRA_PARAM_EMAIL, email)
                putExtra("IS_DEEPLINK", true)
            }
        }

        fun getCallingIntentWithNamesFields(
            context: Context,
            sourceScreen: String,
            withNames: Boolean
        ) = createIntent(context, sourceScreen).apply {
            putExtra(EXTRA_OPEN_FROM_SIGN_UP, true)
            putExtra(EXTRA_PARAM_NAMES, withNames)
        }

        fun getCallingIntentWelcome(
            context: Context,
            title: String,
            sourceScreen: String
        ) = createIntent(context, sourceScreen).apply {
            putExtra(EXTRA_OPEN_WELCOME, true)
            putExtra(EXTRA_SIGN_IN_TITLE, title)
        }

        /**
         * Bypasses createIntent, so no source screen is stored and sourceScreen becomes empty on
         * start.
         */
        fun getCallingIntentChangePassword(context: Context) =
            Intent(context, AuthenticationActivity::class.java).apply {
                putExtra(EXTRA_CHANGE_PASSWORD_SCREEN, true)
            }

        private fun createIntent(context: Context, sourceScreen: String) =
            Intent(context, AuthenticationActivity::class.java).apply {
                putExtra(EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN, sourceScreen)
            }

        /**
         * Each getter returns an empty string when its key is missing.
         */
        private fun getEmail(bundle: Bundle): String = bundle.getString(EXTRA_PARAM_EMAIL, "")

        private fun getSourceScreen(bundle: Bundle): String =
            bundle.getString(EXTRA_SIGN_IN_PROCESS_SOURCE_SCREEN, "")

        private fun getTitle(bundle: Bundle): String = bundle.getString(EXTRA_SIGN_IN_TITLE, "")
    }
}
