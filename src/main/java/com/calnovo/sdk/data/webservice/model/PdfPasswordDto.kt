/*
 * Reads the PDF password list from a response wrapped in a data object and turns absent values
 * into empty ones.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PdfPasswordResponseDto(
    @SerializedName("data") val data: PdfPasswordDto?,
)

data class PdfPasswordDto(
    @SerializedName("pdf_password") val pdfPassword: List<String>?,
)

/**
 * A response without data carries no password.
 */
fun PdfPasswordResponseDto.toPdfPassword(): PdfPasswordDto = data ?: PdfPasswordDto(null)

/**
 * Returns an empty list for null and the receiver itself otherwise, without copying it.
 */
fun List<String>?.toList(): List<String> = this ?: emptyList()
