/*
 * Turns account and sign-in UI events into calls on the injected analytics repository, using the
 * companion constants as event names, screen names, parameter keys and parameter values. Screen
 * views go through trackScreen with a group (More or Authentication) and a screen name. Clicks go
 * through trackClick, either with no map or, via trackEvent, with a one-entry source-screen map.
 * Sign-in, sign-up and tracking outcomes go through logEvent with a parameter map, and password
 * actions go through trackAction. The class keeps no state beyond the repository, so its methods
 * can be called in any order.
 */
package app.analytics3

import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository

class AccountAnalytics @Inject constructor(
    private val analytics: CalnovoAnalyticsRepository
) {

    /**
     * Some constant names differ from their string values (ScreenPartialRegister holds
     * "ScreenFHSignUp", ClickLogin holds "ClickSignIn"), so the value, not the constant name, is
     * what reaches the repository.
     */
    companion object {

        const val ScreenAccount = "ScreenAccount"

        const val ParamSourceScreen = "SourceScreen"

        const val ScreenGroupAuthentication = "Authentication"

        const val ScreenGroupMore = "More"

        const val ClickPrivacyPolicy = "ClickPrivacyPolicy"

        const val ClickTermsAndConditions = "ClickTermsAndConditions"

        const val ClickUserId = "ClickUserId"

        const val ScreenUserId = "ScreenUserId"

        const val ClickSignOutUserProfile = "ClickSignOutUserProfile"

        const val ClickChangePasswordUserProfile = "ClickChangePasswordUserProfile"

        const val ScreenPartialRegister = "ScreenFHSignUp"

        const val ClickRegisterFH = "ClickFHSignUp"

        const val ClickLoginFH = "ClickFHSignIn"

        const val ClickRegisterReaderApp = "ClickSignupReaderApp"

        const val ClickLogin = "ClickSignIn"

        const val ScreenLogin = "ScreenSignIn"

        const val ClickRegister = "ClickSignUp"

        const val ScreenRegister = "ScreenSignUp"

        const val ActionRegister = "ActionSignUp"

        const val ActionChangePassword = "ActionChangePassword"

        const val ActionResetPassword = "ActionResetPassword"

        const val ActionTracking = "ActionTracking"

        const val CalnovoLoginType = "NORTHWIND"

        const val ActionLogin = "ActionSignIn"

        const val GigyaLoginType = "Gigya"

        const val SocialLoginType = "Social"

        const val Auth0LoginType = "Auth0"

        const val OpenIdLoginType = "OpenId"

        const val ParamPartialSignUp = "PartialSignUp"

        const val ParamLoginType = "SignInType"

        const val ParamStatus = "Status"

        const val ValueSuccess = "Success"

        const val ValueFailed = "Failed"

        const val ValueDisabled = "Disabled"

        const val ValueNotFound = "NotFound"
    }

    /**
     * Wraps the click in a single-entry map keyed by ParamSourceScreen. For example,
     * trackLogin("Home") sends ClickSignIn with {SourceScreen=Home}.
     */
    private fun trackEvent(eventName: String, sourceScreen: String) {
        val itemMap = mapOf(ParamSourceScreen to sourceScreen)
        analytics.trackClick(eventName, itemMap)
    }

    fun trackAccountScreen() {
        analytics.trackScreen(ScreenGroupMore, ScreenAccount)
    }

    fun trackPrivacyPolicyClick(sourceScreen: String) {
        trackEvent(ClickPrivacyPolicy, sourceScreen)
    }

    fun trackTermsAndConditionsClick(sourceScreen: String) {
        trackEvent(ClickTermsAndConditions, sourceScreen)
    }

    /**
     * Sends the click with no parameter map, unlike the clicks that go through trackEvent.
     */
    fun trackUserIdClick() {
        analytics.trackClick(ClickUserId)
    }

    fun trackUserIdScreen() {
        analytics.trackScreen(ScreenGroupMore, ScreenUserId)
    }

    fun trackSignOutClick() {
        analytics.trackClick(ClickSignOutUserProfile)
    }

    fun trackChangePasswordClick() {
        analytics.trackClick(ClickChangePasswordUserProfile)
    }

    fun trackPartialRegisterScreen() {
        analytics.trackScreen(ScreenGroupAuthentication, ScreenPartialRegister)
    }

    /**
     * Passes the ParamPartialSignUp constant as the source-screen value, so this always sends
     * ClickFHSignUp with {SourceScreen=PartialSignUp}.
     */
    fun trackFhPartialLogin() {
        trackEvent(ClickRegisterFH, ParamPartialSignUp)
    }

    fun trackLoginFh(sourceScreen: String) {
        trackEvent(ClickLoginFH, sourceScreen)
    }

    fun trackRegisterReaderClauseApp(sourceScreen: String) {
        trackEvent(ClickRegisterReaderApp, sourceScreen)
    }

    fun trackLoginScreen() {
        analytics.trackScreen(ScreenGroupAuthentication, ScreenLogin)
    }

    fun trackLogin(sourceScreen: String) {
        trackEvent(ClickLogin, sourceScreen)
    }

    fun trackRegisterScreen() {
        analytics.trackScreen(ScreenGroupAuthentication, ScreenRegister)
    }

    fun trackRegister(sourceScreen: String) {
        trackEvent(ClickRegister, sourceScreen)
    }

    /**
     * Logs through logEvent with two parameters, and registerType goes under the same SignInType
     * key that trackLoginAction uses.
     */
    fun trackRegisterAction(sourceScreen: String, registerType: String) {
        val eventMap = mapOf(
            ParamLoginType to registerType,
            ParamSourceScreen to sourceScreen
        )
        analytics.logEvent(ActionRegister, eventMap)
    }

    fun trackLoginAction(sourceScreen: String, loginType: String) {
        val eventMap = mapOf(
            ParamLoginType to loginType,
            ParamSourceScreen to sourceScreen
        )
        analytics.logEvent(ActionLogin, eventMap)
    }

    fun trackChangePasswordAction() {
        analytics.trackAction(ActionChangePassword)
    }

    fun trackResetPasswordAction() {
        analytics.trackAction(ActionResetPassword)
    }

    /**
     * Sends the same ClickSignIn event and map as trackLogin, so these clicks cannot be told apart
     * from trackLogin clicks by event name or parameters.
     */
    fun trackOpenIdLogin(sourceScreen: String) {
        trackEvent(ClickLogin, sourceScreen)
    }

    fun trackOpenIdRegister(sourceScreen: String) {
        trackEvent(ClickRegister, sourceScreen)
    }

    /**
     * The flag picks the event: true sends ClickSignIn and false sends ClickSignUp, each with the
     * source-screen map.
     */
    fun trackAuth0(sourceScreen: String, isLogin: Boolean) {
        trackEvent(if (isLogin) ClickLogin else ClickRegister, sourceScreen)
    }

    /**
     * The four tracking methods share the ActionTracking event and differ only in the Status
     * value: Success, Failed, Disabled or NotFound.
     */
    fun trackTrackingSuccessful() {
        analytics.logEvent(ActionTracking, mapOf(ParamStatus to ValueSuccess))
    }

    fun trackTrackingFailed() {
        analytics.logEvent(ActionTracking, mapOf(ParamStatus to ValueFailed))
    }

    fun trackTrackingDisabled() {
        analytics.logEvent(ActionTracking, mapOf(ParamStatus to ValueDisabled))
    }

    fun trackTrackingNotFound() {
        analytics.logEvent(ActionTracking, mapOf(ParamStatus to ValueNotFound))
    }

}
