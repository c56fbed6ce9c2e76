/*
 * Declares the mapping contract: build an IssueDetail from an issue response plus its publication
 * response, and turn a domain Subscription back into a SubscriptionDto.
 */
package com.calnovo.app.issue.entitlements.mapper

import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.SubscriptionDto
import app.issue.model.IssueDetail
import app.subscription.model.Subscription

interface IssueMapper {

    suspend fun mapToIssueDetailView(dto: IssueDetailsDto, publicationDto: PublicationDetailsDto): IssueDetail

    fun mapToSubscriptionDto(subscription: Subscription): SubscriptionDto
}
