/*
 * One Gson instance, shared by every call, writes any message object's fields as JSON.
 */
package webmessage

import com.google.gson.Gson

/**
 * Turns the messages exchanged with web pages into JSON text.
 */
object JsonConverter {
    private val gson = Gson()

    fun toJson(message: Any): String = gson.toJson(message)
}
