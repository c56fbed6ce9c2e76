/*
 * A RecyclerView holder that only wraps the given view, adding no fields or binding.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
