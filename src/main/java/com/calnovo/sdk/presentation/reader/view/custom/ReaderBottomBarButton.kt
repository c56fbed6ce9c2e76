/*
 * A compound view that pairs an icon with a title, inflated through view binding and optionally
 * set up from the bottom_icon and bottom_title XML attributes. It keeps the current icon resource
 * id so theme changes can tint it again. It also keeps an isDisabled flag that makes setTextColor
 * skip recoloring. The highlight, normal and new-state calls all clear that flag, while
 * setDisableMode only sets it.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBottomBarSectionBinding
import com.calnovo.sdk.presentation.utils.TintUtils

class ReaderBottomBarButton : ConstraintLayout {
    /**
     * Every constructor calls initialize, which sets this, so the non-null getter below holds
     * after construction.
     */
    private var _binding: ZsdkBottomBarSectionBinding? = null

    private val binding get() = _binding!!

    /**
     * Constructors store attrs and defStyleAttr before calling initialize, because initialize
     * reads them.
     */
    private var attrs: AttributeSet? = null
    private var defStyleAttr = 0
    private var isDisabled = false

    /**
     * Default icon id, used for tinting and kept when the bottom_icon attribute is absent.
     */
    @DrawableRes
    private var iconResource = R.drawable.zsdk_bookmark_selector

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        val inflater = LayoutInflater.from(context)
        _binding = ZsdkBottomBarSectionBinding.inflate(inflater, this, true)

        // Only with XML attributes: reads the icon, keeping the default if none is given, and the
        // title, using an empty string if none is given.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ReaderBottomBarButton, defStyleAttr, 0
            )
            iconResource = typedArray.getResourceId(
                R.styleable.ReaderBottomBarButton_bottom_icon, iconResource
            )
            binding.icon.setImageResource(iconResource)
            binding.title.text = typedArray.getString(R.styleable.ReaderBottomBarButton_bottom_title) ?: ""
        }
    }

    fun setDisableMode() {
        isDisabled = true
    }

    /**
     * Tints the title and icon with primaryColor whatever the theme; if tinting returns null, the
     * current icon stays.
     */
    fun setHighlightMode() {
        isDisabled = false

        val primaryColor = ContextCompat.getColor(context, R.color.primaryColor)
        binding.title.setTextColor(primaryColor)

        val tintedIcon = TintUtils().tintIcon(context, iconResource, R.color.primaryColor)
        tintedIcon?.let { binding.icon.setImageDrawable(it) }

    }

    fun setNormalMode(readTheme: ReaderTheme) {
        isDisabled = false
        updateText(readTheme)
    }

    /**
     * Only the stored id changes here; later tint calls draw the icon from this id.
     */
    fun setNewState(iconResource: Int, newTitle: String) {
        isDisabled = false
        binding.title.text = newTitle
        this.iconResource = iconResource
    }

    /**
     * Each theme maps to its primary text color resource; the else branch leaves the colors as
     * they are.
     */
    fun updateText(readTheme: ReaderTheme) {
        when (readTheme) {
            ReaderTheme.LIGHT -> setTextColor(R.color.reader_light_primary_text)
            ReaderTheme.SEPIA -> setTextColor(R.color.reader_sepia_primary_text)
            ReaderTheme.GREY -> setTextColor(R.color.reader_grey_primary_text)
            ReaderTheme.DARK -> setTextColor(R.color.reader_dark_primary_text)
            else -> {}
        }
    }

    /**
     * Skipped when disabled, so a disabled button keeps its look through theme changes; the same
     * color resource tints the icon.
     */
    private fun setTextColor(color: Int) {
        if (!isDisabled) {
            binding.title.setTextColor(ContextCompat.getColor(context, color))
            TintUtils().tintIcon(context, iconResource, color)?.let {
                binding.icon.setImageDrawable(it)
            }
        }
    }

    /**
     * A bookmarked button keeps its highlight colors and is recolored only when it is not
     * bookmarked.
     */
    fun updateBookmarksWithTheme(bookmark: Boolean, readTheme: ReaderTheme) {
        if (!bookmark) {
            updateText(readTheme)
        }
    }
}
