/*
 * Text badge for advertisement pages that starts hidden and switches between a plain label and a
 * tappable link label.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calnovo.sdk.R

/**
 * Badge shown over an advertisement page. When the ad has a link, tapping the badge opens it.
 */
class AdvertisementBadge(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        setText(R.string.zsdk_advert_badge)
        // The badge stays hidden until setAdvertBadgeVisibility is called with true.
        visibility = GONE
    }

    fun setAdvertBadgeVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * With the link disabled the badge only labels the page and ignores taps.
     */
    fun setAdLinkActionEnabled(listener: OnAdClickedListener, enabled: Boolean) {
        setText(if (enabled) R.string.zsdk_advert_badge_link else R.string.zsdk_advert_badge)
        if (enabled) {
            setOnClickListener { listener.onAdClickedListener() }
        } else {
            setOnClickListener(null)
        }
        // Must come after setOnClickListener, because setting a listener, even a null one, makes
        // the view clickable again.
        isClickable = enabled
    }

    interface OnAdClickedListener {
        fun onAdClickedListener()
    }
}
