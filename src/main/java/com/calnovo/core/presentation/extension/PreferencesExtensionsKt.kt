/*
 * One-line SharedPreferences writes. Each opens its own editor and calls apply, so the change
 * shows in memory at once and is written to disk in the background, with no result reported.
 */
package com.calnovo.core.presentation.extension

import android.content.SharedPreferences

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.putLong(key: String, value: Long) = edit().putLong(key, value).apply()

/**
 * The elvis operator keeps the result non-null even if getString returns null.
 */
fun SharedPreferences.getStringValue(key: String, defaultValue: String): String =
    getString(key, defaultValue) ?: defaultValue

fun SharedPreferences.removeKey(key: String) = edit().remove(key).apply()

fun SharedPreferences.removePreference(key: String) = removeKey(key)

/**
 * All keys go into one editor and one apply, rather than one write per key.
 */
fun SharedPreferences.removeKeys(vararg keys: String) =
    edit().apply { keys.forEach { remove(it) } }.apply()

fun putBooleanPreference(sharedPreferences: SharedPreferences, key: String, value: Boolean) =
    sharedPreferences.putBoolean(key, value)

fun putIntPreference(sharedPreferences: SharedPreferences, key: String, value: Int) =
    sharedPreferences.putInt(key, value)

fun removePreferences(sharedPreferences: SharedPreferences, vararg keys: String) =
    sharedPreferences.removeKeys(*keys)
