/*
 * Defines the route, arguments and deep link for LineTripsScreen, and how its two arguments go to
 * and from a route, a Bundle or a SavedStateHandle. invoke builds a concrete route such as
 * line_trips_screen/3/Urban. The pattern in route matches that concrete route, and argsFrom reads
 * the values back from what navigation stored. The screen itself receives only the drawer icon
 * wrapper and the navigator.
 */
package org.zalvoria.tridenta.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

import org.zalvoria.tridenta.enums.StopLineType
import org.zalvoria.tridenta.ui.line_trips.LineTripsScreen
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper

public data class LineTripsScreenNavArgs(
    val lineId: Int,
    val lineType: StopLineType,
)

/**
 * Serialises StopLineType arguments by constant name, e.g. "Urban" in a route or deep link.
 */
internal val stopLineTypeNavType = DestinationsEnumNavType(StopLineType::class.java)

/**
 * The trips of one line; its id and type are route arguments, and so parts of the deep link.
 */
public object LineTripsScreenDestination : TypedDestination<LineTripsScreenNavArgs> {

    /**
     * Shared prefix of route and of every Direction built by invoke, so the two always agree.
     */
    public override val baseRoute: String = "line_trips_screen"

    public override val route: String = "$baseRoute/{lineId}/{lineType}"

    /**
     * These names must match the placeholders in route and the keys that argsFrom reads.
     */
    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("lineId") { type = DestinationsIntNavType },
            navArgument("lineType") { type = stopLineTypeNavType },
        )

    /**
     * The deep link reuses the route pattern, so a link needs the same two path segments as a
     * route.
     */
    public override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "tridenta://$route"
            }
        )

    @Composable
    public override fun DestinationScope<LineTripsScreenNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<LineTripsScreenNavArgs>.() -> Unit,
    ) {
        // The container is remembered across recompositions, while the builder runs on each
        // recomposition and registers what the host provides.
        val dependenciesContainer = remember { DestinationDependenciesContainer(this) }
        dependenciesContainer.apply { dependenciesContainerBuilder() }

        LineTripsScreen(
            navigationIconWrapper = dependenciesContainer.require<NavigationIconWrapper>(),
            navigator = destinationsNavigator,
        )
    }

    /**
     * The !! requires both arguments: a Bundle that lacks one throws NullPointerException.
     */
    public override fun argsFrom(bundle: Bundle?): LineTripsScreenNavArgs = LineTripsScreenNavArgs(
        lineId = DestinationsIntNavType.safeGet(bundle, "lineId")!!,
        lineType = stopLineTypeNavType.safeGet(bundle, "lineType")!!,
    )

    public override fun argsFrom(savedStateHandle: SavedStateHandle): LineTripsScreenNavArgs = LineTripsScreenNavArgs(
        lineId = DestinationsIntNavType.get(savedStateHandle, "lineId")!!,
        lineType = stopLineTypeNavType.get(savedStateHandle, "lineType")!!,
    )

    public override fun invoke(navArgs: LineTripsScreenNavArgs): Direction =
        invoke(navArgs.lineId, navArgs.lineType)

    /**
     * lineType is serialised by its constant name, so (3, Urban) gives line_trips_screen/3/Urban,
     * which matches the pattern in route.
     */
    public operator fun invoke(lineId: Int, lineType: StopLineType): Direction =
        Direction("$baseRoute/$lineId/${stopLineTypeNavType.serializeValue(lineType)}")
}
