/*
 * RecyclerView adapter that shows a fixed list of license items, one row per item. Each row is
 * inflated from ThirdPartyLibraryItemBinding and filled by ThirdPartyLicenseViewHolder.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThirdPartyLibraryItemBinding
import model.ThirdPartyLicenseItem

class ThirdPartyLicenseAdapter(
    private val dataSet: ArrayList<ThirdPartyLicenseItem>
) :
    RecyclerView.Adapter<ThirdPartyLicenseViewHolder>() {

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: ThirdPartyLicenseViewHolder, position: Int) = holder.bindData(
        name = dataSet[position].name,
        license = dataSet[position].license
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdPartyLicenseViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = ThirdPartyLibraryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThirdPartyLicenseViewHolder(binding)
    }
}
