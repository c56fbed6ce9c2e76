/*
 * Builds the reader's list items for one issue (cover, story, ad and thank-you items), each tagged
 * with the issue's publication and issue ids. The two list builders split a story's ads by
 * comparing each ad's index with the story's own index: ads ranked lower go before the story and
 * ads ranked higher go after it. Mapping lambdas turn database rows into view items. The cover
 * mapper turns the cover URL into a local path under the issue's directory.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import java.io.File
import java.net.URL
import javax.inject.Inject

class StoryViewItemCreator @Inject constructor(
  private val fileSystemRepository: FileSystemRepository
) {

  // region List Creators
  fun createBeforeAdViewItemList(
    issueInfo: IssueInformation,
    storyTable: StoriesTable
  ): MutableList<BaseStoryViewItem> {
    val list = mutableListOf<BaseStoryViewItem>()

    // A null ads list yields an empty list, and kept ads stay in stored order. Example: for a
    // story at index 5 with ads at 3, 5 and 7, the ad at 3 goes here, 7 goes to the after list,
    // and the ad at 5 lands in neither list.
    storyTable.ads?.let { adsList ->
      adsList.forEach { ad ->
        if (ad.index < storyTable.index) {
          list.add(createAdViewItem(issueInfo, storyTable, ad))
        }
      }
    }

    return list
  }

  fun createAfterAdViewItemList(
    issueInfo: IssueInformation,
    storyTable: StoriesTable
  ): MutableList<BaseStoryViewItem> {
    val list = mutableListOf<BaseStoryViewItem>()

    // Uses a strict greater-than, so an ad whose index equals the story's is never emitted by
    // either builder.
    storyTable.ads?.let { adsList ->
      adsList.forEach { ad ->
        if (ad.index > storyTable.index) {
          list.add(createAdViewItem(issueInfo, storyTable, ad))
        }
      }
    }

    return list
  }
  // endregion

  // region Mappers to create small/singular objects
  private val getLocalCoverImagePath: (String, IssueInformation) -> String =
    { coverImage, issueInfo ->
      File(
        fileSystemRepository.getIssueDir(issueInfo.publicationId, issueInfo.issueId),
        fileSystemRepository.getFileNameFromUrl(URL(coverImage))
      ).toString()
    }

  /**
   * The cover path and the URL both come from the story's issue cover string, and parsing it with
   * URL() throws on a malformed value. The unnamed third argument is passed as 0.
   */
  val createCoverViewItem: (IssueInformation, StoriesTable) -> BaseStoryViewItem =
    { issueInfo, story ->
      CoverImageViewItem(
        publicationId = issueInfo.publicationId,
        issueId = issueInfo.issueId,
        0,
        coverImagePath = getLocalCoverImagePath(story.issue.coverImage, issueInfo),
        coverImageUrl = story.issue.coverImage
      )
    }

  /**
   * Returns the page of the first story-PDF link whose story id matches, or null when nothing
   * matches or that link has no page.
   */
  private fun getStoryPageTableById(
    storyId: Int,
    storyPdfTableList: List<StoryPdfTable>
  ): PdfTable? {
    val storyPdf = storyPdfTableList.firstOrNull { it.story?.id == storyId }
    return storyPdf?.page
  }

  /**
   * The page number and PDF id stay null when the story has no linked page. The caller supplies
   * the last-viewed flag, which is passed through unchanged.
   */
  val createStoryViewItem: (IssueInformation, StoriesTable, List<StoryPdfTable>, Boolean) -> BaseStoryViewItem =
    { issueInfo, storyTable, storyPdfTableList, lastViewedStory ->
      val pdfTable = getStoryPageTableById(storyTable.id.toInt(), storyPdfTableList)
      StoryViewItem(
        publicationId = issueInfo.publicationId,
        issueId = issueInfo.issueId,
        contentId = storyTable.storyId,
        storyId = storyTable.id.toInt(),
        pageNumber = pdfTable?.index,
        pagePdfId = pdfTable?.id,
        lastViewedStory = lastViewedStory,
        index = storyTable.index,
        thumbnail = storyTable.thumbnail,
        title = storyTable.title
      )
    }

  /**
   * The storyIndex field receives the story's id converted to Int, not its index field. The item's
   * index is the ad's own index, which is the same value the list builders compare.
   */
  val createAdViewItem: (IssueInformation, StoriesTable, AdsTable) -> BaseStoryViewItem =
    { issueInfo, storyTable, adsTable ->
      StoryAdViewItem(
        publicationId = issueInfo.publicationId,
        issueId = issueInfo.issueId,
        contentId = storyTable.storyId,
        storyIndex = storyTable.id.toInt(),
        adId = adsTable.adId,
        index = adsTable.index,
        imageUrl = adsTable.url,
        pdfUrl = adsTable.folio
      )
    }

  /**
   * The unnamed third argument is passed as 0, as in the cover item.
   */
  val createThankYouViewItem: (IssueInformation) -> BaseStoryViewItem = {
    ThankYouViewItem(
      publicationId = it.publicationId,
      issueId = it.issueId,
      0
    )
  }

  // endregion
}
