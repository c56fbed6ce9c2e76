/*
 * The return type allows null, yet every id, zero or negative included, gets the same drawable.
 */
package com.calnovo.app.base.presentation.mapper

import com.ten.stereophilemag.R

/**
 * Gives the icon shown beside a category. The app ships one category icon, so every category id
 * maps to it.
 */
object CategoryIconMapper {

    fun getCategoryIcon(id: Int): Int? = R.drawable.ic_category
}
