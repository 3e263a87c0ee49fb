/*
 * Renders the screen for one trip: a header with the line badge, head sign and timing summary, the
 * trip's stops, and a bottom bar of buttons. TripView picks the body from the trip, loading and
 * error flags, then draws TripViewBottomRow last in the same Box so that it sits over the body at
 * the bottom edge. No state is held here. Every value and callback comes from the caller, and the
 * buttons only invoke those callbacks, so the caller decides what previous, next, reload and a
 * chosen date and time do. Two previews show a sample trip and a first load with no trip yet.
 */
package org.zalvoria.tridenta.ui.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import java.time.ZonedDateTime
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.repo.data.UiTrip
import org.zalvoria.tridenta.sample.SampleDbStopProvider
import org.zalvoria.tridenta.sample.SampleUiTripProvider
import org.zalvoria.tridenta.ui.error.ErrorPanel
import org.zalvoria.tridenta.ui.error.ErrorRow
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.DirectionIcon
import org.zalvoria.tridenta.ui.theme.HeadlineText
import org.zalvoria.tridenta.ui.theme.SmallCircularProgressIndicator
import org.zalvoria.tridenta.ui.theme.StopLineTypeIcon
import org.zalvoria.tridenta.ui.theme.TitleText
import org.zalvoria.tridenta.ui.theme.AppTheme
import org.zalvoria.tridenta.util.textColorOnBackground
import org.zalvoria.tridenta.util.formatDateFull
import org.zalvoria.tridenta.util.formatDurationMinutes
import org.zalvoria.tridenta.util.toComposeColor

/**
 * Picks the body in a fixed order. A non-null trip always wins, even while loading or after an
 * error, and an error then adds an inline ErrorRow above the stops. Without a trip, loading shows
 * a spinner, no error shows the not-found text, and an error shows ErrorPanel. For example, trip =
 * null, loading = false and error = true reaches the final else branch.
 */
@Composable
fun TripView(
    trip: UiTrip?,
    setReferenceDateTime: (ZonedDateTime) -> Unit,
    error: Boolean,
    loading: Boolean,
    onReload: () -> Unit,
    prevEnabled: Boolean,
    onPrevClicked: () -> Unit,
    nextEnabled: Boolean,
    onNextClicked: () -> Unit,
    stopIdToHighlight: Int?,
    stopTypeToHighlight: StopLineType?,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
) {
    // A Box is used so the bottom row can be aligned to BottomCenter on top of whichever body
    // branch was drawn, instead of being stacked after it.
    Box(modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
        if (trip != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TripViewTopRow(
                    trip = trip,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
                )

                // The header stays visible above this row, so after a failed refresh an already
                // loaded trip remains on screen next to the retry option.
                if (error) {
                    ErrorRow(onRetry = onReload, navigator = navigator, modifier = Modifier
                        .fillMaxWidth())
                }

                // weight(1f) gives the stop list all the height left after the header and the
                // optional error row.
                TripViewStops(
                    trip = trip,
                    stopIdToHighlight = stopIdToHighlight,
                    stopTypeToHighlight = stopTypeToHighlight,
                    modifier = Modifier.weight(1f),
                )
            }

        } else if (loading) { // loading first time trip: TripViewStops placeholder: show circular progress bar
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

        } else if (!error) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // not loading and no error: TripViewStops placeholder: show "Trip not found"
                HeadlineText(
                    text = stringResource(R.string.no_trip_found),
                    textAlign = TextAlign.Center,
                )
                BodyText(
                    text = stringResource(R.string.no_trip_found_description),
                    textAlign = TextAlign.Center,
                )
            }
        } else { // not loading and existing error: TripViewStops placeholder: show ErrorPanel
            ErrorPanel(onReload, navigator, Modifier.align(Alignment.Center))
        }

        // Reload is drawn at full opacity only while loading or when a trip exists. In the
        // not-found and error-panel states it is dimmed: trip = null with loading = false gives
        // reloadEnabled = false.
        TripViewBottomRow(
            setReferenceDateTime = setReferenceDateTime,
            loading = loading,
            reloadEnabled = loading || trip != null,
            onReload = onReload,
            prevEnabled = prevEnabled,
            onPrevClicked = onPrevClicked,
            nextEnabled = nextEnabled,
            onNextClicked = onNextClicked,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Builds the header from left to right: an optional line badge, a column with the head sign and a
 * timing line, and then the type and direction icons.
 */
@Composable
private fun TripViewTopRow(
    trip: UiTrip,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The badge appears only when trip.line is non-null. Inside apply, color and shortName are
        // read from that line, and the text colour is derived from the badge background so that it
        // contrasts with it.
        trip.line?.apply {
            val shortNameBackground = color.toComposeColor()
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = shortNameBackground,
            ) {
                TitleText(
                    text = shortName,
                    modifier = Modifier.padding(8.dp),
                    color = textColorOnBackground(shortNameBackground),
                    maxLines = 1,
                )
            }
        }

        // weight(1f) makes this column fill the space between the badge and the icons, so a long
        // head sign or status is ellipsized on one line instead of pushing the icons out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(
                text = trip.headSign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With no realtime event, the text is the first stop time that has a non-null arrival
            // time, formatted as a full date, or the no-information string if there is none.
            // Otherwise the sign of delay selects the text. For example, delay = -3 gives the
            // early string with formatDurationMinutes(3), because the value is negated so the
            // formatter gets a positive amount.
            BodyText(
                text = when {
                    // no realtime data received: show the date of the first known arrival
                    trip.lastEventReceivedAt == null -> trip.stopTimes.asSequence()
                        .map { it.arrivalTime }
                        .filter { it != null }
                        .firstOrNull()
                        ?.let { formatDateFull(it) }
                        ?: stringResource(R.string.no_date_time_information)

                    // we know the bus delay
                    trip.delay < 0 -> stringResource(R.string.early, formatDurationMinutes(-trip.delay))
                    trip.delay == 0 -> stringResource(R.string.on_time)
                    else -> stringResource(R.string.late, formatDurationMinutes(trip.delay))
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The type and direction icons are stacked vertically at the trailing end of the
            // header.
            StopLineTypeIcon(trip.type)
            DirectionIcon(trip.direction)
        }
    }
}

/**
 * The four buttons are spread by SpaceBetween across the width. The prev, reload and next flags
 * only change opacity to 0.5. Each onClick is attached in both cases, so the caller's callbacks
 * must handle presses when a button is shown as disabled.
 */
@Composable
private fun TripViewBottomRow(
    setReferenceDateTime: (ZonedDateTime) -> Unit,
    loading: Boolean,
    reloadEnabled: Boolean,
    onReload: () -> Unit,
    prevEnabled: Boolean,
    onPrevClicked: () -> Unit,
    nextEnabled: Boolean,
    onNextClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The context is read here during composition because the calendar button's onClick lambda
        // is not composable and cannot read LocalContext itself.
        val context = LocalContext.current

        FloatingActionButton(
            onClick = onPrevClicked,
            modifier = Modifier.alpha(if (prevEnabled) 1f else 0.5f),
        ) {
            Icon(Icons.Filled.ChevronLeft, stringResource(R.string.previous))
        }

        // This button has no enabled flag and is always fully opaque. pickDateTime gets the
        // captured context and passes the chosen date and time to setReferenceDateTime.
        FloatingActionButton(
            onClick = {
                pickDateTime(context, setReferenceDateTime)
            },
        ) {
            Icon(Icons.Filled.CalendarToday, stringResource(R.string.choose_date_time))
        }

        FloatingActionButton(
            onClick = onReload,
            modifier = Modifier.alpha(if (reloadEnabled) 1f else 0.5f),
        ) {
            // While loading, the reload button shows a small spinner in place of its icon, so
            // progress stays visible even when a trip is already on screen.
            if (loading) {
                SmallCircularProgressIndicator()
            } else {
                Icon(Icons.Filled.Refresh, stringResource(R.string.reload))
            }
        }

        FloatingActionButton(
            onClick = onNextClicked,
            modifier = Modifier.alpha(if (nextEnabled) 1f else 0.5f),
        ) {
            Icon(Icons.Filled.ChevronRight, stringResource(R.string.next))
        }
    }
}

/**
 * Renders once for each trip from SampleUiTripProvider. The stop to highlight is taken from the
 * first sample stop. Pressing reload flips the saved loading flag, so the button switches between
 * its spinner and its icon.
 */
@Composable
@Preview(showBackground = true)
private fun TripViewPreview(
    @PreviewParameter(provider = SampleUiTripProvider::class) trip: UiTrip,
) = AppTheme {
    Surface(color = MaterialTheme.colorScheme.background) {
        var loading by rememberSaveable { mutableStateOf(true) }
        val stop = SampleDbStopProvider().values.first()
        TripView(
            trip = trip,
            setReferenceDateTime = {},
            error = false,
            loading = loading,
            onReload = { loading = !loading },
            prevEnabled = true,
            onPrevClicked = {},
            nextEnabled = false,
            onNextClicked = {},
            stopIdToHighlight = stop.stopId,
            stopTypeToHighlight = stop.type,
            navigator = EmptyDestinationsNavigator,
        )
    }
}

/**
 * With trip = null, loading = true and error = false, this preview shows the centred spinner and
 * the spinner in the reload button.
 */
@Composable
@Preview(showBackground = true)
private fun TripViewPreviewLoading() = AppTheme {
    TripView(
        trip = null,
        setReferenceDateTime = {},
        error = false,
        loading = true,
        onReload = {},
        prevEnabled = true,
        onPrevClicked = {},
        nextEnabled = false,
        onNextClicked = {},
        stopIdToHighlight = null,
        stopTypeToHighlight = null,
        navigator = EmptyDestinationsNavigator,
    )
}
