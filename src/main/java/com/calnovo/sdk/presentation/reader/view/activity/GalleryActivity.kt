/*
 * Shows a full-screen, swipeable pager of the images passed in the launch intent, with a "page of
 * total" counter and close controls. onCreate depends on its order: getExtras fills the image list
 * and optional start image name, setViews inflates the binding, and setData needs both to build
 * the adapter, counter and start page. The stored reader brightness is applied last. onResume
 * keeps the screen on and sets full-screen UI flags every time the activity returns to the
 * foreground.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkActivityGalleryBinding
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.adapter.GalleryFragmentStatePagerAdapter
import com.calnovo.sdk.presentation.setScreenBrightness
import java.util.ArrayList
import javax.inject.Inject

class GalleryActivity : Hilt_GalleryActivity() {

    private lateinit var galleryImageList: ArrayList<GalleryImage>
    private lateinit var galleryActivity: ZsdkActivityGalleryBinding
    private var imageId: String? = null
    @Inject lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
        setViews()
        setData()
        setupScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    private fun getExtras() {
        // galleryImageList is only assigned when the intent has extras, and setData reads it, so
        // the activity must be started with extras.
        intent.extras?.apply {
            imageId = intent.getStringExtra("EXTRA_IMAGE_NAME")
            galleryImageList =
                intent.getParcelableArrayListExtra<GalleryImage>("EXTRA_GALLERY_IMAGE_LIST") as ArrayList<GalleryImage>
        }
    }

    private fun setData() {
        val adapter = GalleryFragmentStatePagerAdapter(
            supportFragmentManager, galleryImageList
        )
        galleryActivity.viewPager.adapter = adapter
        galleryActivity.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so selecting position 2 of 5 images formats the string
                // with 3 and 5.
                galleryActivity.tvNumPages.text = getString(
                    R.string.photo_gallery_left, position + 1,
                    galleryActivity.viewPager.adapter?.count
                )
            }
        })
        // The listener only fires on a page change, so the first page's counter, 1 of the total,
        // is set here directly.
        galleryActivity.tvNumPages.text = getString(
            R.string.photo_gallery_left, 1,
            galleryActivity.viewPager.adapter?.count
        )
        // A null or empty name keeps the first page. Because the listener was added above, moving
        // to the looked-up position also updates the counter through onPageSelected.
        if (imageId != null && imageId!!.isNotEmpty()) {
            galleryActivity.viewPager.currentItem = adapter.getItemPosition(imageId!!)
        }
    }

    private fun setViews() {
        galleryActivity = ZsdkActivityGalleryBinding.inflate(layoutInflater)
        setContentView(galleryActivity.root)
        galleryActivity.tvCloseText.setOnClickListener { finish() }
        galleryActivity.ivCloseButton.setOnClickListener { finish() }
    }

    private fun setupScreenBrightness() {
        // -1 marks that no brightness is stored; setScreenBrightness is then not called and the
        // window keeps its current brightness.
        val brightness = sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
        if (brightness != -1) {
            setScreenBrightness(brightness)
        }
    }
}
