/*
 * Shows a metered-paywall banner that tells the reader how many free articles remain and offers a
 * tappable call-to-action link. Every constructor inflates the layout binding into this view, so
 * binding is ready before setData or setViewMode runs. setData builds a header line and a CTA line
 * from the entity through getInfoStrings and joins them as HTML. It makes the CTA clickable so a
 * tap logs an analytics event and notifies the SDK's banner listener. setViewMode recolors the
 * background and text for a reader theme and does not depend on setData having run.
 */
package com.calnovo.sdk.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calnovo.core.presentation.extension.fromHtml
import com.calnovo.core.presentation.extension.isEmptyOrNull
import com.calnovo.core.presentation.extension.setClickableText
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.article.domain.model.MeteredPeriodType
import com.calnovo.sdk.databinding.ZsdkFreeArticlesAvailableViewBinding
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

import app.analytics2.Analytics

class FreeArticlesAvailableView : RelativeLayout {

    /**
     * _binding stays null until getViews inflates the layout, and binding throws if it is read
     * before then; the constructors prevent this by inflating first.
     */
    private var _binding: ZsdkFreeArticlesAvailableViewBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView(context)
    }

    /**
     * Takes color resource ids, not color ints, and resolves them through ContextCompat against
     * this view's context; alpha is set only on the background view.
     */
    private fun changeAppearance(backgroundColor: Int, alpha: Float, textColor: Int) {
        with(binding) {
            freeArticlesBackground.setBackgroundColor(
                ContextCompat.getColor(context, backgroundColor)
            )
            freeArticlesBackground.alpha = alpha
            freeArticlesText.setTextColor(
                ContextCompat.getColor(context, textColor)
            )
        }
    }

    /**
     * Puts the header and CTA on separate lines, with the CTA bold and underlined; setData then
     * passes the same CTA string as linkText, so the rendered text and the clickable target match.
     */
    private fun convertToHtml(text: String, link: String) = "$text<br><u><b>$link</b></p>"

    @SuppressLint("StringFormatInvalid")
    private fun getInfoStrings(meteredPaywallEntity: MeteredPaywallEntity): Pair<String, String> = with(meteredPaywallEntity) {
        var headerText: String
        val ctaText: String
        // The plural form is chosen by periodValue, so WEEK with periodValue 2 uses the weeks
        // plural for a quantity of 2; any unrecognized periodUnit falls back to months.
        val periodString: String = when (periodUnit) {
            MeteredPeriodType.DAY.value -> resources.getQuantityString(R.plurals.days, periodValue)
            MeteredPeriodType.WEEK.value -> resources.getQuantityString(R.plurals.weeks, periodValue)
            MeteredPeriodType.MONTH.value -> resources.getQuantityString(R.plurals.months, periodValue)
            MeteredPeriodType.YEAR.value -> resources.getQuantityString(R.plurals.years, periodValue)
            else -> resources.getQuantityString(R.plurals.months, periodValue)
        }

        // There are three cases: some articles left, none left while access is still granted, or
        // no access. Within the first two, a one-day period uses the today string, any other
        // single-unit period names that unit, and multi-unit periods leave the period out.
        // Example: hasAccess true, 3 left of 5, WEEK with periodValue 1 gives articles_left_period
        // with 3, 5 and the weeks plural; periodValue 2 gives plain articles_left with 3 and 5.
        headerText = if (hasAccess && freeArticlesLeft > 0) {
            when {
                periodUnit == MeteredPeriodType.DAY.value && periodValue == 1 -> context.getString(
                    R.string.readersdk_meteredpaywall_articles_left_today,
                    freeArticlesLeft.toString(), maxNumberFreeArticles.toString()
                )
                periodValue == 1 -> context.getString(
                    R.string.readersdk_meteredpaywall_articles_left_period,
                    freeArticlesLeft.toString(), maxNumberFreeArticles.toString(), periodString
                )
                else -> context.getString(R.string.readersdk_meteredpaywall_articles_left, freeArticlesLeft.toString(), maxNumberFreeArticles.toString())
            }
        } else if (hasAccess && freeArticlesLeft == 0) {
            when {
                periodUnit == MeteredPeriodType.DAY.value && periodValue == 1 -> context.getString(
                    R.string.readersdk_meteredpaywall_last_article_today,
                    maxNumberFreeArticles.toString()
                )
                periodValue == 1 -> context.getString(
                    R.string.readersdk_meteredpaywall_last_article_period,
                    maxNumberFreeArticles.toString(),
                    periodString
                )
                else -> context.getString(R.string.readersdk_meteredpaywall_last_article, maxNumberFreeArticles.toString())
            }
        } else {
            context.getString(R.string.readersdk_meteredpaywall_reached_limit)
        }
        // A null or empty actionCtaText falls back to the default CTA string.
        ctaText = if (actionCtaText.isEmptyOrNull()) context.getString(R.string.readersdk_meteredpaywall_cta) else actionCtaText!!
        // The CTA is used as a format pattern with issueName as its argument; if the pattern has
        // no placeholder, the extra argument is ignored.
        headerText to String.format(ctaText, issueName)
    }

    private fun getViews(context: Context) {
        _binding = ZsdkFreeArticlesAvailableViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
    }

    private fun trackCTAEvent(hasAccess: Boolean, freeArticlesLeft: Int, sourceScreen: String?) {
        // The status mirrors the three header cases in getInfoStrings, so analytics records the
        // state the banner showed.
        val status = when {
            hasAccess && freeArticlesLeft > 0 -> R.string.zsdk_an_param_article_counter_cta_status_available
            hasAccess && freeArticlesLeft == 0 -> R.string.zsdk_an_param_article_counter_cta_status_last
            else -> R.string.zsdk_an_param_article_counter_cta_status_no_articles
        }
        // A null or empty sourceScreen is sent as an empty string rather than omitted.
        val params = mapOf(
            context.getString(R.string.zsdk_an_param_article_counter_cta_status) to context.getString(status),
            context.getString(R.string.zsdk_an_param_article_counter_cta_source) to (if (sourceScreen.isNullOrEmpty()) "" else sourceScreen)
        )
        Analytics.logEvent(context.getString(R.string.zsdk_an_click_article_counter_cta), params)
    }

    /**
     * Needs the binding set by construction; publicationId and articleId are not shown in the
     * banner and are only forwarded to the listener on click.
     */
    fun setData(meteredPaywallEntity: MeteredPaywallEntity, publicationId: Int, articleId: Int, sourceScreen: String) {
        with(binding) {
            val infoStrings = getInfoStrings(meteredPaywallEntity)

            freeArticlesText.apply {
                setLinksClickable(true)
                // LinkMovementMethod is needed for the clickable spans in this TextView to receive
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = convertToHtml(infoStrings.first, infoStrings.second).fromHtml()
                // The click block first logs the analytics event and then notifies the listener
                // from the SDK preferences; if no listener is set, the click is only logged.
                setClickableText(linkText = infoStrings.second, underline = true) {
                    trackCTAEvent(
                        meteredPaywallEntity.hasAccess, meteredPaywallEntity.freeArticlesLeft, sourceScreen
                    )
                    CalnovoPro.sdk().preferences.meteredPaywallBannerActionListener?.onMeteredPaywallBannerClicked(context, publicationId, articleId)
                }
            }
        }
    }

    /**
     * LIGHT draws the primary color at 4% opacity; the other themes use an opaque soft tone with
     * their own text color.
     */
    fun setViewMode(viewMode: ReaderTheme) {
        when (viewMode) {
            ReaderTheme.LIGHT -> changeAppearance(R.color.primary, 0.04f, R.color.zsdk_reader_toolbar_text_light)
            ReaderTheme.SEPIA -> changeAppearance(
                R.color.zsdk_reader_toolbar_text_sepia_soft,
                1f,
                R.color.zsdk_reader_toolbar_text_sepia
            )
            ReaderTheme.GREY -> changeAppearance(
                R.color.zsdk_reader_toolbar_text_grey_soft,
                1f,
                R.color.zsdk_sepia_mode_bkg
            )
            ReaderTheme.DARK -> changeAppearance(
                R.color.zsdk_reader_toolbar_text_dark_soft,
                1f,
                R.color.zsdk_sepia_mode_bkg
            )
        }
    }
}
