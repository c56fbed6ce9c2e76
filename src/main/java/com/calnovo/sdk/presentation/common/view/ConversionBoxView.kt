/*
 * Shows an animated, themed bar with an issue's cover, publication name and issue name, plus a
 * button that hands navigation back to a listener. The host calls setData to fill the views, which
 * also hides the bar, then calls show() and hide() to slide it in and out. The isShowing flag
 * keeps each call from replaying when the bar is already in that state, and only hide() reports
 * the close to the listener. The navigate button is visible only when the SDK preferences hold a
 * conversion box action listener. setViewMode recolours the background and both titles for the
 * reader theme.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.nullToEmpty
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.databinding.ZsdkConversionBoxBinding
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class ConversionBoxView : RelativeLayout {

    private var _binding: ZsdkConversionBoxBinding? = null
    /**
     * Every constructor inflates the layout through initializeView, so the !! fails only if this
     * is read before inflation.
     */
    private val binding: ZsdkConversionBoxBinding get() = _binding!!
    /**
     * This holds the target state rather than what is drawn. It flips as soon as an animation is
     * requested, before visibility changes.
     */
    private var isShowing = false
    private var listener: OnConversionBoxListener? = null
    /**
     * This is read once per view instance at construction, so the button's visibility does not
     * follow later changes to the preference.
     */
    private val isConversionBoxEnabled =
        CalnovoPro.sdk().preferences.conversionBoxActionListener != null

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeView(context)
    }

    private fun getViews(context: Context) {
        // Passing true as the last argument attaches the inflated layout directly as a child of
        // this RelativeLayout.
        _binding = ZsdkConversionBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
        setViewsListener()
    }

    private fun setViewsListener() {
        if (isConversionBoxEnabled) {
            binding.btNavigate.visibility = View.VISIBLE
        } else {
            binding.btNavigate.visibility = View.GONE
        }
        binding.btNavigate.setOnClickListener {
            // The button forwards to whichever listener is set when it is tapped. With none set,
            // the tap does nothing.
            listener?.onNavigateClicked()
        }

        binding.ivClose.setOnClickListener {
            hide()
        }
    }

    private fun setupDialogDarkAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg)
        )
        binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark)
        )

        binding.tvIssueName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_dark)
        )
    }

    private fun setupDialogGreyAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg)
        )
        binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey)
        )

        binding.tvIssueName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_grey)
        )
    }

    private fun setupDialogLightAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.white)
        )
        binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_light)
        )

        binding.tvIssueName.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_light)
        )
    }

    private fun setupDialogSepiaAppearance() {
        binding.conversionBoxContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg)
        )
        binding.tvPublicationName.setTextColor(
            ContextCompat.getColor(context, R.color.onSurfaceHighEmphasisColor)
        )

        binding.tvIssueName.setTextColor(
            ContextCompat.getColor(context, R.color.onSurfaceHighEmphasisColor)
        )
    }

    fun hide() {
        if (isShowing) {
            isShowing = false
            // The listener is told about the close when the slide-out begins, not when it
            // finishes.
            listener?.onConversionBoxClosed()
            val animation = AnimationUtils.loadAnimation(context, R.anim.conversion_box_hide)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // GONE is set only after the animation ends, so the box stays on screen while
                    // it slides out.
                    visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            startAnimation(animation)
        }
    }

    fun setData(articleViewItem: ArticleViewItem, isOwned: Boolean) {
        binding.ivCoverImage.loadImage(articleViewItem.coverImage.nullToEmpty())
        binding.tvPublicationName.text = articleViewItem.publicationName
        binding.tvIssueName.text = articleViewItem.issueName
        // Setting new data hides the box and clears isShowing, so a later show() slides it in
        // again.
        isShowing = false
        visibility = GONE
        // Featured articles and owned issues get the navigate-to-issue label, and all others get
        // the read-issue label. For example, isFeaturedArticle false with isOwned true gives the
        // navigate label.
        binding.btNavigate.text =
            if (articleViewItem.isFeaturedArticle || isOwned) {
                resources.getString(R.string.zsdk_conversion_box_navigate_to_issue)
            } else {
                resources.getString(R.string.zsdk_conversion_box_read_issue)
            }
    }

    fun setOnConversionBoxListener(listener: OnConversionBoxListener) {
        this.listener = listener
    }

    fun setViewMode(viewMode: ReaderTheme) {
        // Any theme not matched here leaves the current colours unchanged.
        when (viewMode) {
            ReaderTheme.LIGHT -> setupDialogLightAppearance()
            ReaderTheme.SEPIA -> setupDialogSepiaAppearance()
            ReaderTheme.GREY -> setupDialogGreyAppearance()
            ReaderTheme.DARK -> setupDialogDarkAppearance()
            else -> {
            }
        }
    }

    fun show() {
        // A second show() while the box is already showing does not restart the slide-in.
        if (!isShowing) {
            isShowing = true
            val animation = AnimationUtils.loadAnimation(context, R.anim.conversion_box_show)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            startAnimation(animation)
        }
    }

    /**
     * The host implements this to learn of a navigate-button tap and of a close that hide()
     * actually performs.
     */
    interface OnConversionBoxListener {
        fun onNavigateClicked()
        fun onConversionBoxClosed()
    }
}
