// Readers on the stand-in backend for tests that need one signed in: registered there as the app's
// register call does, and signed in through the app's own password sign-in (its Dagger graph).
package testing

import backend.BackendMain
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

object Accounts {

    /** A call to the running stand-in backend; answers the reply's JSON text. */
    fun call(method: String, path: String, body: String, token: String? = null, type: String = "application/json"): String {
        val http = URL("http://localhost:${BackendMain.port()}$path").openConnection() as HttpURLConnection
        http.requestMethod = method
        // Output is always enabled and the body always written, even when empty, so every call is
        // sent as a request with a body.
        http.doOutput = true
        http.setRequestProperty("Content-Type", type)
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        http.outputStream.use { it.write(body.toByteArray()) }
        // Replies of 400 and up are read from the error stream, so an error's body comes back as
        // text instead of as an exception.
        return (if (http.responseCode < 400) http.inputStream else http.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * Gets a client token from the OAuth endpoint using form-encoded client credentials and
     * returns the access_token field of the reply.
     */
    private fun clientToken() = JsonParser.parseString(call("POST", "/oauth/v2/tokens", "client_id=local-client&client_secret=local-secret",
        type = "application/x-www-form-urlencoded")).asJsonObject["access_token"].asString

    /** Registers [email] on newsstand 1 with a client token, then signs the app in as that reader. */
    fun signUpAndSignIn(email: String, password: String = "Secret123!") {
        // The registration reply isn't checked; a failure shows up as the sign-in below not
        // returning SignedIn.
        call("POST", "/newsstand/v2/newsstands/1/users", """{"email":"$email","password":"$password","first_name":"Ann"}""", clientToken())
        val component = (AppRun.app as GeneratedComponentManagerHolder).generatedComponent()
        // The interactor is fetched by reflection from the Hilt component's generated accessor, so
        // renaming that accessor breaks this lookup.
        val login = component.javaClass.getDeclaredMethod("passwordLoginInteractor").apply { isAccessible = true }.invoke(component) as PasswordLoginInteractor
        // signIn suspends, so runBlocking waits for it on the test thread.
        assertEquals(PasswordLoginInteractor.LoginResult.SignedIn, runBlocking { login.signIn(email, password) })
    }

    /** Stores a card payment profile (billing [country]) for the reader on the backend, as the add-payment screen records one. */
    fun addCard(email: String, country: String = "US", password: String = "Secret123!") {
        // Signing in as the reader gives the user id and token that the payment-profile call
        // needs.
        val auth = JsonParser.parseString(call("POST", "/identity/v3/projects/1/jwt/user", """{"email":"$email","password":"$password"}""", clientToken())).asJsonObject
        // The reply isn't checked.
        call("POST", "/commerce/v2/payment_profiles", """{"user_id":${auth["user_id"].asString},"first_name":"Ann","last_name":"Lee","address":"1 Main St",
            "city":"Springfield","postal_code":"12345","country_code":"$country","province_code":null,"provider":"Visa","type":"credit_card","last4":"1111",
            "payment_handler":"braintree","project_id":1}""", auth["access_token"].asString)
    }
}
