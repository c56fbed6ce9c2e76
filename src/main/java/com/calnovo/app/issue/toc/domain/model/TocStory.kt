package com.calnovo.app.issue.toc.domain.model

/**
 * A TOC story as the lists and the magazine profile read it; the mapper builds it as TocStory2.
 */
typealias TocStory = app.issue.toc.model.TocStory2
