/*
 * Each value is a singleton object of one sealed type, so states compare by identity and an
 * exhaustive when over AccountState needs no else branch. Account-flow states and screen-text keys
 * share this one type.
 */
package com.calnovo.app.profile.account.base.domain

/**
 * Adding any object here makes every exhaustive when on AccountState fail to compile until it
 * handles the new case.
 */
sealed class AccountState {
    object NotLoggedIn : AccountState()

    object SocialFirstTime : AccountState()

    object SocialReturning : AccountState()

    /**
     * First and repeat sign-ins are separate objects, so callers must choose between them
     * explicitly.
     */
    object GigyaUnverifiedReturningFirstSignIn : AccountState()

    object GigyaUnverifiedReturningRepeatSignIn : AccountState()

    object GigyaUnverifiedFirstTime : AccountState()

    /**
     * Restore and entitlement outcomes sit beside the login states, so code matching on
     * AccountState sees both kinds together.
     */
    object RestoreIssuesFound : AccountState()
    object RestoreNoEntitlements : AccountState()
    object AppleEntitlementEmailMatch : AccountState()
    object AppleEntitlementNoEmailMatch : AccountState()

    object FirstTimeCydenex : AccountState()
    object FirstTimeAuth : AccountState()

    object ReturningCydenex : AccountState()

    object ReturningAuth : AccountState()
    object ReturningAuthAlternate : AccountState()
    object ReturningAuthFallback : AccountState()

    // Keys of the screen texts a login service may override (see AccountBaseValidator.overrideTexts)
    object Title : AccountState()
    object Description : AccountState()
    object EmailHint : AccountState()
    object Submit : AccountState()
    object CheckEmail : AccountState()
    object SignInTitle : AccountState()
    object SignInText : AccountState()
    object SignInButton : AccountState()
    object PasswordHint : AccountState()
    object ForgotPasswordLabel : AccountState()
    object SignUpTitle : AccountState()
    object SignUpText : AccountState()
    object SignUpButton : AccountState()
    object FirstNameHint : AccountState()
    object LastNameHint : AccountState()
    object ConfirmPasswordHint : AccountState()
}
