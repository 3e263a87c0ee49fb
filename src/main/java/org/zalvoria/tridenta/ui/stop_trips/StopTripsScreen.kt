/*
 * Shows the trips through one stop by handing StopTripsViewModel to the shared TripsScreen, titled
 * with the stop's name and with highlightStop set to true.
 */
package org.zalvoria.tridenta.ui.stop_trips

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.trip.TripsScreen

@Composable
fun StopTripsScreen(
    navigationIconWrapper: NavigationIconWrapper,
    navigator: DestinationsNavigator,
    viewModel: StopTripsViewModel = hiltViewModel(),
) {
    // The title stays empty until the stop has loaded.
    TripsScreen(
        title = viewModel.stop?.name ?: "",
        navigationIconWrapper = navigationIconWrapper,
        navigator = navigator,
        viewModel = viewModel,
        highlightStop = true,
    )
}
