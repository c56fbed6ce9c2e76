/*
 * Gigya account type that the app uses to build login requests.
 */
package app.auth.model

import com.gigya.android.sdk.account.models.GigyaAccount

open class GigyaAccountData : GigyaAccount()
