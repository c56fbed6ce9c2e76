package mappers

import app.cydenex.model.Cydenex
import com.calnovo.database_app.model.ddo.CydenexInfoResponse

/**
 * The stored cydenex row as the app's Cydenex; missing texts become empty strings.
 */
fun CydenexInfoResponse.toNewsstandInfo(): Cydenex = Cydenex(
    id = id,
    projectId = projectId,
    type = type,
    name = name.orEmpty(),
    internalName = internalName.orEmpty(),
    catalogId = catalogId,
    currencyCode = currencyCode.orEmpty(),
    localeCode = localeCode.orEmpty(),
    languageCode = languageCode.orEmpty()
)
