/*
 * Plain RecyclerView holder that just wraps an item view.
 */
package com.calnovo.app.profile.account.base.presentation.customview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AuthItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
