/*
 * Shows a RecyclerView of sign-in options, one row per entry of authOptions. Each entry is an
 * integer id that is also used as the row's view type. onCreateViewHolder turns that id into a
 * concrete auth view and falls back to a plain button for ids it does not know. onBindViewHolder
 * only restyles button rows, so the first row can look different from the rest.
 * getButtonPositionByType lets callers find the row that holds a given option.
 */
package authoptions

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.profile.account.base.presentation.custom.AuthOptionsListener
import com.calnovo.app.profile.account.base.presentation.custom.AuthButtonActionsListener
import com.calnovo.app.profile.account.base.presentation.customview.AuthItemViewHolder
import com.calnovo.app.profile.account.base.presentation.customview.AuthButtonView
import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel
import com.calnovo.app.profile.account.loginservices.auth0.Auth0LoginServiceView
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginButtonView
import com.calnovo.app.profile.account.loginservices.facebook.components.FacebookLoginButtonView
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhPartialSignInButton
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhSignInButton
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaAlreadyHaveAccountComponent
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignInComponent
import com.calnovo.app.profile.account.loginservices.gigya.components.GigyaSignUpComponent
import com.calnovo.app.profile.account.loginservices.readerclause.presentation.ReaderClauseAuthView
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithAuthSignUpLabel
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginButton
import com.calnovo.app.profile.account.loginservices.zenith.presentation.ZenithLoginLabel

class AuthOptionsAdapter(
    private val context: Context,
    private val authOptions: List<Int>,
    private val authButtonActionsListener: AuthOptionsListener,
    private val trackingParamSourceScreen: String
) : RecyclerView.Adapter<AuthItemViewHolder>() {

    /**
     * Duplicate ids in authOptions give duplicate rows, and those rows share one view type.
     */
    override fun getItemCount(): Int = authOptions.size

    override fun getItemViewType(position: Int): Int = authOptions[position]

    /**
     * Recycled holders are rebound, so the style is set again on every bind and never kept from an
     * earlier position.
     */
    override fun onBindViewHolder(holder: AuthItemViewHolder, position: Int) {
        with(holder.itemView) {
            // when checks its branches in order, so these two types skip restyling even if they
            // also extend AuthButtonView.
            when (this) {
                is FacebookLoginButtonView,
                is NNAuthLabel -> {
                    // Leaves only the with block, so binding does nothing for these rows.
                    return@with
                }
                is AuthButtonView -> {
                    // Only the row at position 0 gets true: with authOptions [8, 0, 11], the view
                    // for id 8 gets true and the view for id 11 gets false.
                    changeBackgroundStyle(position == 0)
                }
            }
        }
    }

    // View types are the auth option ids held in authOptions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthItemViewHolder =
        AuthItemViewHolder(
            itemView = when (viewType) {
                // Ids 3, 4 and 6, and any other value not listed, fall to the else branch and get
                // an unstyled AppCompatButton.
                0 -> ZenithLoginButton(context, trackingParamSourceScreen)
                // The listener must also implement AuthButtonActionsListener, or this cast throws
                // ClassCastException when a row with id 1 is created.
                1 -> FacebookLoginButtonView(
                    context,
                    authButtonActionsListener as AuthButtonActionsListener,
                    trackingParamSourceScreen
                )
                2 -> Auth0LoginButtonView(context, trackingParamSourceScreen)
                5 -> Auth0LoginServiceView(context, trackingParamSourceScreen)
                7 -> FhPartialSignInButton(context, trackingParamSourceScreen)
                8 -> ZenithLoginLabel(context, trackingParamSourceScreen)
                9 -> ZenithAuthSignUpLabel(context, trackingParamSourceScreen)
                10 -> FhSignInButton(context, trackingParamSourceScreen)
                11 -> GigyaSignInComponent(context, trackingParamSourceScreen)
                12 -> GigyaAlreadyHaveAccountComponent(
                    context,
                    trackingParamSourceScreen
                )
                13 -> GigyaSignUpComponent(context, trackingParamSourceScreen)
                14 -> ReaderClauseAuthView(context, trackingParamSourceScreen)
                else -> AppCompatButton(context)
            }
        )

    /**
     * Linear scan that returns the first matching index, or -1 when the id is absent. For example,
     * with [8, 0, 11], type 11 gives 2 and type 1 gives -1.
     */
    fun getButtonPositionByType(type: Int): Int {
        for (i in authOptions.indices) {
            if (type == authOptions[i]) {
                return i
            }
        }
        return -1
    }
}
