/*
 * Pairs an issue's details with its publication's details; no serialized names are set here.
 */
package com.calnovo.services.model.response

data class MagazineProfileDto(
    val issueDetail: IssueDetailsDto,
    val publicationDetail: PublicationDetailsDto
)
