/*
 * Stateless row composable in which each optional part is drawn only when its argument is
 * non-null. Parts run left to right with 16dp between them, and the text column takes the slack.
 * The whole padded row is the click target.
 */
package com.calnovo.app.profile.main.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnovo.styles.AppTheme
import com.skydoves.landscapist.glide.GlideImage

/**
 * One entry of the profile lists: optional icon, title, optional subtitle, and optional pinned
 * text and image at the end (anything Glide loads: a URL or a drawable id). [modifier] sizes the
 * pinned image.
 */
@Composable
fun ProfileItemRow(
    title: String,
    subtitle: String? = null,
    iconResource: Int? = null,
    pinnedText: String? = null,
    pinnedRemoteImage: Any? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ProfileItemRowNoOp,
) {
    // clickable precedes padding, so the touch area and ripple include the 16dp padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconResource != null) {
            // Decorative only: a null contentDescription keeps it out of accessibility
            // announcements; always 24dp.
            Icon(
                painter = painterResource(id = iconResource),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // weight(1f) gives this column all the width the icon and pinned items leave, which pushes
        // those items to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTheme.typography.subtitle2)
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.body3,
                    color = AppTheme.colors.secondaryText,
                )
            }
        }
        if (pinnedText != null) {
            Text(
                text = pinnedText,
                style = AppTheme.typography.body3,
                color = AppTheme.colors.secondaryText,
            )
        }
        if (pinnedRemoteImage != null) {
            // The caller's modifier applies here and never to the row itself, so it sizes only
            // this image.
            GlideImage(imageModel = { pinnedRemoteImage }, modifier = modifier)
        }
    }
}
