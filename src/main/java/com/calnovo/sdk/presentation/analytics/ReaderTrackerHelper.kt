/*
 * Sends reader analytics events through Analytics.logEvent. Event names and parameter keys are
 * read from string resources. Each track method starts from a fresh map holding publication id,
 * issue id and reading mode, then adds its own entries. Because the map is a HashMap, a key that
 * is put again simply overwrites the earlier value. getIssueCompleteInformationRelatedTrackParams
 * builds a separate map carrying names as well as ids.
 */
package com.calnovo.sdk.presentation.analytics

import app.analytics2.Analytics
import android.content.Context
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class ReaderTrackerHelper {

    companion object {

        fun trackActionReaderOpening(context: Context, issueInformation: IssueInformation) {
            // Publication id and issue id are already present from the base map. Putting them
            // again here overwrites them with the same values.
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            params[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName.toString()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_action_reader_opening), params)
        }

        fun trackActionReaderClosing(context: Context, issueInformation: IssueInformation, readMode: ReadMode) {
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            // This replaces the mode derived from lastReaderMode with the passed ReadMode's
            // toString. The closing event therefore reports the enum text, not the pdf or text
            // resource string.
            params[context.getString(R.string.zsdk_an_param_reading_mode)] = readMode.toString()
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_id)] = issueInformation.issueId.toString()
            params[context.getString(R.string.zsdk_an_param_publication_id)] = issueInformation.publicationId.toString()
            // Reported as "true" or "false".
            params[context.getString(R.string.zsdk_an_param_finished_reading)] = issueInformation.isFinishedReading.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_action_reader_closing), params)
        }

        fun trackActionReaderSearch(context: Context, issueInformation: IssueInformation, keyword: String, numberOfResults: Int) {
            val params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation)
            params[context.getString(R.string.zsdk_an_param_publication_name)] = issueInformation.publicationName
            params[context.getString(R.string.zsdk_an_param_issue_name)] = issueInformation.issueName
            params[context.getString(R.string.zsdk_an_param_search_keyword)] = keyword
            // The result count is sent as a decimal string. The issue id still comes from the base
            // map.
            params[context.getString(R.string.zsdk_an_params_search_numresults)] = numberOfResults.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_action_reader_search), params)
        }

        /**
         * Each call returns a new map, so a caller's additions never leak into another event.
         */
        fun getIssueInformationRelatedTrackParamsWithReadingMode(context: Context, issueInformation: IssueInformation): MutableMap<String, String> =
            getIssueInformationRelatedTrackParams(context, issueInformation)
                .apply {
                    // The value is one of two resource strings, pdf mode or text mode, chosen by
                    // getReaderModeStringFrom.
                    this[context.getString(R.string.zsdk_an_param_reading_mode)] = getReaderModeStringFrom(context, issueInformation)
                }

        /**
         * This is the minimal map, holding ids only: no names and no reading mode.
         */
        fun getIssueInformationRelatedTrackParams(context: Context, issueInformation: IssueInformation): MutableMap<String, String> =
            HashMap<String, String>()
                .apply {
                    put(context.getString(R.string.zsdk_an_param_publication_id), issueInformation.publicationId.toString())
                    put(context.getString(R.string.zsdk_an_param_issue_id), issueInformation.issueId.toString())
                }

        /**
         * Adds publication and issue names beside the ids, but no reading mode.
         */
        fun getIssueCompleteInformationRelatedTrackParams(context: Context, issueInformation: IssueInformation): MutableMap<String, String> =
            HashMap<String, String>()
                .apply {
                    put(context.getString(R.string.zsdk_an_param_publication_id), issueInformation.publicationId.toString())
                    put(context.getString(R.string.zsdk_an_param_publication_name), issueInformation.publicationName)
                    put(context.getString(R.string.zsdk_an_param_issue_id), issueInformation.issueId.toString())
                    put(context.getString(R.string.zsdk_an_param_issue_name), issueInformation.issueName)
                }

        // An issue without a stored reader mode is reported as PDF mode
        private fun getReaderModeStringFrom(context: Context, issueInformation: IssueInformation): String =
            if (issueInformation.lastReaderMode == null || issueInformation.lastReaderMode == ReadMode.PDF)
                /**
                 * Any ReadMode other than PDF yields the text-mode string.
                 */
                context.getString(R.string.zsdk_an_value_pdf_mode)
            else context.getString(R.string.zsdk_an_value_text_mode)
    }
}
