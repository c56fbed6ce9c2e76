/*
 * Supplies the search result tabs to a ViewPager from a list of fragments, each of which gives its
 * own page title.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsBaseFragment

class SearchResultsPagerAdapter(
    fragmentManager: FragmentManager,
    var fragmentList: List<SearchItemsBaseFragment<*>>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragmentList.count()

    override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].fragmentTitle

    override fun getItem(position: Int): SearchItemsBaseFragment<*> = fragmentList[position]

    /**
     * POSITION_NONE marks every page as no longer present, so notifyDataSetChanged makes ViewPager
     * remove and re-add all pages.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
