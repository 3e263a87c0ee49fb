package org.zalvoria.tridenta.ui.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope

import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.stops.StopsScreen

public object StopsScreenDestination : DirectionDestination {

    public override val baseRoute: String = "stops_screen"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        // The container is kept across recompositions, while the builder runs again on each pass
        // to add its dependencies.
        val dependenciesContainer = remember { DestinationDependenciesContainer(this) }
        dependenciesContainer.apply { dependenciesContainerBuilder() }

        // destinationsNavigator comes from the DestinationScope receiver, not from the dependency
        // container.
        StopsScreen(
            navigationIconWrapper = dependenciesContainer.require<NavigationIconWrapper>(),
            navigator = destinationsNavigator,
        )
    }

    public override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "tridenta://$baseRoute"
            }
        )

    /**
     * The object serves as its own direction because the destination takes no arguments.
     */
    public operator fun invoke() = this
}
