/*
 * A dialog that lists the stories for a page, built on BaseStoriesAvailableOnPageDialogFragment.
 * newInstance stores the stories, the current page and the title in the arguments, and
 * setThemePalette adds three color resource ids to the same bundle. getAdapter and onCreateView
 * read these back to color the cards, title, subtitle and background, and onResume sets the window
 * size. The color ids are read with getInt, which returns 0 when a key is missing, and
 * ContextCompat.getColor throws for id 0. So setThemePalette has to run after newInstance and
 * before the view is created.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.BaseStoriesAvailableOnPageAdapter
import com.calnovo.sdk.presentation.reader.view.adapter.StoriesAvailableOnPageAdapter

class StoriesAvailableOnPageDialogFragment : BaseStoriesAvailableOnPageDialogFragment() {

    /**
     * Passes the base class's dataset and click listener, together with the title and card color
     * ids from the arguments.
     */
    override fun getAdapter(): BaseStoriesAvailableOnPageAdapter {
        val args = arguments!!
        return StoriesAvailableOnPageAdapter(
            requireContext(),
            mDataset,
            args.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE),
            args.getInt(
                ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE
            ),
            onClickStoryItemListener
        )
    }

    override fun getLayout(): Int = R.layout.zsdk_stories_available_on_page_dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the window title; requestFeature must be called before the dialog's content is
        // set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates getLayout; here the title and subtitle share the title color,
        // and the root view and list share the background color.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        val title = view.findViewById<TextView>(R.id.tv_title)
        val args = arguments!!
        // A null title from newInstance gives null here, and the TextView then shows nothing.
        title.text = args.getString(ARGUMENT_DIALOG_TITLE)
        val context: Context = view.context
        title.setTextColor(
            ContextCompat.getColor(
                context,
                args.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)
            )
        )
        val subTitle = view.findViewById<TextView>(R.id.tv_sub_title)
        subTitle.setTextColor(ContextCompat.getColor(context, args.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)))

        val backgroundColor = ContextCompat.getColor(context, args.getInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE))
        view.setBackgroundColor(backgroundColor)
        recyclerView!!.setBackgroundColor(backgroundColor)

        return view
    }

    /**
     * Sets a fixed width from a dimension and a height that wraps the content. The attributes are
     * assigned back to the window so the change takes effect.
     */
    override fun onResume() {
        val dialog = dialog
        val window = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width =
            resources.getDimensionPixelOffset(R.dimen.zsdk_story_at_this_page_dialog_width)
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
        super.onResume()
    }

    override fun setAdapter(adapter: BaseStoriesAvailableOnPageAdapter) {
        super.setAdapter(adapter)
    }

    /**
     * Writes into the existing arguments; if arguments is null, none of these puts has any effect.
     */
    fun setThemePalette(titleColor: Int, storyBackgroundColor: Int, backgroundColor: Int) {
        arguments?.putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColor)
        arguments?.putInt(ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE, storyBackgroundColor)
        arguments?.putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColor)
        arguments = arguments
    }

    companion object {
        val TAG = StoriesAvailableOnPageDialogFragment::class.java.simpleName
        const val ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE =
            "ARGUMENT_DIALOG_CARD_ITEM_BACKGROUND_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE =
            "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_TITLE = "ARGUMENT_DIALOG_TITLE"
        /**
         * The base bundle holds the stories and the current page, and the title is added to it;
         * the theme colors come later through setThemePalette.
         */
        fun newInstance(
            stories: List<StoriesAvailableOnPageViewItem>,
            currentPage: Int,
            title: String?
        ): StoriesAvailableOnPageDialogFragment {
            val fragment = StoriesAvailableOnPageDialogFragment()
            val args = BaseStoriesAvailableOnPageDialogFragment.createBaseBundle(
                stories, currentPage
            )
            args.putString(ARGUMENT_DIALOG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
