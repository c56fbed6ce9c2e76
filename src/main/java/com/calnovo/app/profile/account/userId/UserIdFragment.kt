/*
 * Shows one profile row titled with the id held by UserIdViewModel, inside a Compose view built
 * with the app theme. Reading the view model's state during composition makes the row redraw when
 * that id changes.
 */
package com.calnovo.app.profile.account.userId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calnovo.app.profile.main.presentation.components.ProfileItemRow
import com.calnovo.styles.createComposeViewWithCalnovoTheme

class UserIdFragment : UserIdHiltFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeViewWithCalnovoTheme {
            UserIdScreen()
        }
    }
}

@Composable
private fun UserIdScreen() {
    // viewModel() returns the instance kept for this owner, so recomposition does not repeat its
    // analytics call or id loading.
    val model: UserIdViewModel = viewModel()
    Column {
        ProfileItemRow(
            title = model.userId
        )
    }
}
