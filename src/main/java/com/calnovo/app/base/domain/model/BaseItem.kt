/*
 * Holds each entry's children as a replaceable list, empty until set.
 */
package com.calnovo.app.base.domain.model

/**
 * A list entry whose children are shown in a horizontal recycler (issues, articles, TOC stories).
 */
abstract class BaseItem : BaseListItem() {

    open var items: List<BaseRecyclerItem> = emptyList()
}
