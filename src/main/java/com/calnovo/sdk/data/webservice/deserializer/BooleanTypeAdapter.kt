/*
 * Gson deserializer that turns the API's loosely typed boolean values into Kotlin booleans. It
 * throws JsonParseException for any value it cannot read.
 */
package com.calnovo.sdk.data.webservice.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads booleans the API sends as true/false, as numbers (0 is false, anything else true) or as
 * the strings "true"/"false"/"1"/"0".
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        // A JSON object or array is not a primitive, so this call fails before any branch is
        // tried.
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            // The value is read as an int, so 0.5 becomes 0 and gives false, while 2 or -1 give
            // true.
            primitive.isNumber -> primitive.asInt != 0
            // Trimmed and lowercased first, so " TRUE " gives true and an empty string gives
            // false.
            primitive.isString -> when (primitive.asString.trim().lowercase()) {
                "true", "1" -> true
                "false", "0", "" -> false
                else -> throw JsonParseException("Not a boolean: ${primitive.asString}")
            }
            else -> throw JsonParseException("Not a boolean: $json")
        }
    }
}
