/*
 * A Button that picks white or black text so the label stays readable on its background. That
 * background colour is the primary colour when isPrimary is set and white otherwise. The XML
 * constructors first read isPrimary from the CalnovoConversionButton attributes and then choose
 * the text colour. The setButtonAs… methods flip the flag, redo the colour check and swap the
 * background drawable. Setting the text also repeats the check, so the colour follows the current
 * flag.
 */
package com.calnovo.app.purchases.main.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.price.PriceFormatter

class ConversionButton : Button {

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0
    private var isPrimary: Boolean = false

    /**
     * With no attributes isPrimary stays false, so the text colour is worked out against white.
     */
    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        // The attributes must be read before the luminosity check, or a primary button from XML
        // would get its text colour for white.
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)
        if (context != null) {
            checkBackgroundLuminosity(context)
        }
    }

    /**
     * PriceFormatter decides whether white text stands out on the chosen colour: if so the text is
     * white, otherwise black. Only the text colour changes here, not the background.
     */
    private fun checkBackgroundLuminosity(context: Context) {
        val backgroundColor = ContextCompat.getColor(
            context,
            if (isPrimary) R.color.primaryColor else android.R.color.white
        )
        if (PriceFormatter.isVisibleWithWhiteLabel(backgroundColor)) {
            setTextColor(
                ContextCompat.getColor(context, android.R.color.white)
            )
        } else {
            setTextColor(
                ContextCompat.getColor(context, android.R.color.black)
            )
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {
        val theme = context?.theme
        val typedArray = if (context != null && theme != null) {
            theme.obtainStyledAttributes(attrs, R.styleable.CalnovoConversionButton, 0, 0)
        } else {
            null
        }
        try {
            // Index 0 is the first attribute of CalnovoConversionButton. A missing context or theme
            // leaves the button secondary.
            isPrimary = typedArray?.getBoolean(0, false) ?: false
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading the boolean
            // throws.
            typedArray?.recycle()
        }
    }

    fun setButtonAsPrimary(context: Context) {
        // The flag is set before the check so the new background colour is the one tested; the
        // drawable then matches it.
        isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {
        isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // The context here is the view's own, and the colour check runs again on every text
        // change.
        checkBackgroundLuminosity(context)
    }
}
