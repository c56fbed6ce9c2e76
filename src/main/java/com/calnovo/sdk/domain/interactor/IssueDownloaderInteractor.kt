/*
 * Builds a download request for an issue in two steps and hands finished requests to the download
 * service. getDownloadIssueRequest fetches the issue details and then the content metadata on the
 * IO dispatcher, maps some access errors, and passes both results to handleResponse.
 * handleResponse checks for a pending cancel and for usable content before building the request
 * through the factory. The two id lists form shared state: an id is registered when a request
 * starts, cancelDownload marks it only while it is registered, and either handleResponse or the
 * failure path clears it.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IssueDownloaderInteractor(
    private val issueRepository: IssueRepository,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val pdfPasswordRepository: PdfPasswordRepository
) {
    /**
     * Ids whose cancel arrived while their request was in flight; each mark is consumed at most
     * once, by shouldCancelDownload or by the failure path.
     */
    private val issuesPendingToCancel = ArrayList<Int>()
    /**
     * Ids with a request in progress; the same id can appear twice if two requests overlap, and
     * each removal takes out only one occurrence.
     */
    private val issuesBeingDownloaded = ArrayList<Int>()

    /**
     * Registers the id first so that a cancelDownload made during the network calls is recorded
     * and then acted on in handleResponse.
     */
    suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest {
        issuesBeingDownloaded.add(issueId)

        val issueDetailsDto: IssueDetailsDto
        val issueMetadataDto: IssueMetadataDto
        try {
            issueDetailsDto = withContext(Dispatchers.IO) {
                issueRepository.getIssueDetail(userRepository.getCydenexId(), issueId)
            }

            // Runs only after the detail call returns; a failure there skips this call.
            issueMetadataDto = withContext(Dispatchers.IO) {
                try {
                    // A stored user id of -1 is sent as null, so the content request then carries
                    // no user.
                    issueRepository.getIssueContent(
                        cydenexId = userRepository.getCydenexId(),
                        issueId = issueId,
                        userId = if (userRepository.getUserId() != -1L) userRepository.getUserId() else null
                    )
                } catch (exception: CalnovoException) {
                    when (exception) {
                        is CalnovoErrorType.ApiError -> {
                            // Only HTTP 400 and 403 become AccessDenied with the user id as text;
                            // every other API error and every non-API error is rethrown unchanged.
                            if (exception.httpCode == 400 || exception.httpCode == 403) {
                                throw CalnovoErrorType.AccessDenied(userId = userRepository.getUserId().toString())
                            }

                            throw exception
                        }
                        else -> {
                            throw exception
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            // Clears both lists on any failure, including cancellation of the coroutine, so a
            // stale cancel mark cannot abort a later request for the same issue.
            removeFromDownloadingList(issueId)
            issuesPendingToCancel.remove(issueId)
            throw exception
        }

        // The password is requested only when the issue has a PDF and the publication allows PDFs,
        // and before handleResponse, so it is fetched even if the request is then cancelled or
        // rejected.
        if (issueDetailsDto.hasPdf && issueDetailsDto.publication.isAllowPdf) {
            pdfPasswordRepository.getPdfPassword(issueId)
        }

        return handleResponse(issueDetailsDto, issueMetadataDto)
    }

    suspend fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation {
        return downloadServiceInteractor.downloadIssue(downloadIssueRequest)
    }

    /**
     * Has no effect once handleResponse has removed the id, so a late cancel does not stop
     * downloadIssue.
     */
    suspend fun cancelDownload(issueId: Int) {
        if (issuesBeingDownloaded.contains(issueId)) {
            issuesPendingToCancel.add(issueId)
        }
    }

    private fun handleResponse(
        issueInformationDto: IssueDetailsDto,
        issueMetadataDto: IssueMetadataDto
    ): DownloadIssueRequest {
        val issueId = issueInformationDto.id

        removeFromDownloadingList(issueId)
        // Runs after the id is removed, so a cancelled request still leaves the downloading list.
        shouldCancelDownload(issueId)

        val hasPdf = issueInformationDto.hasPdf
        val hasXml = issueInformationDto.hasXml
        val allowPdf = issueInformationDto.publication.isAllowPdf
        val allowXml = issueInformationDto.publication.isAllowXml

        // Rejects the issue when neither format is both present and allowed, e.g. hasPdf true,
        // allowPdf false, hasXml false.
        if ((!hasPdf || !allowPdf) && (!hasXml || !allowXml)) {
            throw CalnovoErrorType.ContentError(message = "Metadata is not valid")
        }

        // A null page list passes this check; only a non-null empty list fails.
        if (hasPdf && allowPdf && issueMetadataDto.pages?.isEmpty() == true) {
            throw CalnovoErrorType.ContentError(message = "PDF is empty.")
        }

        if (hasXml && allowXml && issueMetadataDto.stories?.isEmpty() == true) {
            throw CalnovoErrorType.ContentError(message = "XML is empty.")
        }

        // The legacy database is chosen only when binding equals 1, and the auth type is always
        // USER.
        return downloadIssueRequestFactory.create(
            publicationId = issueInformationDto.publication.id,
            issueId = issueInformationDto.id,
            legacyIssueId = issueInformationDto.legacyIssueId,
            publicationName = issueInformationDto.publication.name,
            issueName = issueInformationDto.name,
            coverUrl = issueInformationDto.coverImage,
            publishDate = issueInformationDto.publishDate,
            hasPdfLatestVersion = issueInformationDto.hasPdf,
            hasXmlLatestVersion = issueInformationDto.hasXml,
            allowPdf = issueInformationDto.publication.isAllowPdf,
            allowXml = issueInformationDto.publication.isAllowXml,
            pageDtoList = issueMetadataDto.pages,
            storyDtoList = issueMetadataDto.stories,
            sectionsDtoList = issueMetadataDto.sections,
            adsDtoList = issueMetadataDto.ads,
            useLegacyDatabase = issueInformationDto.binding == 1,
            sdkUserId = userRepository.getUserId(),
            sdkUserAuthType = UserRepositoryImpl.SdkUserAuthType.USER.value
        )
    }

    private fun removeFromDownloadingList(issueId: Int) {
        if (issuesBeingDownloaded.contains(issueId)) {
            val indexOfIssue = issuesBeingDownloaded.indexOfFirst { it == issueId }
            if (indexOfIssue != -1) {
                issuesBeingDownloaded.removeAt(indexOfIssue)
            }
        }
    }

    private fun shouldCancelDownload(issueId: Int) {
        if (issuesPendingToCancel.contains(issueId)) {
            val indexOfIssue = issuesPendingToCancel.indexOfFirst { it == issueId }
            if (indexOfIssue != -1) {
                issuesPendingToCancel.removeAt(indexOfIssue)
            }
            // The pending mark is removed before throwing, so a single cancel aborts only one
            // request.
            throw CalnovoErrorType.CancellationException(message = "Download has been canceled")
        }
    }
}
