/*
 * Renders one selectable row for a cydenex, showing a flag, its name and a radio button, plus a
 * preview of both selection states. The caller owns the selection: the row reports taps through
 * onClick and draws whatever isSelected says. The flag comes from splitting the item's locale code
 * into country and language, which PriceFormatter turns into a drawable resource id.
 */
package com.calnovo.app.profile.newsstandselector.presentation.components

import android.util.Pair
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calnovo.styles.AppTheme
import com.calnovo.styles.CalnovoTheme
import com.calnovo.core.presentation.price.PriceFormatter
import app.cydenex.model.Cydenex

@Composable
fun CydenexSelectorRow(
    item: Cydenex,
    isSelected: Boolean,
    onClick: () -> Unit,
) {

    // Context is read from the composition before the Row because PriceFormatter needs it to
    // resolve the flag resource.
    val context = LocalContext.current

    // Clickable comes before padding in the modifier chain, so the padded area also responds to
    // taps.
    Row(
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Keyed on item, so the locale is split again only when a different cydenex is passed.
        val countryAndLanguage = remember(item) {
            item.getCountryAndLanguageCodeFromLocale()
        }

        // The flag carries the cydenex name as its description, since the image is what
        // identifies the row.
        Image(
            painter = painterResource(
                id = PriceFormatter.getFlagImageResource(
                    context,
                    countryAndLanguage.first,
                    countryAndLanguage.second
                )
            ),
            contentDescription = item.name,
            modifier = Modifier.size(16.dp)
        )

        // Weight 1 gives the name all the width left after the flag and radio button, which pushes
        // the button to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = item.name,
            style = AppTheme.typography.body1
        )

        // With a null onClick the button only reflects isSelected, and taps on it are handled by
        // the row's clickable.
        RadioButton(
            selected = isSelected,
            onClick = null,
        )

    }

}

@Composable
@Preview
fun CydenexSelectorRowPreview() {

    // Locale "es_ES" makes the flag lookup receive country "ES" and language "es".
    val item = Cydenex(
        id = 0,
        projectId = 0,
        type = 0,
        name = "Country name",
        internalName = "Country name internal",
        catalogId = 0,
        currencyCode = "EUR",
        localeCode = "es_ES",
        languageCode = "es",
    )

    CalnovoTheme {

        Surface {

            // Stacks an unselected row above a selected one so both radio states show together.
            Column {
                CydenexSelectorRow(
                    item = item,
                    isSelected = false,
                    onClick = {},
                )

                CydenexSelectorRow(
                    item = item,
                    isSelected = true,
                    onClick = {},
                )
            }

        }

    }

}

// Splits a locale code like "es_ES" into (country, language); both are empty without "_".
private fun Cydenex.getCountryAndLanguageCodeFromLocale(): Pair<String, String> {

    var countryCode = ""
    var languageCode = ""

    // A code without an underscore, such as "es", leaves both values empty, and that empty pair
    // still goes to the flag lookup.
    if (localeCode.contains("_")) {
        // For "es_ES" the split gives ["es", "ES"], so index 1 becomes the country and index 0 the
        // language; any parts after the second are ignored.
        val parts = localeCode.split("_".toRegex()).toTypedArray()
        countryCode = parts[1]
        languageCode = parts[0]
    }

    // This is android.util.Pair, so callers read the country from first and the language from
    // second.
    return Pair(countryCode, languageCode)

}
