/*
 * Shows a one-line error banner in the theme's error-container colours with two icon actions. The
 * text takes whatever width the buttons leave. The logs button navigates through the supplied
 * navigator. The retry button only forwards to the caller's callback, so all retry logic and error
 * state live with the caller.
 */
package org.zalvoria.tridenta.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.destinations.LogsScreenDestination
import org.zalvoria.tridenta.ui.theme.BodyText

/**
 * Holds no state of its own: whether the row is shown at all, and what retrying does, are decided
 * by whoever calls it.
 */
@Composable
fun ErrorRow(
    onRetry: () -> Unit,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val errorText = stringResource(id = R.string.error)
            // weight(1F) gives the text only the space left after both buttons are measured, and
            // with one line plus ellipsis a long translated message is cut short instead of
            // pushing the buttons out of the row.
            BodyText(
                text = errorText,
                color = MaterialTheme.colorScheme.onErrorContainer,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
                    .weight(1F),
            )

            // Each tap navigates to the logs destination with no arguments, independent of
            // onRetry.
            IconButton(
                onClick = { navigator.navigate(LogsScreenDestination) }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_round_find_in_page_24),
                    contentDescription = stringResource(id = R.string.view_logs),
                )
            }

            IconButton(
                modifier = Modifier.padding(end = 4.dp),
                onClick = onRetry
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_round_refresh_24),
                    contentDescription = stringResource(id = R.string.retry),
                )
            }
        }
    }
}

@Preview
@Composable
private fun ErrorRowPreview() {
    // EmptyDestinationsNavigator lets the preview render without a navigation host; tapping the
    // logs button there does nothing.
    ErrorRow(onRetry = { }, navigator = EmptyDestinationsNavigator)
}
