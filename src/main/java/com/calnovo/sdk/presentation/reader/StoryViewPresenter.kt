/*
 * Presenter for the story reader screen that turns reader events from the view and its web view
 * into data loads, navigation and view updates. The current story is held in storyViewItem, set
 * through setStoryViewItem. Its runtime type picks the path: a local issue page, or a downloaded
 * featured or preview article. Work runs through launchTask on the injected dispatchers, and
 * results come back in onSuccess or onError callbacks that drive the view. The metered paywall
 * entity delivered by onMeteredPaywallLoaded is kept and affects how a later article download is
 * requested.
 */
package com.calnovo.sdk.presentation.reader

import android.net.Uri
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.ArticleInteractor
import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.presentation.utils.StringUtils
import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException
import javax.inject.Inject

/**
 * Log tag shared by every Log call in this file, taken from the presenter's simple class name.
 */
private val TAG = StoryViewPresenter::class.java.simpleName

class StoryViewPresenter @Inject constructor(
  private val view: StoryViewContract.View,
  private val interactor: StoryViewInteractor,
  private val sdkNavigator: SdkNavigator,
  private val fileSystemRepository: FileSystemRepository,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers,
  private val articleInteractor: ArticleInteractor,
) : StoryViewContract.ViewActions, ReaderWebView.ReaderWebViewListener {

  /**
   * Last value passed to onMeteredPaywallLoaded, which may be null; loadArticle only checks
   * whether it is non-null.
   */
  private var meteredPaywallEntity: MeteredPaywallEntity? = null

  /**
   * Story currently shown; it must be set before loadStory, onGalleryClicked or a hyperlink event,
   * because those dereference it with !!.
   */
  private var storyViewItem: BaseStoryViewItem? = null

  /**
   * Builds one gallery entry by looking up stored image rows for this issue, story and URL. When
   * several rows match, the last one wins.
   */
  private fun createGalleryImageItem(imageUrl: String): GalleryImage {
    var firstImageUrl = ""
    var imageLocalUrl = ""
    try {
      for (stories in interactor.getStoryImageByImageUrl(
        storyViewItem!!.issueId,
        storyViewItem!!.storyId,
        imageUrl,
      )) {
        // Both local paths get the same value, the story directory plus the file name taken from
        // the row's URL.
        firstImageUrl = getImageLocalUrl(stories)
        imageLocalUrl = getImageLocalUrl(stories)
      }
    } catch (sqle: SQLException) {
      // On a database or URL error the paths stay empty, or keep the value from a row read
      // earlier, and the entry is still returned.
      Log.e(TAG, "Error generating gallery", sqle)
    } catch (mue: MalformedURLException) {
      Log.e(TAG, "Error generating gallery", mue)
    }
    return GalleryImage(getImageNameFromUrl(imageUrl), imageUrl, firstImageUrl, imageLocalUrl)
  }

  /**
   * Reports whether any entry's second component, the image URL given to GalleryImage, contains
   * the name as a substring. For example, "photo1" also matches ".../photo10.jpg".
   */
  private fun galleryImageListContains(imageName: String, galleryImageList: List<GalleryImage>): Boolean {
    var containsImage = false
    for ((_, imagePointer) in galleryImageList) {
      if (imagePointer.contains(imageName)) {
        containsImage = true
        break
      }
    }
    return containsImage
  }

  /**
   * Produces one GalleryImage per stored row, in row order. Each row triggers another database
   * lookup through createGalleryImageItem.
   */
  private fun generateGalleryImages(imageList: List<StoriesImageTable>): List<GalleryImage> {
    val imageUrlList = mutableListOf<GalleryImage>()
    for (stories in imageList) {
      val galleryImageItem = createGalleryImageItem(stories.imageUrl)
      imageUrlList.add(galleryImageItem)
    }
    return imageUrlList
  }

  /**
   * Local path layout is storyDir/fileName, where storyDir comes from the current story's
   * publication, issue and story ids. URL() throws MalformedURLException for a bad imageUrl, and
   * the caller catches it.
   */
  private fun getImageLocalUrl(stories: StoriesImageTable): String {
    val fileName = fileSystemRepository.getFileNameFromUrl(URL(stories.imageUrl))
    val publicationId = storyViewItem!!.publicationId
    val issueId = storyViewItem!!.issueId
    val storyId = storyViewItem!!.storyId
    val storyDir = fileSystemRepository.getStoryDir(publicationId, issueId, storyId)
    return storyDir.path + "/" + fileName
  }

  /**
   * Returns an empty string when the URL has no last path segment or splitting fails, and callers
   * treat that empty result as a case of its own.
   */
  private fun getImageNameFromUrl(imageUrl: String): String {
    var result = ""
    try {
      val uri = Uri.parse(imageUrl)
      val segmentName = uri.lastPathSegment
      // The delimiter is matched as literal text, not as a regular expression
      result = segmentName!!.split("\\.").toTypedArray()[0]
    } catch (npe: NullPointerException) {
      Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
    } catch (iob: IndexOutOfBoundsException) {
      Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
    }
    return result
  }

  /**
   * Runs in order: download the article only if it is not already stored, then resolve its URL.
   * The download's boolean argument is true when a metered paywall was reported earlier. This
   * method does not show the loading indicator itself.
   */
  private fun loadArticle(
    storyViewItem: BaseStoryViewItem,
    storyType: StoryType,
  ) {
    launchTask(
      {
        if (
          !articleInteractor.isArticleDownloaded(
            storyViewItem.publicationId,
            storyViewItem.issueId,
            storyViewItem.storyId,
          )
        ) {
          articleInteractor.getArticleData(
            storyViewItem.issueId,
            storyViewItem.storyId,
            meteredPaywallEntity != null,
          )
        }
        interactor.getStoryUrl(
          storyType,
          storyViewItem.publicationId,
          storyViewItem.issueId,
          storyViewItem.storyId,
        )
      },
      onSuccess = { url ->
        view.loadStory(
          pageName = url,
          theme = interactor.getReaderThemeFromPreferences(),
          fontSize = interactor.getFontSizeFromPreferences(),
        )
        view.hideLoading()
        when (storyType) {
          // Only preview articles show the shadow overlay; featured articles hide it.
          StoryType.PREVIEW -> view.showShadowPreviewArticle()
          else -> view.hideShadowPreviewArticle()
        }
      },
      onError = { exception ->
        Log.w(TAG, exception.message ?: "Article has not been loaded")
        view.hideLoading()
      },
      coroutineDispatchers = calnovoCoroutineDispatchers,
    )
  }

  /**
   * Issue pages are never downloaded here; a story missing on disk throws ContentError, so onError
   * only logs and no page loads.
   */
  private fun loadIssuePage(storyViewItem: StoryViewItem) {
    view.showLoading()
    launchTask(
      {
        if (!interactor.isStoryDownloaded(storyViewItem.publicationId, storyViewItem.issueId, storyViewItem.storyId)) {
          throw ContentError("Story ${storyViewItem.storyId} not downloaded")
        }
        interactor.getStoryUrl(
          StoryType.ISSUE_PAGE,
          storyViewItem.publicationId,
          storyViewItem.issueId,
          storyViewItem.storyId,
        )
      },
      onSuccess = {
        view.loadStory(
          pageName = it,
          theme = interactor.getReaderThemeFromPreferences(),
          fontSize = interactor.getFontSizeFromPreferences(),
        )
        view.hideLoading()
      },
      onError = { Log.w(TAG, it.message ?: "") },
      coroutineDispatchers = calnovoCoroutineDispatchers,
    )
  }

  /**
   * An explicit theme takes priority over the stored preference. Any theme outside the four listed
   * leaves the background unchanged.
   */
  private fun setViewsViewMode(theme: ReaderTheme? = null) {
    val backgroundColor = theme ?: interactor.getReaderThemeFromPreferences()
    when (backgroundColor) {
      ReaderTheme.LIGHT -> view.setViewsViewMode(android.R.color.white)
      ReaderTheme.SEPIA -> view.setViewsViewMode(R.color.zsdk_sepia_mode_bkg)
      ReaderTheme.GREY -> view.setViewsViewMode(R.color.zsdk_grey_mode_bkg)
      ReaderTheme.DARK -> view.setViewsViewMode(android.R.color.black)
      else -> {}
    }
  }

  /**
   * Applies the background first, then dispatches on the item's runtime type. The casts are needed
   * because a mutable property cannot be smart-cast. A null or unknown item loads nothing.
   */
  override fun loadStory() {
    setViewsViewMode()
    when (storyViewItem) {
      is StoryViewItem -> {
        loadIssuePage(storyViewItem as StoryViewItem)
      }
      is ArticleViewItem -> {
        loadArticle(storyViewItem as ArticleViewItem, StoryType.FEATURED)
      }
      is PreviewArticleViewItem -> {
        loadArticle(storyViewItem as PreviewArticleViewItem, StoryType.PREVIEW)
      }
    }
  }

  /**
   * Rotation is blocked while the definition bottom sheet is open and allowed again once it
   * closes.
   */
  override fun onDefinitionBSClosed() = view.allowRotation()

  override fun onDefinitionBSOpened() = view.blockRotation()

  /**
   * Only issue-page stories have galleries; the list is built off the main path and then matched
   * against the clicked URL.
   */
  override fun onGalleryClicked(url: String) {
    if (storyViewItem is StoryViewItem) {
      launchTask(
        {
          generateGalleryImages(
            interactor.getImageList(storyViewItem!!.issueId, storyViewItem!!.storyId),
          )
        },
        onSuccess = { galleryImageList ->
          val imageUrl = getImageNameFromUrl(url)
          if (!StringUtils.isEmptyOrNull(imageUrl) &&
            galleryImageListContains(imageUrl, galleryImageList)
          ) {
            // Opens at the named image when it is found in the list.
            sdkNavigator.navigateToGalleryActivity(
              galleryImageList,
              imageUrl,
            )
          } else if (StringUtils.isEmptyOrNull(imageUrl) && !galleryImageList.isEmpty()) {
            // With no usable name, the gallery still opens, unnamed, as long as it has images. A
            // name that is present but not found falls through to the error.
            sdkNavigator.navigateToGalleryActivity(
              galleryImageList,
              imageUrl,
            )
          } else {
            view.showUnexpectedError()
            Log.e(TAG, "Error opening gallery: imageName not found")
          }
        },
        onError = { exception ->
          view.showUnexpectedError()
          Log.e(TAG, "Error opening gallery", exception)
        },
        coroutineDispatchers = calnovoCoroutineDispatchers,
      )
    }
  }

  override fun onHyperLinkClickedEvent(url: String) {
    // Only non-empty absolute URLs are opened and tracked; relative links are ignored.
    if (!StringUtils.isEmptyOrNull(url) && StringUtils.isAbsoluteUrl(url)) {
      sdkNavigator.navigateToUrl(url)
      view.trackClickReaderHyperlink(
        storyViewItem!!,
        view.getCurrentStoryIndex(),
        url,
        ReadMode.TEXT,
        false,
      )
    }
  }

  override fun onHyperLinkMailToClickedEvent(mailTo: String) {
    val recipient = mailTo.split("mailto:").toTypedArray()[1]
    if (StringUtils.isEmail(recipient)) {
      sdkNavigator.sendEmailToRecipients(recipient)
    }
  }

  override fun onLoadingError() = view.hideLoading()

  /**
   * Stores the entity even when it is null, so a null clears the paywall flag for the next
   * loadArticle. The header appears only when both the entity and the item are present.
   */
  override fun onMeteredPaywallLoaded(
    meteredPaywallEntity: MeteredPaywallEntity?,
    storyViewItem: BaseStoryViewItem?,
    sourceScreen: String,
  ) {
    this.meteredPaywallEntity = meteredPaywallEntity
    if (meteredPaywallEntity != null && storyViewItem != null) {
      view.showFreeArticlesAvailableHeader(
        meteredPaywallEntity,
        storyViewItem.publicationId,
        storyViewItem.issueId,
        sourceScreen,
      )
    } else {
      view.hideFreeArticlesAvailableHeader()
    }
  }

  override fun onScroll() = view.onScrollHtmlBody()

  override fun onScrollEndReached() {
    // Only featured articles show and track the conversion box at the end of the scroll; previews
    // and issue pages do nothing.
    when (storyViewItem) {
      is ArticleViewItem -> {
        view.showConversionBox(storyViewItem as ArticleViewItem)
        view.trackConversionBoxOpened(storyViewItem as ArticleViewItem)
      }
    }
  }

  /**
   * Updates only the surrounding views' background; the theme passed to the web page is read from
   * preferences when a story loads.
   */
  override fun onThemeChanged(newTheme: ReaderTheme) = setViewsViewMode(newTheme)

  override fun onWebViewClicked() = view.onWebViewClicked()

  /**
   * Call this before any load or click handling; passing null makes later !! uses throw.
   */
  fun setStoryViewItem(storyViewItem: BaseStoryViewItem?) {
    this.storyViewItem = storyViewItem
  }
}
