/*
 * Provides a self-inflating compound view with two visual states for a coupon request: in progress
 * and added. setLoadingMode shows the progress indicator on a shaped background drawable.
 * setCouponAddedMode hides the indicator, shows the added icon and fills the background with the
 * success color. Both methods set the same views explicitly, so they can be called in any order to
 * switch between the states.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.sdk.R
import app.ui.binding.CouponLoadingButtonBinding

class CouponLoadingButton : ConstraintLayout {

    private var _binding: CouponLoadingButtonBinding? = null
    private val binding get() = _binding!!

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        // attachToRoot is true, so this view becomes the parent of the inflated layout, and the
        // binding is ready once any constructor returns.
        _binding = CouponLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCouponAddedMode() {
        binding.loadingProgress.hide()
        binding.couponAddedIcon.show()
        // Replaces the shaped drawable with a plain color; setLoadingMode puts the drawable back.
        binding.couponLoadingButton.setBackgroundResource(R.color.success)
    }

    fun setLoadingMode() {
        binding.loadingProgress.show()
        binding.couponAddedIcon.hide()
        binding.couponLoadingButton.background =
            ContextCompat.getDrawable(context, com.ten.stereophilemag.R.drawable.coupon_loading_button_shape)
    }
}
