/*
 * Runs a partial sign-up screen where the user opens either an email field or an account id field,
 * one at a time, and submits it for checking. Which field is visible is the only state that
 * decides the current SignUpMode. That mode decides whether the next button is enabled and which
 * presenter check runs. One shared TextWatcher is attached only to the open field, so each
 * keystroke re-checks the button. Results come back through the PartialUserSignUpView methods,
 * which pass navigation, messages and retryable errors to the host when it is an
 * AuthenticationView, and show or hide loading on the host when it is an AppCompatActivity.
 */
package com.calnovo.app.profile.account.partialregister.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.PatternsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.app.profile.account.base.presentation.custom.AuthOptionsListener
import authoptions.AuthOptionsAdapter
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationView
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideLoading
import com.calnovo.core.presentation.extension.isVisible
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showLoading
import app.ui.binding.PartialSignupBinding
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import javax.inject.Inject

class PartialUserSignUpFragment : PartialRegisterHiltFragment<PartialSignupBinding>(),
    PartialUserSignUpView, AuthOptionsListener {

    /**
     * Set in onAttach from the host activity. It stays null when the host is not an
     * AuthenticationView, and then every navigation, message and error callback below does
     * nothing.
     */
    private var onAuthenticationFragmentInteraction: AuthenticationView? = null
    /**
     * Replaced each time addExtraAuthOptions runs; the fragment itself is passed in as the
     * AuthOptionsListener.
     */
    private var authOptionsAdapter: AuthOptionsAdapter? = null

    /**
     * Reading presenter before this lateinit property is set throws, since presenter simply
     * returns it.
     */
    @Inject
    lateinit var injectedPresenter: PartialUserSignUpPresenter

    override val presenter: PartialUserSignUpPresenter
        get() = injectedPresenter

    /**
     * Derives the mode from field visibility alone and checks email first. If both fields were
     * visible the result would be EmailMode, which is why the toggles hide the other field before
     * showing one.
     */
    private fun getCurrentSignupMode(): SignUpMode =
        when {
            binding.etPartialEmail.isVisible() -> SignUpMode.EmailMode
            binding.etPartialAccountId.isVisible() -> SignUpMode.AccountIdMode
            else -> SignUpMode.NoSignUpMode
        }

    /**
     * One watcher instance is shared by both fields, so add and remove calls must pass this same
     * object.
     */
    private val partialCredentialTextChangedListener =
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                //Not used
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //Not used
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                toggleContinueButton()
            }
        }

    /**
     * Collapses the account id option and detaches the watcher, so edits in the hidden field no
     * longer affect the button. The button is then re-evaluated for the new mode.
     */
    private fun hideAccountIdOption() {
        withBinding {
            accountIdOptionIndicator.setImageResource(R.drawable.ic_arrow_right)
            fragmentPartialSignupAccountidOptionSubtitle.hide()
            etPartialAccountId.hide()
            etPartialAccountId.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun hideEmailOption() {
        withBinding {
            emailOptionIndicator.setImageResource(R.drawable.ic_arrow_right)
            fragmentPartialSignupEmailOptionSubtitle.hide()
            etPartialEmail.hide()
            etPartialEmail.removeTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    /**
     * Expands and focuses the account id field and attaches the watcher. Callers hide the email
     * option first so that getCurrentSignupMode resolves to AccountIdMode.
     */
    private fun showAccountIdOption() {
        withBinding {
            accountIdOptionIndicator.setImageResource(R.drawable.ic_arrow_down)
            fragmentPartialSignupAccountidOptionSubtitle.show()
            etPartialAccountId.show()
            etPartialAccountId.requestFocus()
            etPartialAccountId.addTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    private fun showEmailOption() {
        withBinding {
            emailOptionIndicator.setImageResource(R.drawable.ic_arrow_down)
            fragmentPartialSignupEmailOptionSubtitle.show()
            etPartialEmail.show()
            etPartialEmail.requestFocus()
            etPartialEmail.addTextChangedListener(partialCredentialTextChangedListener)
        }
        toggleContinueButton()
    }

    /**
     * Tapping the open option just closes it, which leaves NoSignUpMode and a disabled button.
     * Tapping the closed one closes email before opening account id.
     */
    private fun toggleAccountIdOption() {
        if (binding.etPartialAccountId.isVisible()) {
            hideAccountIdOption()
        } else {
            hideEmailOption()
            showAccountIdOption()
        }
    }

    private fun toggleContinueButton() {
        withBinding {
            nextButton.isEnabled = when (getCurrentSignupMode()) {
                is SignUpMode.AccountIdMode ->
                    etPartialAccountId.isVisible() && !etPartialAccountId.text.isNullOrEmpty()
                is SignUpMode.EmailMode ->
                    etPartialEmail.isVisible() && PatternsCompat.EMAIL_ADDRESS.matcher(etPartialEmail.text ?: "")
                        .matches()
                is SignUpMode.NoSignUpMode -> false
            }
        }
    }

    /**
     * Mirror of toggleAccountIdOption with the two options swapped.
     */
    private fun toggleEmailOption() {
        if (binding.etPartialEmail.isVisible()) {
            hideEmailOption()
        } else {
            hideAccountIdOption()
            showEmailOption()
        }
    }

    /**
     * Sends the visible field's text to the matching presenter check, and sends nothing when no
     * option is open. It is also the retry action for network and unexpected errors.
     */
    private fun validateAccount() {
        withBinding {
            when (getCurrentSignupMode()) {
                SignUpMode.AccountIdMode -> presenter.validatePartialAccountId(
                    etPartialAccountId.text.toString()
                )
                SignUpMode.EmailMode -> presenter.validatePartialEmail(etPartialEmail.text.toString())
                SignUpMode.NoSignUpMode -> Unit
            }
        }
    }

    /**
     * Builds a new adapter over the given option ids and gives the extra options list spacing,
     * that adapter and a vertical linear layout, then makes the list visible.
     */
    override fun addExtraAuthOptions(extraAuthOptions: List<Int>) {
        withBinding {
            authOptionsAdapter = AuthOptionsAdapter(
                fragmentPartialSignupExtraOptions.context,
                extraAuthOptions,
                this@PartialUserSignUpFragment,
                "PartialSignUp"
            )
            fragmentPartialSignupExtraOptions.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        context,
                        R.dimen.authentication_decoration_margin
                    )
                )
                adapter = authOptionsAdapter
                layoutManager = LinearLayoutManager(activity)
            }
            fragmentPartialSignupExtraOptions.show()
        }
    }

    override fun attachBinding(
        list: MutableList<PartialSignupBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(PartialSignupBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * Read from a string resource and passed as the source to every sign-up form navigation below.
     */
    override fun getSourceScreen(): String =
        getString(R.string.an_value_partial_signup_source_screen)

    override fun goToSignIn(email: String) {
        onAuthenticationFragmentInteraction?.goToSignInFormFragment(email)
    }

    /**
     * The account id is handed to the sign-up form as its names argument.
     */
    override fun goToSignUpWithPrefilledAccountId(accountId: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            source = getSourceScreen(),
            names = accountId
        )
    }

    override fun goToSignUpWithPrefilledAccountIdAndEmail(accountId: String, email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            source = getSourceScreen(),
            email = email,
            names = accountId
        )
    }

    override fun goToSignUpWithPrefilledEmail(email: String) {
        onAuthenticationFragmentInteraction?.goToSignUpFormFragment(
            source = getSourceScreen(),
            email = email
        )
    }

    override fun hideExtraAuthOptions() {
        binding.fragmentPartialSignupExtraOptions?.hide()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAuthenticationFragmentInteraction = activity as? AuthenticationView
    }

    /**
     * Asks the presenter to track the screen on each onCreate, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.trackScreen()
    }

    /**
     * Passing validateAccount as the retry action means a retry re-reads whichever field is open
     * at that moment.
     */
    override fun onNetworkError() {
        onAuthenticationFragmentInteraction?.networkError { validateAccount() }
    }

    override fun onUnexpectedError() {
        onAuthenticationFragmentInteraction?.unexpectedError { validateAccount() }
    }

    /**
     * Wires the button and both option headers, then opens the email option as the default and
     * closes account id. After that the button state reflects the email field's current text, and
     * the extra auth options are requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            nextButton.setOnClickListener { validateAccount() }
            emailOptionIndicator.setOnClickListener { toggleEmailOption() }
            accountIdOptionIndicator.setOnClickListener { toggleAccountIdOption() }
        }
        showEmailOption()
        hideAccountIdOption()
        presenter.getAuthExtraOptions()
    }

    override fun showLoading(isAnimated: Boolean) {
        (activity as? AppCompatActivity)?.showLoading()
    }

    fun showLoading() {
        (activity as? AppCompatActivity)?.showLoading()
    }

    override fun showUnregisteredInfoMessage() {
        onAuthenticationFragmentInteraction
            ?.showMessage(getString(R.string.partial_auth_data_not_registered))
    }

    /**
     * A closed set of modes, so the when expressions over it stay exhaustive; NoSignUpMode means
     * neither field is shown.
     */
    sealed class SignUpMode {
        object EmailMode : SignUpMode()
        object AccountIdMode : SignUpMode()
        object NoSignUpMode : SignUpMode()
    }
}
