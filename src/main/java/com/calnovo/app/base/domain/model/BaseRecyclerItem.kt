package com.calnovo.app.base.domain.model

/**
 * A single child of a [BaseItem] list, identified by its issue and publication.
 */
open class BaseRecyclerItem(
    open var issueId: Int,
    open var publicationId: Int
)
