package com.calnovo.app.base.presentation.components

/**
 * Parameter class to hold link texts and corresponding action
 */

data class HyperLinkItem(val linkText: String, val action: () -> Unit)
