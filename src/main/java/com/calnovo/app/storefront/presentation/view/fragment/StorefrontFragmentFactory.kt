/*
 * Exposes a top-level factory that creates a new StorefrontFragment with no arguments.
 */
@file:JvmName("StorefrontFragmentFactory")

package com.calnovo.app.storefront.presentation.view.fragment

private const val RECYCLERS_DATASET = "recyclers_dataset"

fun newInstanceOfStorefrontFragment() = StorefrontFragment()
