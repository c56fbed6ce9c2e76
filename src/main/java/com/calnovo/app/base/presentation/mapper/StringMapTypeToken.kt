/*
 * Captures Map<String, String> so Gson can parse banner request parameters.
 */
package com.calnovo.app.base.presentation.mapper

import com.google.gson.reflect.TypeToken

internal class StringMapTypeToken : TypeToken<Map<String, String>>()
