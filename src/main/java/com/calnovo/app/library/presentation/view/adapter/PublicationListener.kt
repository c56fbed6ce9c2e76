/*
 * Callback for a tap on a grouped publication row.
 */
package com.calnovo.app.library.presentation.view.adapter

interface PublicationListener {
    fun onPublicationItemClicked(publicationId: Int, publicationName: String)
}
