/*
 * Row holder; the adapter calls bindData for each position to write that library's name and
 * license text into the row's two text views.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThirdPartyLibraryItemBinding

class ThirdPartyLicenseViewHolder(private val binding: ThirdPartyLibraryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(name: String, license: String) = with(binding) {
        nameText.text = name
        licenseText.text = license
    }
}
