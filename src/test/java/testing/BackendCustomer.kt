// A customer of the stand-in backend made by the test's own calls, as a shop's customer would be:
// registered, signed in and with paid orders for the given products.
package testing

import backend.BackendMain
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

object BackendCustomer {

    /**
     * Built on each use, so it follows whatever port BackendMain reports at that time.
     */
    private val base get() = "http://127.0.0.1:${BackendMain.port()}"

    /** Registers [email] with [password] and pays an order for each product (issue id or subscription product id). */
    fun create(email: String, password: String, vararg products: Int) {
        // The backend's data file supplies the client credentials and the first newsstand's id.
        val data = JsonParser.parseString(BackendMain.dataFile().readText()).asJsonObject
        // The client credentials go in the query string, with no body.
        val client = call("POST", "/oauth/v2/tokens?client_id=${data["client_id"].asString}&client_secret=${data["client_secret"].asString}", null, null)
        val newsstand = data.getAsJsonArray("newsstands")[0].asJsonObject["id"].asInt
        call("POST", "/newsstand/v2/newsstands/$newsstand/users", client["access_token"].asString, mapOf("email" to email, "password" to password))
        // Signing in as the new customer gives the user id and token that the orders need.
        val user = call("POST", "/identity/v3/projects/1/jwt/user", client["access_token"].asString, mapOf("email" to email, "password" to password))
        // Places one order per product, each with a fixed payment nonce and a single item.
        for (product in products) call("POST", "/commerce/v2/orders", user["access_token"].asString, mapOf(
            "user_id" to user["user_id"].asLong, "payment_method_nonce" to "test-nonce", "items" to listOf(mapOf("product_id" to product)),
        ))
    }

    private fun call(method: String, path: String, token: String?, body: Any?): JsonObject {
        val http = URL(base + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        // Any status other than 200 fails with the method, path and code, so a 201 reply also
        // fails.
        check(http.responseCode == 200) { "$method $path: ${http.responseCode}" }
        // The reply must be a JSON object.
        return JsonParser.parseString(http.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }
}
