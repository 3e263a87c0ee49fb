/*
 * Provides shared text, progress and icon composables. The three text functions differ only in
 * which Material typography style they pass to one private helper. That helper turns a null text
 * into an empty string, so callers can pass nullable fields such as a stop name directly. The two
 * icon functions map each enum value to a Material icon and take the accessibility description
 * from that value's string resource.
 */
package org.zalvoria.tridenta.ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.DirectionsBus
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.zalvoria.tridenta.enums.Direction
import org.zalvoria.tridenta.enums.StopLineType

/**
 * Has no overflow or maxLines parameters, so headlines always get StyledText's defaults: clipped,
 * with no line limit.
 */
@Composable
fun HeadlineText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, MaterialTheme.typography.headlineSmall, modifier, color, textAlign)

/**
 * Has no textAlign parameter; StyledText receives null, so Text keeps its default alignment.
 */
@Composable
fun TitleText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = StyledText(text, MaterialTheme.typography.titleLarge, modifier, color, null, overflow, maxLines)

@Composable
fun BodyText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = StyledText(text, MaterialTheme.typography.bodyMedium, modifier, color, textAlign, overflow, maxLines)

@Composable
private fun StyledText(
    text: String?,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = Text(
    text = text ?: "",
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    style = style,
)

/**
 * A progress indicator the size of an icon, centred in [modifier]'s bounds.
 */
@Composable
fun SmallCircularProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // 24.dp is the Material icon size, so the indicator takes the space of an icon, for
        // example inside a full-width list row as StopsScreen uses it.
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 3.dp)
    }
}

@Composable
fun StopLineTypeIcon(type: StopLineType, modifier: Modifier = Modifier) {
    // The when has no else branch, so adding a StopLineType value stops this from compiling until
    // the value gets an icon.
    Icon(
        imageVector = when (type) {
            StopLineType.Urban -> Icons.Filled.DirectionsBus
            StopLineType.Suburban -> Icons.Filled.Landscape
        },
        contentDescription = stringResource(type.nameRes),
        modifier = modifier,
    )
}

@Composable
fun DirectionIcon(direction: Direction, modifier: Modifier = Modifier) {
    // Each of the three directions gets its own arrow, and trips that run both ways get the
    // two-way SwapHoriz icon.
    Icon(
        imageVector = when (direction) {
            Direction.Forward -> Icons.Filled.ArrowForward
            Direction.Backward -> Icons.Filled.ArrowBack
            Direction.ForwardAndBackward -> Icons.Filled.SwapHoriz
        },
        contentDescription = stringResource(direction.nameRes),
        modifier = modifier,
    )
}
