// Stand-in for the product's backend (newsstand, identity, commerce, entitlement, fulfilment,
// reader and bookmark services). It serves the calls the app's Retrofit interfaces make from a data
// file of newsstands, categories, publications, issues and stories, and keeps what the app records
// (users, tokens, orders, entitlements, followed items, archive, bookmarks) in memory.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class Backend(private val data: JsonObject) {

    class Reply(val code: Int, val body: String, val bytes: ByteArray = body.toByteArray(), val type: String = "application/json; charset=utf-8")

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonElement?, val token: String?) {
        lateinit var groups: List<String>
        fun int(i: Int) = groups[i].toInt()
        fun q(name: String) = query[name]
    }

    private class User(val id: Long, var email: String, var password: String, val firstName: String?, val lastName: String?) {
        val issues = mutableSetOf<Int>()
        val subscriptions = mutableSetOf<Int>()
        val archived = mutableSetOf<Int>()
        val followed = mutableListOf<JsonObject>()
        val paymentProfiles = mutableListOf<JsonObject>()
        var notifications = obj("allow_delivery_notifications" to true, "allow_marketing_notifications" to false)
    }

    private val ids = AtomicLong(1000)
    private val users = mutableMapOf<Long, User>()
    private val tokens = mutableMapOf<String, Long?>()
    private val orders = mutableListOf<JsonObject>()
    private val bookmarks = mutableListOf<JsonObject>()
    private val views = mutableListOf<Pair<String, Int>>()
    private val mergedDevices = mutableSetOf<Long>()
    private val metered = mutableListOf<Triple<Long, Int, Date>>() // reader, paid story opened on the metered allowance, when
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Reply>>()
    private var server: HttpServer? = null

    private fun list(name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()
    private fun byId(name: String, id: Int) = list(name).firstOrNull { it["id"].asInt == id }
    private fun issue(id: Int) = byId("issues", id)
    private fun publication(id: Int) = byId("publications", id)
    private fun issuesOf(publicationId: Int) = list("issues").filter { it["publication_id"].asInt == publicationId }.sortedByDescending { it["publish_date"].asString }
    private fun latestIssue(publicationId: Int) = issuesOf(publicationId).firstOrNull()

    private fun route(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Triple(method, Regex(pattern.replace("{}", "([^/]+)")), handler)
    }

    fun start(port: Int): Backend {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> answer(exchange) }
        http.start()
        server = http
        return this
    }

    fun stop() = server?.stop(0)

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val query = parseQuery(exchange.requestURI.rawQuery) +
                if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(raw) else emptyMap()
            val body = if (raw.isNotBlank() && !contentType.startsWith("application/x-www-form-urlencoded")) JsonParser.parseString(raw) else null
            val token = exchange.requestHeaders.getFirst("Authorization")?.substringAfter(' ')?.trim()
            handle(exchange.requestMethod, exchange.requestURI.path.replace(Regex("/+"), "/"), query, body, token)
        } catch (e: Exception) {
            error(500, e.toString())
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun handle(method: String, path: String, query: Map<String, String>, body: JsonElement?, token: String?): Reply {
        for ((m, regex, handler) in routes) {
            val match = regex.matchEntire(path) ?: continue
            if (m != method) continue
            val call = Call(method, path, query, body, token)
            call.groups = match.groupValues
            val open = path.startsWith("/oauth/") || path.startsWith("/grrec-war/") || path.endsWith("min_version.json") || path.endsWith(".png") || path.startsWith("/pages/")
            if (!open && token !in tokens) return error(401, "invalid token")
            return handler(call)
        }
        return error(404, "no route for $method $path")
    }

    // ---- replies --------------------------------------------------------------------------

    private fun ok(data: Any?, results: Int? = null, total: Int? = null, limit: Int? = null, offset: Int? = null) =
        Reply(200, gson.toJson(obj(
            "status" to true, "data" to data,
            "metadata" to obj("offset" to offset, "schema" to "v2", "results" to results, "total_results" to total, "limit" to limit),
        )))

    private fun error(code: Int, message: String) = Reply(code, gson.toJson(obj(
        "status" to false, "error" to obj("code" to code.toString(), "message" to message),
    )))

    private fun page(items: List<JsonObject>, call: Call, defaultLimit: Int = 20): Reply {
        val limit = call.q("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: defaultLimit
        val offset = call.q("offset")?.toIntOrNull() ?: ((call.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * limit
        val slice = items.drop(offset).take(limit)
        return ok(slice, slice.size, items.size, limit, offset)
    }

    private fun userOf(call: Call, id: Long): User? = users[id]?.takeIf { tokens[call.token] == id }

    // ---- shapes built from the data file ---------------------------------------------------

    private fun price(issue: JsonObject): JsonObject {
        val p = issue["price"].asDouble
        return obj(
            "id" to issue["id"].asInt, "publication_id" to issue["publication_id"].asInt, "product_id" to issue["id"].asInt,
            "product_type" to 1, "default_product" to true, "display_price" to p, "tax_inclusive_display_price" to p,
            "display_price_after_coupon" to p, "tax_inclusive_display_price_after_coupon" to p,
            "display_currency" to obj("code" to data["currency"].asString), "distribution_platform" to 1, "tax_rate" to 0.0,
            "sku" to "issue_${issue["id"].asInt}",
        )
    }

    // A publication's first subscription is its default product.
    private fun subscriptions(pub: JsonObject): List<JsonObject> = pub.getAsJsonArray("subscriptions")?.mapIndexed { n, s ->
        val sub = s.asJsonObject
        val productId = sub["product_id"].asInt
        val p = sub["price"].asDouble
        obj(
            "product_id" to productId, "allow_free_trial" to (sub["allow_free_trial"]?.asBoolean ?: false),
            "product" to obj("id" to productId, "code" to "sub_$productId", "type" to 2, "name" to sub["name"].asString, "description" to sub["name"].asString,
                "publication_id" to pub["id"].asInt, "status" to 1, "term_amount" to sub["term_amount"].asInt, "term_units" to sub["term_units"].asString),
            "prices" to listOf(obj("id" to productId, "publication_id" to pub["id"].asInt, "product_id" to productId, "product_type" to 2, "default_product" to (n == 0),
                "display_price" to p, "tax_inclusive_display_price" to p, "display_price_after_coupon" to p,
                "tax_inclusive_display_price_after_coupon" to p, "display_currency" to obj("code" to data["currency"].asString),
                "distribution_platform" to 1, "sku" to "sub_$productId")),
        )
    } ?: emptyList()

    private fun coupon(productId: Int, match: (JsonObject) -> Boolean) = list("coupons").firstOrNull { it["product_id"].asInt == productId && match(it) }

    /** A subscription priced with the coupon whose short code the reader typed (campaign_code): amount_one off. */
    private fun withCoupon(sub: JsonObject, code: String?) {
        val coupon = coupon(sub["product_id"].asInt) { code != null && it["campaign_short_code"].asString.equals(code, true) } ?: return
        sub.getAsJsonArray("prices").map { it.asJsonObject }.forEach { price ->
            val after = Math.round((price["display_price"].asDouble - coupon["amount_one"].asDouble).coerceAtLeast(0.0) * 100) / 100.0
            price.addProperty("display_price_after_coupon", after); price.addProperty("tax_inclusive_display_price_after_coupon", after)
            price.add("coupon", coupon.deepCopy().apply { remove("product_id") })
        }
    }

    private fun issueDetails(issue: JsonObject): JsonObject {
        val pub = publication(issue["publication_id"].asInt)!!
        return obj(
            "id" to issue["id"].asInt, "legacy_issue_id" to issue["id"].asInt, "publication_id" to pub["id"].asInt,
            "name" to issue["name"].asString, "description" to issue["description"]?.asString, "cover_image" to issue["cover_image"].asString,
            "type" to 1, "prices" to listOf(price(issue)),
            "product" to obj("id" to issue["id"].asInt, "code" to "issue_${issue["id"].asInt}", "type" to 1, "name" to issue["name"].asString,
                "publication_id" to pub["id"].asInt, "issue_id" to issue["id"].asInt, "status" to 1),
            "publish_date" to issue["publish_date"].asString, "has_pdf" to issue.has("pages"), "has_xml" to issue.has("stories"), "binding" to 0,
            "publication" to obj("id" to pub["id"].asInt, "name" to pub["name"].asString, "allow_pdf" to true, "allow_xml" to true),
        )
    }

    private fun publicationIssue(issue: JsonObject) = obj(
        "id" to issue["id"].asInt, "publication_id" to issue["publication_id"].asInt.toString(), "name" to issue["name"].asString,
        "cover_image" to issue["cover_image"].asString, "classification" to 0,
    )

    private fun issueItem(issue: JsonObject) = obj(
        "id" to issue["id"].asInt, "name" to issue["name"].asString, "cover_image" to issue["cover_image"].asString,
        "publication_id" to issue["publication_id"].asInt.toString(),
        "publication" to obj("id" to issue["publication_id"].asInt.toString(), "name" to publication(issue["publication_id"].asInt)!!["name"].asString),
    )

    private fun compactIssue(issue: JsonObject) = obj(
        "id" to issue["id"].asInt, "code" to "issue_${issue["id"].asInt}", "type" to "issue", "action" to "issue",
        "action_object_id" to issue["id"].asInt.toString(), "title" to issue["name"].asString, "image" to issue["cover_image"].asString,
        "parent_id" to issue["publication_id"].asInt, "parent_title" to publication(issue["publication_id"].asInt)!!["name"].asString,
    )

    private fun compactPublication(pub: JsonObject): JsonObject {
        val latest = latestIssue(pub["id"].asInt)
        return obj(
            "id" to pub["id"].asInt, "code" to "publication_${pub["id"].asInt}", "type" to "publication", "action" to "publication",
            "action_object_id" to latest?.get("id")?.asInt?.toString(), "title" to pub["name"].asString,
            "subtitle" to latest?.get("name")?.asString, "image" to latest?.get("cover_image")?.asString,
        )
    }

    // Explore's article lists (data file "article_lists", served as compact lists): a story by its id,
    // with its issue as parent and its publication as root.
    private fun compactArticle(storyId: Int): JsonObject {
        val issue = list("issues").first { i -> stories(i["id"].asInt).any { it["id"].asInt == storyId } }
        val story = stories(issue["id"].asInt).first { it["id"].asInt == storyId }
        return obj(
            "id" to storyId, "type" to "article", "title" to story["title"].asString, "subtitle" to story["section"]?.asString,
            "image" to issue["cover_image"].asString, "parent_id" to issue["id"].asInt, "parent_title" to issue["name"].asString,
            "root_id" to issue["publication_id"].asInt, "root_title" to publication(issue["publication_id"].asInt)!!["name"].asString,
            "meta" to obj("excerpt" to story["excerpt"]?.asString, "reading_time" to 3),
        )
    }

    // A subscription banner (list type "banner"): the product's subscription page, shown with the
    // publication's latest cover.
    private fun subscriptionBanner(pub: JsonObject, sub: JsonObject): JsonObject {
        val image = latestIssue(pub["id"].asInt)?.get("cover_image")?.asString
        return obj("id" to sub["product_id"].asInt, "type" to "banner", "title" to sub["product"].asJsonObject["name"].asString,
            "meta" to obj("image_mobile" to image, "image_tablet_landscape" to image, "image_tablet_portrait" to image),
            "events" to listOf(obj("target_resource" to "product", "target_key" to sub["product_id"].asString)))
    }

    /** The items of a storefront list, computed from its rule in the data file. */
    private fun listItems(list: JsonObject, sort: String?): List<JsonObject> {
        val category = list["category_id"]?.asInt
        val pubs = list("publications").filter { category == null || it.getAsJsonArray("categories").any { c -> c.asInt == category } }
        val items = when (list["type"].asString) {
            "publication" -> pubs.map { compactPublication(it) }
            "article" -> list.getAsJsonArray("stories").map { compactArticle(it.asInt) }
            "banner" -> pubs.flatMap { p -> subscriptions(p).map { subscriptionBanner(p, it) } }
            else -> (if (list["latest_only"]?.asBoolean == true) pubs.mapNotNull { latestIssue(it["id"].asInt) }
                else pubs.flatMap { issuesOf(it["id"].asInt) }).sortedByDescending { it["publish_date"].asString }.map { compactIssue(it) }
        }
        return if (sort == "title") items.sortedBy { it["title"].asString } else items
    }

    private fun compactList(list: JsonObject, items: List<JsonObject>) = obj(
        "id" to list["id"].asInt, "code" to list["code"].asString, "type" to list["type"].asString, "title" to list["title"].asString,
        "items" to items,
    )

    private fun holds(user: User, issue: JsonObject) = issue["id"].asInt in user.issues || issue["publication_id"].asInt in user.subscriptions

    /** An entitlement the data file's "revoked_entitlements" takes back (by the user's e-mail and the issue). */
    private fun revoked(user: User, issue: JsonObject) =
        list("revoked_entitlements").any { it["email"].asString.equals(user.email, true) && it["issue_id"].asInt == issue["id"].asInt }

    private fun hasAccess(user: User?, issue: JsonObject) = issue["price"].asDouble == 0.0 ||
        (user != null && holds(user, issue) && !revoked(user, issue))

    // Metered paywall (data.json's metered_paywall): a signed-in reader opens up to max_number_free_articles paid
    // stories within the period; a story already counted in the period opens again without counting.
    private fun meter(userId: Long, storyId: Int): JsonObject {
        val rule = data.getAsJsonObject("metered_paywall")
        val unit = rule["period_unit"].asString
        val value = rule["period_value"].asInt
        val max = rule["max_number_free_articles"].asInt
        fun shift(date: Date, periods: Int) = Calendar.getInstance().apply {
            time = date
            add(when (unit) { "day" -> Calendar.DATE; "week" -> Calendar.WEEK_OF_YEAR; "month" -> Calendar.MONTH; else -> Calendar.YEAR }, periods * value)
        }.time
        val now = Date()
        val counted = metered.filter { it.first == userId && it.third.after(shift(now, -1)) }
        val counts = counted.none { it.second == storyId } && counted.size < max
        if (counts) metered += Triple(userId, storyId, now)
        return obj("free_articles_left" to max - counted.size - (if (counts) 1 else 0), "max_number_free_articles" to max,
            "next_rotation" to dates.format(shift(counted.firstOrNull()?.third ?: now, 1)),
            "has_access" to (counts || counted.any { it.second == storyId }), "period_unit" to unit, "period_value" to value)
    }

    private fun libraryIssue(user: User, issue: JsonObject): JsonObject {
        val pub = publication(issue["publication_id"].asInt)!!
        val archived = if (issue["id"].asInt in user.archived) 1 else 0
        val revoked = revoked(user, issue)
        return obj(
            "id" to issue["id"].asInt, "name" to issue["name"].asString, "cover_image" to issue["cover_image"].asString,
            "cover_date" to issue["publish_date"].asString, "publish_date" to issue["publish_date"].asString, "legacy_issue_id" to issue["id"].asInt,
            "has_xml" to if (issue.has("stories")) 1 else 0, "has_pdf" to if (issue.has("pages")) 1 else 0, "binding" to 0, "status" to 1,
            "is_allow" to !revoked, "access_type" to 1, "added_at" to issue["publish_date"].asString, "is_checkout" to false,
            "publication" to obj("id" to pub["id"].asInt, "name" to pub["name"].asString, "allow_xml" to 1, "allow_pdf" to 1),
            "entitlement" to obj("id" to issue["id"].asInt, "status" to if (revoked) 1 else 0, "archived" to archived), // status: the app's EntitlementStatus ordinal, 0 = active, 1 = revoked
        )
    }

    private fun newToken(userId: Long?): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    private fun signIn(email: String?, password: String?): Reply {
        val user = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
        // bad credentials: the identity service's code for them in a 401 body, which the app's LoginService reads
        if (user == null || user.password != password) return Reply(401, gson.toJson(obj("status" to false, "code" to 1020100002, "message" to "wrong email or password")))
        return Reply(200, gson.toJson(obj("token_type" to "Bearer", "access_token" to newToken(user.id), "expires_in" to 3600, "user_id" to user.id.toString())))
    }

    private fun userJson(user: User) = obj("id" to user.id, "email" to user.email, "first_name" to user.firstName, "last_name" to user.lastName, "remote_identifier" to null)

    private fun record(user: User, items: List<Int>): JsonObject {
        var total = 0.0
        items.forEach { productId ->
            val issue = issue(productId)
            val sub = list("publications").firstNotNullOfOrNull { p -> subscriptions(p).firstOrNull { it["product_id"].asInt == productId }?.let { p to it } }
            when {
                issue != null -> { user.issues += productId; total += issue["price"].asDouble }
                sub != null -> { user.subscriptions += sub.first["id"].asInt; total += sub.second.getAsJsonArray("prices")[0].asJsonObject["display_price"].asDouble }
                else -> throw IllegalArgumentException("unknown product $productId")
            }
        }
        return obj("id" to ids.incrementAndGet(), "total" to total, "currency" to obj("code" to data["currency"].asString),
            "items" to items.map { obj("product_id" to it, "is_consumable" to false) }).also { orders += it }
    }

    init {
        val ns = "/newsstand/v2/newsstands/{}"
        // identity
        route("POST", "/oauth/v2/tokens") { c ->
            if (c.q("client_id") != data["client_id"].asString || c.q("client_secret") != data["client_secret"].asString) error(401, "unknown client")
            else Reply(200, gson.toJson(obj("access_token" to newToken(null), "expires_in" to 3600, "token_type" to "Bearer")))
        }
        route("POST", "/identity/v3/projects/{}/jwt/renewal") { c -> ok(obj("access_token" to newToken(tokens[c.token]), "expires_in" to 3600, "token_type" to "Bearer")) }
        route("POST", "/identity/v3/projects/{}/tracking") { c -> ok(obj("access_token" to c.token, "expires_in" to 3600, "token_type" to "Bearer")) }
        route("POST", "/identity/v3/projects/{}/jwt/user") { c -> c.body!!.asJsonObject.let { signIn(it["email"]?.asString, it["password"]?.asString) } }
        route("POST", "/identity/v3/projects/{}/jwt/(facebook|auth0|open-id|gigya)") { _ -> error(401, "external sign-in is not available here") }
        route("GET", "/identity/v2/users/{}") { c -> userOf(c, c.groups[1].toLong())?.let { ok(userJson(it)) } ?: error(404, "no such user") }
        route("POST", "/identity/v2/users/forgot_password") { c ->
            if (users.values.any { it.email.equals(c.body!!.asJsonObject["username"].asString, true) }) ok(obj()) else error(404, "no such user")
        }
        route("POST", "/identity/v2/users/change_password") { c ->
            val b = c.body!!.asJsonObject
            val user = users.values.firstOrNull { it.email.equals(b["username"].asString, true) }
            // refused: the identity service's code and message at the top of the body, which the app's ErrorHandler reads
            fun refused(code: Int, internal: Int, message: String) =
                Reply(code, gson.toJson(obj("status" to false, "message" to message, "internal_code" to internal.toString())))
            when {
                user == null -> refused(404, 1020100017, "no such user")
                user.password != b["current_password"].asString -> refused(400, 1020100002, "the current password is wrong")
                else -> { user.password = b["new_password"].asString; ok(userJson(user)) }
            }
        }
        route("POST", "/identity/v2/users/merge") { c ->
            // a guest device's entitlements (data file "guest_devices", by the device id the app sends as data_id) move to the account, once
            val b = c.body!!.asJsonObject
            val user = userOf(c, b["account_id"].asLong) ?: return@route error(403, "forbidden")
            list("guest_devices").firstOrNull { it["id"].asLong == b["data_id"].asLong && mergedDevices.add(it["id"].asLong) }?.let { d ->
                d.getAsJsonArray("issues")?.forEach { user.issues += it.asInt }
                d.getAsJsonArray("subscriptions")?.forEach { user.subscriptions += it.asInt }
            }
            ok(obj("user_id" to user.id, "issues" to user.issues, "subscriptions" to user.subscriptions))
        }
        route("GET", "/identity/v2/devices") { _ -> ok(emptyList<Any>()) }
        route("POST", "/identity/v2/devices") { c -> ok(obj("id" to ids.incrementAndGet(), "platform" to c.body!!.asJsonObject["platform"].asString, "device_fingerprint" to c.body.asJsonObject["device_fingerprint"].asString, "status" to 1)) }
        route("PUT", "/identity/v2/projects/{}/users/{}/preferences") { _ -> ok(obj()) }
        route("GET", "/identity/v2/projects/{}/users/{}/notification_preferences") { c -> userOf(c, c.groups[2].toLong())?.let { ok(it.notifications) } ?: error(403, "forbidden") }
        route("PUT", "/identity/v2/projects/{}/users/{}/notification_preferences") { c ->
            userOf(c, c.groups[2].toLong())?.let { u -> u.notifications = c.body!!.asJsonObject; ok(u.notifications) } ?: error(403, "forbidden")
        }
        route("POST", "$ns/users") { c ->
            val b = c.body!!.asJsonObject
            val email = b["email"].asString
            if (users.values.any { it.email.equals(email, true) }) error(409, "email already registered")
            else User(ids.incrementAndGet(), email, b["password"].asString, b["first_name"]?.takeIf { !it.isJsonNull }?.asString, null)
                .also { users[it.id] = it }.let { ok(obj("id" to it.id, "email" to it.email)) }
        }
        route("GET", "$ns/users/validate") { c ->
            ok(obj("email" to c.q("email"), "registration_status" to if (users.values.any { it.email.equals(c.q("email"), true) }) 1 else 0))
        }
        // newsstands and catalogue
        route("GET", "/newsstand/v2/newsstands") { c -> page(list("newsstands").filter { c.q("code") == null || it["internal_name"].asString == c.q("code") }.map { newsstand(it) }, c) }
        route("GET", "/newsstand/v2/newsstands/country/{}") { c ->
            val all = list("newsstands")
            ok(newsstand(all.firstOrNull { n -> n.getAsJsonArray("countries").any { it.asString.equals(c.groups[1], true) } } ?: all.first()))
        }
        route("GET", "$ns/storefront") { c ->
            // a newsstand's own storefront: the lists its "storefront" codes name in the data file (all lists when it names none)
            val codes = byId("newsstands", c.int(1))?.getAsJsonArray("storefront")?.map { it.asString }
            ok(obj("id" to c.int(1), "lists" to list("storefront").filter { codes == null || it["code"].asString in codes }
                .map { compactList(it, listItems(it, null).take(it["size"]?.asInt ?: 10)) }))
        }
        // favourites: the publications the customer follows (followed items of resource type 1, the app's
        // SourcedItem.PublicationItem) as the compact list "followed_publications", each with its follow id
        route("GET", "$ns/compact_lists/followed_publications") { c ->
            val user = c.q("user_id")?.toLongOrNull()?.let { userOf(c, it) } ?: return@route error(403, "forbidden")
            val all = user.followed.filter { it["resource_type"].asInt == 1 }.mapNotNull { f -> publication(f["resource_id"].asInt)?.let {
                compactPublication(it).apply { add("meta", obj("followed_item_id" to f["id"].asString)) } } }
            val limit = c.q("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
            val from = ((c.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * limit
            ok(obj("id" to 0, "code" to "followed_publications", "type" to "publication", "title" to "Favorites", "items" to all.drop(from).take(limit)),
                minOf(limit, (all.size - from).coerceAtLeast(0)), all.size, limit, from)
        }
        route("GET", "$ns/compact_lists/{}") { c ->
            val sf = (list("storefront") + list("article_lists")).firstOrNull { it["code"].asString == c.groups[2] } ?: return@route error(404, "no such list")
            val all = listItems(sf, c.q("sort_by"))
            val limit = c.q("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
            val from = ((c.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * limit
            ok(compactList(sf, all.drop(from).take(limit)), minOf(limit, (all.size - from).coerceAtLeast(0)), all.size, limit, from)
        }
        route("GET", "$ns/categories") { c -> page(list("categories").let { if (c.q("sort") == "name") it.sortedBy { x -> x["name"].asString } else it }, c, 100) }
        route("GET", "$ns/issues/{}") { c -> issue(c.int(2))?.let { ok(issueDetails(it)) } ?: error(404, "no such issue") }
        route("GET", "$ns/publications/{}") { c ->
            val pub = publication(c.int(2)) ?: return@route error(404, "no such publication")
            val issues = issuesOf(pub["id"].asInt)
            ok(obj("id" to pub["id"].asInt, "name" to pub["name"].asString, "description" to pub["description"].asString, "frequency" to pub["frequency"].asString,
                "country" to pub["country"], "locale" to pub["locale"], "publisher" to pub["publisher"],
                "latest_issue" to issueDetails(issues.first()), "issues" to issues.map { publicationIssue(it) },
                "categories" to list("categories").filter { cat -> pub.getAsJsonArray("categories").any { it.asInt == cat["id"].asInt } },
                "subscriptions" to subscriptions(pub).onEach { withCoupon(it, c.q("campaign_code")) }))
        }
        route("GET", "$ns/publications/{}/issues") { c -> page(issuesOf(c.int(2)).map { issueItem(it) }, c) }
        route("GET", "$ns/issues/{}/stories") { c -> page(stories(c.int(2)).map { tocStory(it) }, c) }
        route("GET", "$ns/search/publications") { c ->
            val q = c.q("q").orEmpty()
            val category = c.q("category_id")?.toIntOrNull()
            val found = list("publications").filter { it["name"].asString.contains(q, true) && (category == null || it.getAsJsonArray("categories").any { x -> x.asInt == category }) }
            // sort: comma-separated keys, "-" for descending; of the keys the app sends, the data file holds "name"
            val sorted = c.q("sort").orEmpty().split(',').reversed().fold(found) { l, key ->
                when (key) { "name" -> l.sortedBy { it["name"].asString }; "-name" -> l.sortedByDescending { it["name"].asString }; else -> l }
            }
            page(sorted
                .map { obj("publication_id" to it["id"].asInt.toString(), "name" to it["name"].asString, "latest_issue" to publicationIssue(latestIssue(it["id"].asInt)!!)) }, c)
        }
        route("GET", "$ns/search/stories") { c ->
            val q = c.q("q").orEmpty()
            page(list("issues").flatMap { i -> stories(i["id"].asInt).filter { it["title"].asString.contains(q, true) || it["content"].asString.contains(q, true) }.map { i to it } }
                .map { (i, s) -> obj("id" to s["id"].asInt.toString(), "name" to s["title"].asString, "section" to s["section"]?.asString, "excerpt" to s["excerpt"]?.asString,
                    "reading_time" to 3, "publication" to obj("id" to i["publication_id"].asInt.toString(), "name" to publication(i["publication_id"].asInt)!!["name"].asString),
                    "issue" to obj("id" to i["id"].asInt.toString(), "publication_id" to i["publication_id"].asInt.toString(), "name" to i["name"].asString,
                        "cover_image" to i["cover_image"].asString, "publication_name" to publication(i["publication_id"].asInt)!!["name"].asString)) }, c)
        }
        route("GET", "$ns/products/{}") { c ->
            val id = c.int(2)
            val prices = issue(id)?.let { listOf(price(it)) }
                ?: list("publications").flatMap { subscriptions(it) }.firstOrNull { it["product_id"].asInt == id }?.getAsJsonArray("prices")
            prices?.let { ok(obj("id" to id, "prices" to it)) } ?: error(404, "no such product")
        }
        route("GET", "/newsstand/v2/publications/{}/country_restrictions") { c ->
            ok(publication(c.int(1))?.getAsJsonArray("restricted_countries")?.map { obj("country" to obj("code" to it.asString)) } ?: emptyList<Any>())
        }
        route("GET", "/newsstand/v2/payment_profiles/match_country") { c ->
            ok(users[tokens[c.token]]?.paymentProfiles?.filter { it["country_code"].asString.equals(c.q("country_code"), true) } ?: emptyList<Any>())
        }
        // users: library, verification, followed items, archive
        route("GET", "$ns/users/{}/library_issues") { c ->
            val user = userOf(c, c.groups[2].toLong()) ?: return@route error(403, "forbidden")
            val owned = list("issues").filter { holds(user, it) && it["price"].asDouble > 0.0 }
                .filter { c.q("include_archived") == "1" || it["id"].asInt !in user.archived }
            page(owned.sortedByDescending { it["publish_date"].asString }.map { libraryIssue(user, it) }, c)
        }
        route("GET", "/newsstand/v2/users/{}/verification") { c ->
            val user = userOf(c, c.groups[1].toLong())
            val productId = c.q("product_id")?.toIntOrNull() ?: 0
            val allowed = issue(productId)?.let { hasAccess(user, it) } ?: (user != null && productId in user.subscriptions)
            ok(obj("access_type" to "1", "is_allow" to allowed, "is_checked_out" to false, "access_validations" to emptyList<Any>()))
        }
        route("GET", "$ns/users/{}/followed_items") { c ->
            val user = userOf(c, c.groups[2].toLong()) ?: return@route error(403, "forbidden")
            ok(user.followed.filter { f -> (c.q("resource_type") == null || f["resource_type"].asString == c.q("resource_type")) && (c.q("resource_id") == null || f["resource_id"].asString == c.q("resource_id")) })
        }
        route("POST", "$ns/users/{}/followed_items") { c ->
            val user = userOf(c, c.groups[2].toLong()) ?: return@route error(403, "forbidden")
            ok(c.body!!.asJsonArray.map { r -> r.asJsonObject.deepCopy().apply {
                addProperty("user_id", user.id); addProperty("id", ids.incrementAndGet().toString()); addProperty("created_at", now())
            }.also { user.followed += it } })
        }
        route("DELETE", "$ns/users/{}/followed_items") { c ->
            val user = userOf(c, c.groups[2].toLong()) ?: return@route error(403, "forbidden")
            val gone = c.body!!.asJsonArray.map { it.asString }.toSet()
            user.followed.removeAll { it["id"].asString in gone }
            Reply(204, "")
        }
        route("GET", "$ns/users/{}/followed_articles") { c ->
            val user = userOf(c, c.groups[2].toLong()) ?: return@route error(403, "forbidden")
            val pubs = user.followed.filter { it["resource_type"].asInt == 2 }.map { it["resource_id"].asInt }.toSet()
            page(list("issues").filter { it["publication_id"].asInt in pubs }.flatMap { i -> stories(i["id"].asInt).map { s ->
                obj("id" to s["id"].asInt, "title" to s["title"].asString, "section" to (s["section"]?.asString ?: ""), "issue_id" to i["id"].asInt, "issue_name" to i["name"].asString,
                    "publication_id" to i["publication_id"].asInt, "publication_name" to publication(i["publication_id"].asInt)!!["name"].asString, "excerpt" to s["excerpt"]?.asString, "reading_time" to 3)
            } }, c)
        }
        for (method in listOf("PUT", "DELETE")) route(method, "/newsstand/v2/archive") { c ->
            val user = users[tokens[c.token]] ?: return@route error(403, "forbidden")
            val issueIds = c.body!!.asJsonArray.mapNotNull { it.asJsonObject["issue_id"]?.asInt }
            if (method == "PUT") user.archived += issueIds else user.archived -= issueIds.toSet()
            ok(issueIds.mapNotNull { issue(it) }.map { issueDetails(it) })
        }
        // commerce and entitlements
        route("GET", "/commerce/v2/exchange_rates") { c -> ok(listOf(obj("from_currency" to c.q("from"), "to_currency" to c.q("to"), "exchange_rate" to if (c.q("from") == c.q("to")) 1.0 else rate(c.q("from"), c.q("to"))))) }
        route("POST", "/commerce/v2/payment_profiles") { c ->
            val b = c.body!!.asJsonObject
            val user = users[tokens[c.token]] ?: return@route error(403, "forbidden")
            val profile = b.deepCopy().apply { addProperty("id", ids.incrementAndGet()); addProperty("user_id", user.id); addProperty("created_at", now()); addProperty("version", 1) }
            user.paymentProfiles += profile
            ok(profile)
        }
        route("GET", "/commerce/v2/users/{}/payment_profiles") { c -> userOf(c, c.groups[1].toLong())?.let { ok(it.paymentProfiles) } ?: error(403, "forbidden") }
        route("DELETE", "/commerce/v2/payment_profiles/{}") { c ->
            val user = users[tokens[c.token]] ?: return@route error(403, "forbidden")
            if (user.paymentProfiles.removeIf { it["id"].asLong == c.groups[1].toLong() }) Reply(204, "") else error(404, "no such payment profile")
        }
        route("GET", "/commerce/v2/users/{}/braintree_token") { c -> userOf(c, c.groups[1].toLong())?.let { ok(obj("token" to "local-${UUID.randomUUID()}")) } ?: error(403, "forbidden") }
        route("POST", "/commerce/v2/orders(/promo)?") { c ->
            val b = c.body!!.asJsonObject
            val user = userOf(c, b["user_id"].asLong) ?: return@route error(403, "forbidden")
            if (b["payment_method_nonce"]?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty() && c.groups[1].isEmpty()) return@route error(402, "payment required")
            // a promo order's items each name a coupon of the data file's "coupons" for their product, which lowers the total;
            // a wrong one is refused in the error body the app reads (message, internal_code)
            val coupons = if (c.groups[1].isEmpty()) emptyList() else b.getAsJsonArray("items").map { i ->
                coupon(i.asJsonObject["product_id"].asInt) { it["id"].asString == i.asJsonObject["coupon_id"]?.asString }
                    ?: return@route Reply(400, gson.toJson(obj("status" to false, "message" to "the coupon is not valid for this product", "internal_code" to "invalid_coupon")))
            }
            ok(record(user, b.getAsJsonArray("items").map { it.asJsonObject["product_id"].asInt }).apply {
                addProperty("total", Math.round((this["total"].asDouble - coupons.sumOf { it["amount_one"].asDouble }).coerceAtLeast(0.0) * 100) / 100.0)
            })
        }
        route("POST", "/commerce/v2/orders/google_iap") { c -> error(402, "the store reports no purchase") }
        route("POST", "/commerce/v2/orders/google_iap/restore") { c -> ok(emptyList<Any>()) }
        route("GET", "/entitlement/v2/users/{}/access_validations") { c -> userOf(c, c.groups[1].toLong())?.let { u -> ok(u.subscriptions.map { obj("id" to it) }) } ?: error(403, "forbidden") }
        route("POST", "/entitlement/v2/checkouts") { c -> error(403, "no checkout plan") }
        route("GET", "/fulfillment/v2/(issue|bundle)_subscriptions") { c ->
            val user = c.q("user_id")?.toLongOrNull()?.let { userOf(c, it) }
            page(if (c.groups[1] == "issue") user?.subscriptions?.map { obj("id" to it, "publication_id" to it, "status" to 1) } ?: emptyList() else emptyList(), c)
        }
        route("GET", "/latest-news/v1/news") { c ->
            Reply(200, gson.toJson(obj("items" to list("issues").flatMap { i -> stories(i["id"].asInt).map { s ->
                obj("title" to s["title"].asString, "category" to s["section"]?.asString, "author" to publication(i["publication_id"].asInt)!!["name"].asString,
                    "image" to obj("source" to i["cover_image"].asString, "width" to 300, "height" to 400), "publication_date" to 0)
            } }.take(c.q("limit")?.toIntOrNull() ?: 10))))
        }
        // reader content and bookmarks
        route("GET", "$ns/issues/{}/content") { c ->
            val issue = issue(c.int(2)) ?: return@route error(404, "no such issue")
            if (!hasAccess(c.q("user_id")?.toLongOrNull()?.let { users[it] }, issue)) return@route error(403, "no access")
            ok(obj("pages" to issue["pages"], "stories" to stories(issue["id"].asInt).mapIndexed { n, s -> obj("id" to s["id"].asInt, "title" to s["title"].asString,
                "section_id" to 1, "index" to n, "content" to s["content"].asString, "template" to obj("css" to emptyList<String>()), "images" to emptyList<Any>()) },
                "sections" to listOf(obj("id" to 1, "name" to "Features", "priority" to 1)), "ads" to emptyList<Any>()))
        }
        route("GET", "$ns/issues/{}/stories/{}") { c ->
            val issue = issue(c.int(2)) ?: return@route error(404, "no such issue")
            val story = stories(issue["id"].asInt).firstOrNull { it["id"].asInt == c.int(3) } ?: return@route error(404, "no such story")
            val user = c.q("user_id")?.toLongOrNull()?.let { users[it] }
            val open = hasAccess(user, issue) || story["free"]?.asBoolean == true
            val paywall = if (!open && user != null && c.q("metered_paywall") == "true") meter(user.id, story["id"].asInt) else null
            val allowed = open || paywall?.get("has_access")?.asBoolean == true
            ok(obj("id" to story["id"].asInt, "title" to story["title"].asString, "feature_image" to issue["cover_image"].asString, "is_featured_article" to (story["free"]?.asBoolean ?: false),
                "allowed" to allowed, "content" to if (allowed) story["content"].asString else "", "excerpt" to (story["excerpt"]?.asString ?: ""),
                "authors" to emptyList<String>(), "template" to obj("css" to emptyList<String>()), "metered_paywall" to paywall))
        }
        route("GET", "$ns/issues/{}/pdf_password") { c ->
            val issue = issue(c.int(2)) ?: return@route error(404, "no such issue")
            if (!hasAccess(c.q("user_id")?.toLongOrNull()?.let { users[it] }, issue)) error(403, "no access")
            else Reply(200, gson.toJson(obj("data" to obj("pdf_password" to emptyList<String>()))))
        }
        route("GET", "/bookmarks/v1/bookmarks") { c ->
            page(bookmarks.filter { it["owner_id"].asString == c.q("user_id") && (it["updated_at"]?.asString ?: "") >= c.q("from_date").orEmpty() }, c, 50)
        }
        route("PUT", "/bookmarks/v1/bookmarks") { c ->
            c.body!!.asJsonArray.forEach { b -> val o = b.asJsonObject
                if (o["id"].asLong == 0L) o.addProperty("id", ids.incrementAndGet())
                bookmarks.removeAll { it["id"].asLong == o["id"].asLong }; bookmarks += o }
            Reply(204, "")
        }
        route("DELETE", "/bookmarks/v1/bookmarks") { c ->
            val gone = c.body!!.asJsonArray.map { it.asJsonObject["id"].asString }.toSet()
            bookmarks.removeAll { it["id"].asString in gone }
            Reply(204, "")
        }
        // recommendation engine (Yusp): viewed publications are recorded per user or device; a
        // recommendation ranks the other publications of the viewed categories, most viewed first
        route("POST", "/grrec-war/WebshopServlet/addEvents") { c ->
            c.body!!.asJsonArray.map { it.asJsonObject }.filter { it["eventType"].asString == "VIEW" && it.has("itemId") }.forEach { e ->
                views += (e["userId"]?.asString?.takeIf { it != "0" } ?: e["cookieId"].asString) to e["itemId"].asString.toInt()
            }
            Reply(200, "{}")
        }
        route("POST", "/grrec-war/WebshopServlet/getItemRecommendation") { c ->
            val who = c.q("userId") ?: c.q("cookieId")
            val context = c.body!!.asJsonObject
            val values = context.getAsJsonArray("nameValues").associate { it.asJsonObject["name"].asString to it.asJsonObject["value"].asString }
            val seen = views.filter { it.first == who }.groupingBy { it.second }.eachCount()
            val categories = seen.keys.mapNotNull { publication(it) }.flatMap { p -> p.getAsJsonArray("categories").map { it.asInt } }.toSet() +
                setOfNotNull(values["categoryId"]?.toIntOrNull())
            val items = list("publications").filter { p -> p["id"].asInt.toString() != values["currentItemId"] && latestIssue(p["id"].asInt) != null &&
                    p.getAsJsonArray("categories").any { it.asInt in categories } }
                .sortedByDescending { views.count { v -> v.second == it["id"].asInt } }
                .take(context["numberLimit"].asInt)
                .map { p -> val latest = latestIssue(p["id"].asInt)!!
                    obj("itemId" to p["id"].asInt.toString(), "title" to p["name"].asString, "nameValues" to listOf(
                        obj("name" to "latestIssueId", "value" to latest["id"].asInt.toString()),
                        obj("name" to "subtitle", "value" to latest["name"].asString),
                        obj("name" to "imageUrl", "value" to latest["cover_image"].asString))) }
            Reply(200, gson.toJson(obj("recommendationId" to "rec-${ids.incrementAndGet()}", "items" to items)))
        }
        // Page files: a one-page PDF made for each page an issue lists, with the issue's name and the page's folio on it.
        route("GET", "/pages/{}/{}\\.pdf") { c ->
            val issue = issue(c.int(1)) ?: return@route error(404, "no such issue")
            val page = issue.getAsJsonArray("pages")?.map { it.asJsonObject }?.firstOrNull { it["index"].asInt == c.int(2) } ?: return@route error(404, "no such page")
            Reply(200, "", pdf("${issue["name"].asString}, page ${page["folio_number"].asString}"), "application/pdf")
        }
        // Cover and category art: a plain placeholder, one solid colour per picture.
        route("GET", "/(covers|images)/{}\\.png") { c ->
            val image = BufferedImage(150, 200, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(Color.HSBtoRGB((c.groups[2].hashCode() % 360) / 360f, 0.5f, 0.8f)); fillRect(0, 0, 150, 200); dispose() }
            Reply(200, "", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }
        route("GET", "/{}/{}/min_version.json") { _ -> Reply(200, gson.toJson(obj("version" to data["min_version"].asString))) }
    }

    private fun newsstand(n: JsonObject) = n.deepCopy().apply { remove("countries"); remove("storefront") }
    private fun stories(issueId: Int) = issue(issueId)?.getAsJsonArray("stories")?.map { it.asJsonObject } ?: emptyList()
    private fun tocStory(s: JsonObject) = obj("id" to s["id"].asInt, "name" to s["title"].asString, "section" to s["section"]?.asString, "excerpt" to s["excerpt"]?.asString, "reading_time" to 3)

    /** A valid one-page US Letter PDF that shows [text] (its cross-reference table counts the bytes). */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 24 Tf 72 700 Td (${text.filter { it in ' '..'~' && it !in "()\\" }}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun rate(from: String?, to: String?): Double {
        val rates = data.getAsJsonObject("usd_rates")
        return (rates[to]?.asDouble ?: 1.0) / (rates[from]?.asDouble ?: 1.0)
    }

    companion object {
        private val gson = Gson()
        private val dates = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

        fun now(): String = dates.format(Date())

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
            pairs.forEach { (k, v) -> add(k, if (v == null) JsonNull.INSTANCE else v as? JsonElement ?: gson.toJsonTree(v)) }
        }

        private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        fun load(file: File) = Backend(JsonParser.parseString(file.readText()).asJsonObject)
    }
}
