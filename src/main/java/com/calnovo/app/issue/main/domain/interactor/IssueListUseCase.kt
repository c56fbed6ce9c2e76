/*
 * Contract for loading one page of a list's issues as a suspending call.
 */
package com.calnovo.app.issue.main.domain.interactor

import app.issue.model.Issue

interface IssueListUseCase {
    suspend fun getIssues(listId: String?, page: Int, pageSize: Int, filter: String?, date: Long): List<Issue>
}
