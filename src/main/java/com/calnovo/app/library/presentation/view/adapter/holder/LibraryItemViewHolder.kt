package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder for items in the library
 */
open class LibraryItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
