/*
 * Draws one selectable sort row: a title plus a radio button that mirrors a stored selected flag.
 * Each constructor stores its attrs and style before calling initialize, because initialize reads
 * them to set the title. The code-only constructor passes no attrs, so it leaves the title unset.
 * setSelectedStatus keeps the flag and the button in step, and toggleSelectedStatus flips the
 * flag.
 */
package com.calnovo.app.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ten.stereophilemag.R
import app.ui.binding.CustomSortDialogRowBinding

class SortDialogRow : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private var defStyleAttr = 0

    private lateinit var iconTitle: String

    private var isSortSelected = false

    private var _binding: CustomSortDialogRowBinding? = null
    private val binding: CustomSortDialogRowBinding get() = _binding!!

    private var attrs: AttributeSet? = null

    private fun initialize() {
        // Inflates the row layout straight into this ConstraintLayout and attaches it.
        _binding = CustomSortDialogRowBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SortDialogRow,
                defStyleAttr,
                0
            )

            // The !! throws when the first styleable attribute is absent, so XML uses must supply
            // a title.
            iconTitle = typedArray.getString(
                0
            )!!

            binding.sortTitle.text = iconTitle
        }
    }

    /**
     * Updates the flag together with the button, because toggleSelectedStatus reads the flag
     * rather than the button.
     */
    fun setSelectedStatus(isSortSelected: Boolean) {
        this.isSortSelected = isSortSelected
        binding.sortRadioButton.isChecked = isSortSelected
    }

    fun toggleSelectedStatus(){
        // Flips the stored flag, for example false to true, and checks the button to match.
        setSelectedStatus(!isSortSelected)
    }
}
