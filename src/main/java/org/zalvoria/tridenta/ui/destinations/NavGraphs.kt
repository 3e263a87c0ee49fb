/*
 * Declares the app's one navigation graph. NavGraph implements the library's NavGraphSpec from a
 * plain list of destinations. NavGraphs.root lists seven screens and starts at the lines screen.
 */
package org.zalvoria.tridenta.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

public data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once from the list, keyed by each destination's route. If two destinations share a
     * route, associateBy keeps the later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}

public object NavGraphs {

    public val root: NavGraph = NavGraph(
        route = "root",
        startRoute = LinesScreenDestination,
        destinations = listOf(
            AboutScreenDestination,
            LineTripsScreenDestination,
            LinesScreenDestination,
            LogsScreenDestination,
            PlaceholderScreenDestination,
            StopTripsScreenDestination,
            StopsScreenDestination,
        ),
    )
}
