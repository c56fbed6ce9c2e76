/*
 * Draws the profile menu as a vertically scrolling column of ProfileItemRow entries, each calling
 * its own ProfileViewModel handler. The account, preferences, support and about rows are always
 * present. The GIAP migration, payment summary, favorites and cydenex rows appear only while the
 * matching model flag is true. The account title comes from the model, and the other titles come
 * from string resources. Row order in the column follows the call order below, so a new row's
 * position is set by where it is called.
 */
package com.calnovo.app.profile.main.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ten.stereophilemag.R
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow

@Composable
fun ProfileScreen(model: ProfileViewModel = viewModel()) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the only title read from the model rather than from a string resource.
        ProfileItemRow(
            title = model.getAccountTitle(),
            iconResource = R.drawable.ic_account,
            onClick = model::onAccountClick
        )

        // Uses the same title as the payment summary row below; only the icon and click handler
        // differ, so with both flags true two rows show the same text.
        if (model.showGiapMigrationInfo) {
            ProfileItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                iconResource = R.drawable.ic_restore_purchases,
                onClick = model::onGiapMigrationClick
            )
        }

        if (model.showPaymentSummary) {
            ProfileItemRow(
                title = stringResource(R.string.profile_paymentinformation),
                iconResource = R.drawable.ic_subscriptions,
                onClick = model::onPaymentSummaryClick
            )
        }

        // Favorites sits between the payment rows and preferences, and is skipped entirely while
        // the flag is false.
        if (model.showFavorites) {
            ProfileItemRow(
                title = stringResource(R.string.profile_favorites),
                iconResource = R.drawable.ic_favorite,
                onClick = model::onFavoritesClick
            )
        }

        ProfileItemRow(
            title = stringResource(R.string.profile_preferences),
            iconResource = R.drawable.ic_settings,
            onClick = model::onPreferencesClick
        )

        ProfileItemRow(
            title = stringResource(R.string.profile_support),
            iconResource = R.drawable.ic_help,
            onClick = model::onSupportClick
        )

        ProfileItemRow(
            title = stringResource(R.string.profile_about),
            iconResource = R.drawable.ic_info,
            onClick = model::onAboutClick
        )

        // This is the only row with pinned text and a remote image, taken from the model's
        // cydenex name and icon. The modifier is passed to ProfileItemRow unchanged.
        if (model.showCydenexSelector) {
            ProfileItemRow(
                title = stringResource(R.string.profile_store),
                pinnedText = model.cydenexName,
                pinnedRemoteImage = model.cydenexIcon,
                onClick = model::onCydenexSelectorClick,
                modifier = Modifier.clip(CircleShape).size(20.dp)
            )
        }
    }
}
