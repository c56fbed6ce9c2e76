/*
 * A bottom sheet header with a title, optional subtitle, optional image, and optional reset and
 * close controls. Each constructor inflates the layout into the view itself, then every setter
 * drives one child. A null argument hides the matching optional view with GONE, so it takes no
 * space. A value shows the view and applies the text, image or listener.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.ui.binding.BottomSheetHeaderBinding

class CalnovoBottomSheetHeader : LinearLayout {

    /**
     * Assigned by init in every constructor, so setters can rely on it after construction.
     */
    private lateinit var binding: BottomSheetHeaderBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSubTitle(subTitle: String?) {
        if (subTitle != null) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }
    }

    /**
     * Unlike the subtitle, the title stays visible when null and just shows no text.
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    /**
     * image is a resource id passed to setImageResource; null hides the image view.
     */
    fun setImage(image: Int?) {
        if (image != null) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageResource(image)
        } else {
            binding.ivImage.visibility = View.GONE
        }
    }

    /**
     * A null listener only hides the reset control; a listener set earlier stays attached to it.
     */
    fun setResetListener(listener: OnClickListener?) {
        with(binding) {
            if (listener != null) {
                tvReset.visibility = View.VISIBLE
                tvReset.setOnClickListener(listener)
            } else {
                tvReset.visibility = View.GONE
            }
        }
    }

    /**
     * Same rule as reset: null hides the close icon but leaves any earlier listener on it.
     */
    fun setCloseListener(listener: OnClickListener?) {
        with(binding) {
            if (listener != null) {
                ivClose.visibility = View.VISIBLE
                ivClose.setOnClickListener(listener)
            } else {
                ivClose.visibility = View.GONE
            }
        }
    }

}
