/*
 * An enum with exactly two values, so a when over it needs no else branch.
 */
package com.calnovo.sdk.presentation.events

/**
 * The part of an issue the reader needs first: its HTML stories or its PDF pages.
 */
enum class TextMode {
    HTML,
    PDF
}
