/*
 * ViewPager adapter that creates one image fragment for each GalleryImage, in list order.
 * Fragments are created lazily by position, and getItemPosition maps an image name back to its
 * index.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.fragment.newInstanceOfImageFragment

class GalleryFragmentStatePagerAdapter(fm: FragmentManager?, private val galleryImageList: List<GalleryImage>) :
    FragmentStatePagerAdapter(fm!!) {

    override fun getCount() = galleryImageList.size

    override fun getItem(position: Int): Fragment = newInstanceOfImageFragment(galleryImageList[position])

    // Falls back to the first position when no image has the given name
    override fun getItemPosition(item: Any): Int {
        val imageName = item as String
        // indexOfFirst gives -1 when nothing matches, and coerceAtLeast(0) turns that into 0. With
        // duplicate names, the first match wins.
        return galleryImageList.indexOfFirst {
            it.imageName == imageName
        }.coerceAtLeast(0)
    }
}
