/*
 * Supplies one LibraryItemFragment per library tab to a ViewPager and remembers each created
 * fragment by tab id, so callers can reach it through getFragment. Fragments are recorded either
 * when the pager asks getItem to create them or, after the FragmentManager has restored them, by
 * restore, which pairs keys with the manager's fragments by index. Each path calls
 * notifyDataSetChanged, and getItem does so only once every tab has a fragment, which isCompleted
 * reports.
 */
package com.calnovo.app.library.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.app.library.presentation.view.fragment.LibraryItemFragment
import com.calnovo.app.library.presentation.view.fragment.newInstanceOfLibraryItemFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import common.Pair2

class LibraryPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val tabs: Array<String>,
    private val fragmentKeys: List<LibraryTabId>
) : FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * Maps each tab id to its page position and fragment. Duplicate keys share one entry, so the
     * map could never reach the key count.
     */
    private val fragmentsReferenceMap = HashMap<LibraryTabId, Pair2<Int, LibraryItemFragment>>()

    override fun getCount(): Int = fragmentKeys.size

    fun getFragment(key: LibraryTabId): LibraryItemFragment? = fragmentsReferenceMap[key]?.second

    override fun getItem(position: Int): Fragment =
        fragmentKeys[position].let {
            newInstanceOfLibraryItemFragment(it).also { fragment ->
                fragmentsReferenceMap[it] = Pair2(position, fragment)
                // When fragments are not created yet the first time we notify the data set changed
                // after all the fragments has been created
                if (fragmentsReferenceMap.size == fragmentKeys.size) {
                    notifyDataSetChanged()
                }
            }
        }

    fun isCompleted() = fragmentKeys.size == fragmentsReferenceMap.size

    fun restore() {
        // This is only called the first time we create the fragments.
        if (fragmentsReferenceMap.isEmpty()) {
            fragmentKeys.forEachIndexed { index, key ->
                if (fragmentManager.fragments.size > index) {
                    fragmentsReferenceMap[key] = Pair2(
                        index,
                        fragmentManager.fragments[index] as LibraryItemFragment
                    )
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): String = tabs[position]
}
