/*
 * Shows an issue cover at full size with the publication name as the toolbar title. Callers build
 * the launch intent with getCallingIntent, which stores both strings as extras under private keys
 * that the Bundle helpers read back. onCreate first inflates the binding and sets it as the
 * content view, then sets up the toolbar from that layout, and finally loads the cover image.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toCoverUrl
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.ui.binding.IssueCoverBinding

/**
 * Expanded Activity of Issue Cover.
 */
class IssueCoverActivity : IssueCoverActivityBase() {
  private lateinit var toolbar: CalnovoToolbar
  private lateinit var issueCoverActivity: IssueCoverBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getViews()
    setData()
  }

  private fun getViews() {
    issueCoverActivity = IssueCoverBinding.inflate(layoutInflater)
    setContentView(issueCoverActivity.root)
    setToolbar()
  }

  private fun setData() {
    // A missing bundle or key yields an empty string, which is still passed through toCoverUrl to
    // loadImage.
    val coverUrl = intent.extras?.getIssueCoverImage() ?: ""
    issueCoverActivity.coverImageview.loadImage(coverUrl.toCoverUrl())
  }

  private fun setToolbar() {
    val publicationName = intent.extras?.getPublicationName() ?: ""

    // Only works after setContentView in getViews, because the toolbar is looked up in the
    // inflated layout.
    toolbar = findViewById(R.id.toolbar)
    toolbar
      .attach(this)
      .setHomeAsUp(true)
      .setTitleVisible(true)
      .setTitle(publicationName)
  }

  companion object {

    const val REQUEST_CODE_ISSUE_COVER = 1020

    private const val EXTRA_PUBLICATION_NAME = "PUBLICATION_NAME"
    private const val EXTRA_ISSUE_COVER_IMAGE = "ISSUE_COVER_IMAGE"

    /**
     * Generate IssueCoverActivity intent.
     */
    fun getCallingIntent(
      context: Context,
      publicationName: String,
      issueCoverImage: String,
    ): Intent =
      Intent(context, IssueCoverActivity::class.java).apply {
        putExtra(EXTRA_PUBLICATION_NAME, publicationName)
        putExtra(EXTRA_ISSUE_COVER_IMAGE, issueCoverImage)
      }

    /**
     * The getString default covers a bundle that lacks the key.
     */
    private fun Bundle.getPublicationName(): String = this.getString(EXTRA_PUBLICATION_NAME, "")

    private fun Bundle.getIssueCoverImage(): String = this.getString(EXTRA_ISSUE_COVER_IMAGE, "")
  }
}
