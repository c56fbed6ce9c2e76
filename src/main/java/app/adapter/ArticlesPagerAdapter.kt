/*
 * Supplies ViewPager2 with one ArticlesPageFragment per ArticlesTab and keeps a map from tab to
 * the fragment created for it, so connectivity changes can be forwarded to every page built so
 * far. Each tab's pageId is its item id, which lets FragmentStateAdapter keep a page's fragment
 * across a list refresh when that id is still present. clearPages and refreshPages swap the list
 * and prune the map before notifying the pager.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment
import com.calnovo.app.article.presentation.view.fragment.ArticlesTabCallback
import network2.ConnectionAware

class ArticlesPagerAdapter(
    fragment: Fragment,
    private var articlesLists: List<ArticlesTab>,
    private val listener: ArticlesTabCallback
) : FragmentStateAdapter(fragment), ConnectionAware {

    /**
     * Filled only by createFragment, so it holds just the pages the pager has asked for, not every
     * tab in the list.
     */
    private val pages = mutableMapOf<ArticlesTab, ArticlesPageFragment>()

    /**
     * Rebuilt from the current list on each call, so it always reflects the latest refreshPages or
     * clearPages.
     */
    private fun pageIds() = articlesLists.map { articlesTab: ArticlesTab ->
        articlesTab.pageId
    }

    fun clearPages() {
        articlesLists = listOf()
        pages.clear()
        notifyDataSetChanged()
    }

    override fun onConnectionLost() {
        pages.values.forEach { fragment: ArticlesPageFragment ->
            fragment.onConnectionLost()
        }
    }

    override fun onConnectionAvailable() {
        pages.values.forEach { fragment: ArticlesPageFragment ->
            fragment.onConnectionAvailable()
        }
    }

    /**
     * The loop removes only entries whose pageId is no longer present; retained fragments are not
     * recreated, so they stay registered while new ones register as createFragment runs.
     */
    fun refreshPages(newList: List<ArticlesTab>) {
        articlesLists = newList

        // filter produces a separate list, so removing keys from pages inside the loop does not
        // modify the collection being iterated.
        val iterator = pages.keys.filter { it.pageId !in pageIds() }.iterator()
        while (iterator.hasNext()) {
            pages.remove(iterator.next())
        }
        notifyDataSetChanged()
    }

    /**
     * Must agree with getItemId; the pager uses it to decide which saved fragments still belong to
     * the data set.
     */
    override fun containsItem(itemId: Long): Boolean = pageIds().contains(itemId)

    override fun createFragment(position: Int): Fragment =
        ArticlesPageFragment.newInstance(articlesLists[position]).apply {
            // A second creation for the same tab replaces the earlier map entry, so only the
            // newest fragment gets connection events.
            pages[articlesLists[position]] = this
            this.listener = this@ArticlesPagerAdapter.listener
        }

    override fun getItemCount(): Int = articlesLists.size

    override fun getItemId(position: Int): Long = articlesLists[position].pageId
}
