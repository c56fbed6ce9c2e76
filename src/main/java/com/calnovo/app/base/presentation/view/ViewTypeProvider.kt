/*
 * Lets an object report the integer view type it is shown with.
 */
package com.calnovo.app.base.presentation.view

interface ViewTypeProvider {
    val viewType: Int
}
