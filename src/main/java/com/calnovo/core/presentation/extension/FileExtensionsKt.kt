/*
 * Converts a file to its java.net URI string and passes it to toUri.
 */
package com.calnovo.core.presentation.extension

import java.io.File

fun File.fileToUri() = this.toURI().toString().toUri()
