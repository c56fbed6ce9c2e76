/*
 * A LinearLayout row that inflates an icon and title layout into itself and, when built from XML,
 * fills both from its styled attributes. All three constructors go through one init step, so the
 * binding exists before any attribute is applied. The attribute array is recycled even if reading
 * it throws.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.calnovo.app.base.presentation.extension.tintIcon
import com.calnovo.sdk.R


import app.ui.binding.BottomSheetElementBinding

class CalnovoBottomSheetElement : LinearLayout {

    private var _binding: BottomSheetElementBinding? = null
    /**
     * Throws if read before init has inflated the layout; every constructor runs init, so it holds
     * after construction.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        _binding = BottomSheetElementBinding.inflate(LayoutInflater.from(context), this, true)
        // Built from code without attributes, the row keeps the inflated layout's defaults.
        attrs?.let {
            val arr = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CalnovoBottomSheetElement, 0, 0
            )
            try {
                // Indices follow the CalnovoBottomSheetElement styleable order: 1 is read as the
                // title, null when unset, and 0 as the icon resource, -1 when unset.
                setActionTitle(arr.getString(1))
                setActionIcon(arr.getResourceId(0, -1))
            } finally {
                arr.recycle()
            }
        }
    }

    private fun setActionIcon(resourceId: Int) {
        context.tintIcon(resourceId, R.color.secondaryTextColor)
        binding.ivIcon.setImageResource(resourceId)
    }

    private fun setActionTitle(title: String?) {
        binding.tvTitle.text = title
    }

}
