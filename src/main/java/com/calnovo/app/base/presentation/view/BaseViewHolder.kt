/*
 * A plain RecyclerView holder that wraps whatever view it is given.
 */
package com.calnovo.app.base.presentation.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
