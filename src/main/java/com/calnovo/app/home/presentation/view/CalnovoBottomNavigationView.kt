/*
 * Adds lookups by menu id to the Material bottom navigation bar: it takes the first child as the
 * menu view and walks that menu view's children as item views. Visibility checks and selection
 * from code both use this lookup, so an unknown id gives false or does nothing. The list of tab
 * ids is built from the same children, in their child order.
 */
package com.calnovo.app.home.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalnovoBottomNavigationView : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun getMenuItem(menuId: Int): BottomNavigationItemView? {
        // This assumes child 0 is the menu view and that each of its children is an item view;
        // otherwise the casts throw ClassCastException.
        val bottomNavigationMenuView = getChildAt(0) as BottomNavigationMenuView
        for (index in 0 until bottomNavigationMenuView.childCount) {
            val item = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
            if (item.id == menuId) {
                return item
            }
        }
        return null
    }

    fun actionIsShownInBottomBar(menuId: Int) =
        getMenuItem(menuId)?.visibility == View.VISIBLE

    fun getCurrentTabMenuId() = selectedItemId

    fun getTabIds() =
        mutableListOf<Int>().apply {
            val bottomNavigationMenuView = (getChildAt(0) as BottomNavigationMenuView)
            repeat(bottomNavigationMenuView.childCount) {
                val tab: BottomNavigationItemView = bottomNavigationMenuView.getChildAt(it) as BottomNavigationItemView
                add(tab.id)
            }
        }

    fun selectTabByMenuId(menuId: Int) {
        getMenuItem(menuId)?.apply {
            // performClick goes through the item's click listener as a tap would, and isSelected
            // then sets the view's selected state directly.
            performClick()
            isSelected = true
        }
    }
}
