/*
 * RecyclerView adapter that shows a list of perk strings, one text row each, and can swap the
 * whole list.
 */
package app.perks.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PerkItemBinding

class PerksAdapter(private var perks: List<String>) :
    RecyclerView.Adapter<PerksAdapter.PerkViewHolder>() {

    /**
     * Keeps the caller's list by reference and redraws every row without computing a diff.
     */
    fun updatePerks(newPerks: List<String>) {
        perks = newPerks
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        return PerkViewHolder(
            PerkItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        holder.updateView(perks[position])
    }

    override fun getItemCount() = perks.size

    class PerkViewHolder(private val binding: PerkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(perk: String) {
            binding.perkText.text = perk
        }
    }
}
