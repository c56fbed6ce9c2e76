/*
 * Adapts a list of Region objects for a spinner, with one layout resource for both the closed item
 * and the drop-down rows, each row showing the region's name.
 */
package com.calnovo.app.purchases.addpaymentmethod.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import region.Region

internal class RegionSpinnerAdapter(context: Context, private val resource: Int,
    private val regions: List<Region>) : ArrayAdapter<Region>(
        context, resource, regions) {

    /**
     * Both overrides delegate to bindView, so the selected item and the open list rows look the
     * same.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            bindView(regions[position], convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            bindView(regions[position], convertView, parent)

    private fun bindView(region: Region, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row if there is one, otherwise inflates a new one
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        (view as TextView).text = region.name
        return view
    }
}
