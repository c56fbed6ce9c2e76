package com.calnovo.app.profile.account.base.presentation.custom

/**
 * Marks a screen that hosts an AuthOptionsAdapter.
 */
interface AuthOptionsListener
