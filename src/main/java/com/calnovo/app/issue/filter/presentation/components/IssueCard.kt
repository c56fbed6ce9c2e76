/*
 * Draws one magazine issue as a clickable card: a cover image with a 0.73 aspect ratio above the
 * publication and issue names, with shimmering placeholders while loading and a dark tint plus a
 * centered check icon when selected. The cover is drawn by Glide in Compose, or, when a View-based
 * click handler is given, by a hosted AppCompatImageView. A weak reference to that view is kept so
 * a tap can pass the view to the handler. issueItemMinSize derives the card's minimum width from
 * the window size, and the two previews render an empty Issue in its plain and selected states.
 */
package com.calnovo.app.issue.filter.presentation.components

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.core.presentation.extension.getImageUrl
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.styles.AppTheme
import com.calnovo.styles.CalnovoTheme
import app.issue.model.Issue
import java.lang.ref.WeakReference

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IssueCard(
    issue: Issue,
    windowSize: WindowSize,
    isPlaceholder: Boolean = false,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLegacyClick: ((View) -> Unit)? = null,
    onLongClick: () -> Unit = {},
) {
    // Null names become empty strings, so the text and the accessibility label never contain the
    // word null.
    val issueName = issue.issueName.orEmpty()
    val publicationName = issue.publicationName.orEmpty()
    // This one label serves both as the merged semantics description of the whole card and as the
    // Glide cover's content description.
    val description = stringResource(R.string.a11y_list_issue_card, publicationName, issueName)
    val itemWidth = issueItemMinSize(windowSize)
    val selectedBackground = colorResource(com.calnovo.sdk.R.color.transparent_dark)
    // Remembered across recompositions and set only in the AndroidView update block, so it stays
    // null on the Glide path and before the legacy view first updates.
    var imageView by remember { mutableStateOf<WeakReference<View>?>(null) }

    // Legacy click handlers receive the rendered cover view
    val onClickImplementation: () -> Unit =
        if (onLegacyClick != null) {
            { imageView?.get()?.let(onLegacyClick) }
        } else {
            // Without a legacy handler the plain onClick is used, or a no-op if that is null, so
            // long press still works on its own; on the legacy path a tap before the view exists
            // does nothing.
            onClick ?: {}
        }

    // Clicks and long presses are both disabled on placeholder cards, and mergeDescendants makes
    // screen readers announce the card as one item.
    Surface(
        modifier = modifier
            .widthIn(min = itemWidth)
            .semantics(mergeDescendants = true) { contentDescription = description }
            .combinedClickable(
                enabled = !isPlaceholder,
                onLongClick = onLongClick,
                onClick = onClickImplementation,
            ),
        shape = AppTheme.shapes.small,
    ) {
        Box {
            Column(
                modifier = Modifier,
            ) {
                // Shared by both cover paths: the height is the width divided by 0.73, so a 152dp
                // wide card gets a cover about 208dp tall.
                val coverModifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.73f)
                    .placeholder(
                        visible = isPlaceholder,
                        color = AppTheme.colors.placeholder,
                        highlight = PlaceholderHighlight.shimmer(),
                    )

                // A legacy handler needs a real View to receive, so its presence decides which
                // image path is composed.
                if (onLegacyClick == null) {
                    // A null cover gives Glide an empty model instead of null.
                    val coverImage = issue.coverImage.orEmpty()
                    GlideImage(
                        imageModel = { coverImage },
                        modifier = coverModifier,
                        imageOptions = ImageOptions(
                            contentDescription = description,
                            colorFilter = if (isSelected) {
                                // SrcOver draws the translucent dark color over the cover to mark
                                // selection.
                                ColorFilter.tint(selectedBackground, BlendMode.SrcOver)
                            } else {
                                null
                            },
                        ),
                    )
                } else {
                    // The update block runs after the view is created and again when the state it
                    // reads changes. It reloads the cover only when coverImage is non-null, and it
                    // always sets or clears the filter so a reused view keeps no stale tint.
                    AndroidView(
                        factory = { context -> AppCompatImageView(context) },
                        modifier = coverModifier,
                        update = { imageViewRef ->
                            imageView = WeakReference(imageViewRef)
                            imageViewRef.scaleType = ImageView.ScaleType.CENTER_CROP
                            issue.coverImage?.let { imageViewRef.loadImage(it.getImageUrl()) }
                            if (isSelected) {
                                imageViewRef.setColorFilter(selectedBackground.toArgb(), PorterDuff.Mode.SRC_OVER)
                            } else {
                                imageViewRef.colorFilter = null
                            }
                        },
                    )
                }
                // When selected, the text area takes the same dark color as the cover tint so the
                // whole card looks dimmed. The 75dp minimum height keeps cards even when names are
                // short.
                Column(
                    modifier = Modifier
                        .background(if (isSelected) selectedBackground else Color.Transparent)
                        .heightIn(min = 75.dp)
                        .padding(horizontal = 12.dp)
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The minimum width of 60% of the card keeps a visible shimmer bar even when
                    // the name is empty: 152dp × 0.6 = 91.2dp on compact windows.
                    Text(
                        text = publicationName,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                color = AppTheme.colors.placeholderVariant,
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                            .defaultMinSize(minWidth = itemWidth * 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.cardTitle,
                    )
                    // fillMaxWidth gives the issue-name placeholder the full text width.
                    Text(
                        text = issueName,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                color = AppTheme.colors.placeholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            )
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.cardSubtitle,
                    )
                }
            }

            // The icon sits on top of the column, centered over both cover and text.
            // Color.Unspecified keeps the drawable's own colors, and a null description avoids a
            // duplicate label inside the merged semantics.
            if (isSelected) {
                Icon(
                    painter = painterResource(R.drawable.ic_multiselect_check),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Compact windows get 152dp, all others 181dp. This value also feeds the 60% minimum width of the
 * publication text.
 */
fun issueItemMinSize(windowSize: WindowSize) = if (windowSize.isCompact()) 152.dp else 181.dp

/**
 * Renders the default Issue, which shows the empty-name layout with its minimum sizes.
 */
@Preview(showBackground = true)
@Composable
fun IssueCardPreview() {
    CalnovoTheme {
        IssueCard(
            issue = Issue(),
            windowSize = WindowSize.Compact,
        )
    }
}

/**
 * Same card with isSelected set, to show the tint and check icon.
 */
@Preview(showBackground = true)
@Composable
fun IssueCardSelectedPreview() {
    CalnovoTheme {
        IssueCard(
            issue = Issue(),
            windowSize = WindowSize.Compact,
            isSelected = true,
        )
    }
}
