/*
 * Renders a list of subscription offers as tappable cards in a RecyclerView. The card layout
 * depends on the adapter-wide ValidationState: a classic price view, or a time-based view that
 * shows a free trial, a single-payment or recurrent introductory offer, or a plain price. The
 * adapter creates each view holder with the shared listener, background drawables and
 * purchase-source flag. Each bind sets colors and texts first and then attaches the click handler.
 * A tap marks the bound Subscription as selected and reports it to the listener, and
 * unselectOldOption clears the flag on every other item. Row colors follow defaultProduct, not
 * isSelected.
 */
package com.calnovo.app.issue.subscription.presentation

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import app.ui.binding.SubscriptionOptionItemBinding
import com.calnovo.core.presentation.price.PriceFormatter
import billing.PeriodFormatter
import app.issue.model.Price
import app.subscription.model.Subscription
import timber.log.Timber

/**
 * backgroundSelected and backgroundUnselected are drawable resource ids passed to
 * setBackgroundResource. isGooglePurchase decides whether prices come from displayPrice or from
 * the tax-inclusive fields.
 */
class SubscriptionOptionsAdapter(
    val data: List<Subscription>,
    val subscriptionState: ValidationState,
    val listener: SubscriptionOptionListener,
    private val backgroundSelected: Int,
    private val backgroundUnselected: Int,
    private val isGooglePurchase: Boolean
) : androidx.recyclerview.widget.RecyclerView.Adapter<SubscriptionOptionsAdapter.SubscriptionOptionViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Clears isSelected on every item that is not equal to selectedOption under Subscription's
     * equals, so an item equal to it keeps its flag. It redraws every row because any of them may
     * have changed.
     */
    fun unselectOldOption(selectedOption: Subscription) {
        data.filter { it != selectedOption }.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Every row is bound with the same subscriptionState, so all cards in one list use the same
     * layout branch.
     */
    override fun onBindViewHolder(holder: SubscriptionOptionViewHolder, position: Int) =
        holder.bindData(data[position], subscriptionState)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionOptionViewHolder =
        SubscriptionOptionViewHolder(
            listener,
            SubscriptionOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            backgroundSelected,
            backgroundUnselected,
            isGooglePurchase
        )

    class SubscriptionOptionViewHolder(
        val listener: SubscriptionOptionListener,
        private val itemViewBinding: SubscriptionOptionItemBinding,
        private val backgroundSelected: Int,
        private val backgroundUnselected: Int,
        private val isGooglePurchase: Boolean
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {

        // The third format argument is always an empty string. When currencyCode is null, amount
        // is null and is passed to getString as it is.
        private fun setTimeBasedPriceLabel(
            price: Price,
            termAmount: Int,
            termPeriod: String?
        ) {
            val amount = price.currencyCode?.let { PriceFormatter.formatPrice(it, price.regularPrice) }
            val period = PeriodFormatter.formatPeriod(termAmount, termPeriod)
            itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(
                R.string.issue_profile_time_based_price_label,
                amount,
                period, ""
            )
        }

        // Calling setOnClickListener replaces the handler left from an earlier bind of a recycled
        // view. Because the flag is set before onOptionSelected, the listener receives the item
        // already marked selected.
        private fun setViewListeners(data: Subscription) {
            itemView.setOnClickListener {
                data.isSelected = true
                listener.onOptionSelected(data)
            }
        }

        // For non-Google purchases this uses the coupon-adjusted tax-inclusive price, unlike
        // showSubscriptionWithoutOffer. A null currencyCode leaves the price text null.
        private fun setupClassicBasedSubscriptionView(subscription: Subscription) {
            itemViewBinding.tvSubscriptionDesc.text = subscription.product.description
            val displayPrice = if (isGooglePurchase) {
                subscription.price.displayPrice
            } else {
                subscription.price.taxInclusiveDisplayPriceAfterCoupon
            }
            itemViewBinding.tvSubscriptionPrice.text = subscription.price.currencyCode
                ?.let { PriceFormatter.formatPrice(it, displayPrice) }
        }

        // The default product gets the selected background with white text, and every other row
        // gets the unselected background with the secondary text color. All three text views are
        // recolored whether they are visible or not.
        private fun setupColors(data: Subscription) {
            val (background, color) = if (data.defaultProduct) {
                backgroundSelected to ContextCompat.getColor(
                    itemView.context,
                    android.R.color.white
                )
            } else {
                backgroundUnselected to ContextCompat.getColor(
                    itemView.context,
                    com.calnovo.sdk.R.color.secondaryTextColor
                )
            }
            itemViewBinding.container.setBackgroundResource(background)
            itemViewBinding.tvSubscriptionPrice.setTextColor(color)
            itemViewBinding.tvSubscriptionDesc.setTextColor(color)
            itemViewBinding.ftPeriod.setTextColor(color)
        }

        // The description is shown first because showSubscriptionWithoutOffer hides it on a
        // recycled view. The checks run in a fixed order: a free trial wins over a single-payment
        // offer, and a single-payment offer wins over a recurrent one.
        private fun setupTimeBaseSubscriptionView(subscription: Subscription) {
            itemViewBinding.tvSubscriptionDesc.show()
            when {
                subscription.hasFreeTrialOffer() -> showFreeTrialOffer(subscription)
                subscription.hasSinglePaymentIntroductoryOffer() ->
                    showSinglePaymentOffer(subscription)
                subscription.hasRecurrentPaymentIntroductoryOffer() ->
                    showRecurrentPaymentOffer(subscription)
                else -> showSubscriptionWithoutOffer(subscription)
            }
        }

        private fun setupViews(
            subscription: Subscription,
            subscriptionState: ValidationState
        ) {
            setupColors(subscription)
            // For any other state only the colors are applied, and the texts and visibility keep
            // whatever the recycled view last showed.
            when (subscriptionState) {
                is ValidationState.ClassicState -> setupClassicBasedSubscriptionView(subscription)
                is ValidationState.TimeBasedState -> setupTimeBaseSubscriptionView(subscription)
                else -> Unit
            }
        }

        // Hides the main price and puts the post-trial price into ftPeriod. That price always uses
        // displayPrice, whatever isGooglePurchase says.
        private fun showFreeTrialOffer(subscription: Subscription) {
            val currencyCode = subscription.price.currencyCode
            val displayPrice = subscription.price.displayPrice
            val freePeriod = subscription.freeTrialPeriod
            val subscriptionPeriod = PeriodFormatter.formatPeriod(
                subscription.product.termAmount,
                subscription.subscriptionPeriod
            )

            itemViewBinding.ftPeriod.show()
            itemViewBinding.tvSubscriptionPrice.hide()

            itemViewBinding.tvSubscriptionDesc.text = itemView.context
                .getString(R.string.multi_subscription_term, freePeriod)
            // Bold is set here, but the other time-based branches do not reset the typeface, so a
            // recycled description can stay bold.
            itemViewBinding.tvSubscriptionDesc.typeface = Typeface.DEFAULT_BOLD

            itemViewBinding.ftPeriod.text = itemView.context.getString(
                R.string.multi_subscription_free_trial_price,
                currencyCode?.let { PriceFormatter.formatPrice(it, displayPrice) },
                subscriptionPeriod, ""
            )

            itemViewBinding.ftPeriod.typeface = Typeface.DEFAULT
        }

        // The offer period and subscription period reach the string resource as raw strings,
        // without passing through PeriodFormatter.
        private fun showRecurrentPaymentOffer(subscription: Subscription) {
            itemViewBinding.ftPeriod.hide()
            itemViewBinding.tvSubscriptionPrice.show()

            val currencyCode = subscription.price.currencyCode
            val introductoryOffer = subscription.introductoryPrice

            // Whenever currencyCode is non-null, introductoryPrice must be non-null too, or the !!
            // throws.
            val price = currencyCode?.let {
                PriceFormatter.formatPrice(it, introductoryOffer!!)
            }

            setTimeBasedPriceLabel(
                subscription.price,
                subscription.product.termAmount,
                subscription.subscriptionPeriod
            )

            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                R.string.issue_profile_time_based_recurrent_payment,
                price,
                subscription.subscriptionPeriod,
                subscription.introductoryOfferPeriod
            )
        }

        private fun showSinglePaymentOffer(subscription: Subscription) {
            // Both introductory fields are needed. Without them the method only logs a warning,
            // and the row keeps the texts and visibility from its previous bind.
            if (subscription.introductoryPrice != null && subscription.introductoryOfferPeriod != null) {
                itemViewBinding.ftPeriod.hide()
                itemViewBinding.tvSubscriptionPrice.show()

                val currencyCode = subscription.price.currencyCode
                val introductoryOffer = subscription.introductoryPrice

                val price = currencyCode?.let {
                    PriceFormatter.formatPrice(it, introductoryOffer!!)
                }

                setTimeBasedPriceLabel(
                    subscription.price,
                    subscription.product.termAmount,
                    subscription.subscriptionPeriod
                )

                itemViewBinding.tvSubscriptionDesc.text = itemView.context
                    .getString(R.string.multi_subscription_single_payment,
                        price,
                        subscription.introductoryOfferPeriod,
                        ""
                    )
            } else {
                Timber.w("Google IAP error: Some introductory price fields are missing")
            }
        }

        private fun showSubscriptionWithoutOffer(subscription: Subscription) {
            itemViewBinding.ftPeriod.hide()
            // The description stays hidden after this until the next time based bind shows it
            // again.
            itemViewBinding.tvSubscriptionDesc.hide()
            itemViewBinding.tvSubscriptionPrice.show()
            // For non-Google purchases this takes the tax-inclusive price without the coupon
            // adjustment used by the classic view.
            val displayPrice = if (isGooglePurchase) {
                subscription.price.displayPrice
            } else {
                subscription.price.taxInclusiveDisplayPrice
            }
            val price = subscription.price.currencyCode?.let {
                PriceFormatter.formatPrice(it, displayPrice)
            }
            val period = PeriodFormatter.formatPeriod(
                subscription.product.termAmount,
                subscription.subscriptionPeriod
            )
            itemViewBinding.tvSubscriptionPrice.text = itemView.context
                .getString(R.string.multi_subscription_price, price, period, "")
        }

        // The views are set up before the listener is attached. Both steps run on every bind, so
        // recycled holders are refreshed completely.
        fun bindData(data: Subscription, subscriptionState: ValidationState) {
            setupViews(data, subscriptionState)
            setViewListeners(data)
        }
    }
}
