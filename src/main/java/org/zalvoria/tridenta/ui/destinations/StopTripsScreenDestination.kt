/*
 * Describes the stop trips screen to the navigation library. It gives the route with two
 * placeholders, the type of each argument, and how arguments are read back from a Bundle or a
 * SavedStateHandle. It also turns arguments into a Direction and holds the composable that shows
 * the screen. invoke writes the route string that argsFrom later parses, so both must agree on the
 * argument names and on how stopType is serialized.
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
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.stop_trips.StopTripsScreen

/**
 * Both fields are required: argsFrom asserts each is non-null.
 */
public data class StopTripsScreenNavArgs(
    val stopId: Int,
    val stopType: StopLineType,
)

/**
 * The trips through one stop; its id and type are route arguments, and so parts of the deep link.
 */
public object StopTripsScreenDestination : TypedDestination<StopTripsScreenNavArgs> {

    public override val baseRoute: String = "stop_trips_screen"

    /**
     * Placeholder names must match the navArgument names and the keys argsFrom reads. For example,
     * invoke(42, type) fills this as stop_trips_screen/42/ followed by the serialized type.
     */
    public override val route: String = "$baseRoute/{stopId}/{stopType}"

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("stopId") { type = DestinationsIntNavType },
            navArgument("stopType") { type = stopLineTypeNavType },
        )

    public override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "tridenta://$route"
            }
        )

    @Composable
    public override fun DestinationScope<StopTripsScreenNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<StopTripsScreenNavArgs>.() -> Unit,
    ) {
        // Remembered so one container survives recomposition. require below only finds a
        // NavigationIconWrapper if the builder has added one.
        val dependenciesContainer = remember { DestinationDependenciesContainer(this) }
        dependenciesContainer.apply { dependenciesContainerBuilder() }

        StopTripsScreen(
            navigationIconWrapper = dependenciesContainer.require<NavigationIconWrapper>(),
            navigator = destinationsNavigator,
        )
    }

    /**
     * The !! throws when either argument is absent from the bundle.
     */
    public override fun argsFrom(bundle: Bundle?): StopTripsScreenNavArgs = StopTripsScreenNavArgs(
        stopId = DestinationsIntNavType.safeGet(bundle, "stopId")!!,
        stopType = stopLineTypeNavType.safeGet(bundle, "stopType")!!,
    )

    /**
     * Same keys and nav types as the Bundle version, read from the saved state that view models
     * receive.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): StopTripsScreenNavArgs = StopTripsScreenNavArgs(
        stopId = DestinationsIntNavType.get(savedStateHandle, "stopId")!!,
        stopType = stopLineTypeNavType.get(savedStateHandle, "stopType")!!,
    )

    public override fun invoke(navArgs: StopTripsScreenNavArgs): Direction =
        invoke(navArgs.stopId, navArgs.stopType)

    /**
     * stopType is written by the same nav type that parses it in argsFrom, so the round trip
     * yields the same enum value.
     */
    public operator fun invoke(stopId: Int, stopType: StopLineType): Direction =
        Direction("$baseRoute/$stopId/${stopLineTypeNavType.serializeValue(stopType)}")
}
