/*
 * ViewPager adapter for the reader's pages, such as cover, stories, ads, articles and a closing
 * thank-you page. `all` keeps the display order, and the constructor also splits out `stories` and
 * `ads` by type. getItem picks the fragment type from each item's class. Story-like fragments
 * receive their index within `stories`, the size of `stories` and the source screen name.
 * addArticles appends to `all` and asks the pager to recount.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.EmptyArticleViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfAdFragment
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfThankYouForReadingFragment

import java.util.ArrayList

class HtmlReaderFragmentPagerAdapter(
    fm: FragmentManager,
    stories: List<BaseStoryViewItem>,
    val sourceScreen: String,
) :
    FragmentStatePagerAdapter(fm) {

    /**
     * A copy, so adding articles never changes the caller's list.
     */
    private val all = ArrayList(stories)
    private val stories = arrayListOf<BaseStoryViewItem>()
    private val ads = arrayListOf<BaseStoryViewItem>()

    /**
     * The split happens once here; items added later through addArticles join only `all`, and
     * `stories` and `ads` keep their first contents.
     */
    init {
        all.forEach {
            when (it) {
                is StoryViewItem -> this.stories.add(it)
                is StoryAdViewItem -> this.ads.add(it)
            }
        }
    }

    fun addArticles(articles: List<EmptyArticleViewItem>) {
        all.addAll(articles)
        notifyDataSetChanged()
    }

    override fun getCount() = all.size

    /**
     * The branches are checked in order, and any type not listed, such as EmptyArticleViewItem,
     * falls to the story fragment in `else`. indexOf returns -1 for an item that is not in
     * `stories`.
     */
    override fun getItem(position: Int): Fragment = when {
        all[position] is CoverImageViewItem -> newInstanceOfImageFragment(all[position] as CoverImageViewItem)
        all[position] is StoryAdViewItem -> newInstanceOfAdFragment(all[position] as StoryAdViewItem)
        all[position] is StoryViewItem -> StoryViewFragment.newInstanceOfStoryViewFragment(
            stories.indexOf(all[position]),
            stories.size,
            all[position],
            sourceScreen
        )
        all[position] is ArticleViewItem -> StoryViewFragment.newInstanceOfStoryViewFragment(
            stories.indexOf(all[position]),
            stories.size,
            all[position],
            sourceScreen
        )
        all[position] is PreviewArticleViewItem -> StoryViewFragment.newInstanceOfStoryViewFragment(
            stories.indexOf(all[position]),
            stories.size,
            all[position],
            sourceScreen
        )
        // The thank-you page takes its publication and issue ids from the first page in `all`.
        all[position] is ThankYouViewItem -> newInstanceOfThankYouForReadingFragment(
            all[0].publicationId,
            all[0].issueId
        )
        else -> StoryViewFragment.newInstanceOfStoryViewFragment(
            stories.indexOf(all[position]),
            stories.size,
            all[position],
            sourceScreen
        )
    }

    /**
     * Returns null for any page that is not a StoryViewItem. A position outside `all` throws from
     * the list.
     */
    fun getStory(position: Int): StoryViewItem? {
        return if (all[position] is StoryViewItem) {
            (all[position] as? StoryViewItem)
        } else {
            null
        }
    }
}
