/*
 * Registers the lines screen as an argument-free navigation destination, reachable by route or
 * deep link. Content builds a dependency container, then passes the required dependency and the
 * navigator so the screen can move on to other destinations.
 */
package org.zalvoria.tridenta.ui.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope

object LinesScreenDestination : DirectionDestination {
    /**
     * Returns this same object, so callers can write LinesScreenDestination() as a direction.
     */
    operator fun invoke() = this

    override val baseRoute: String = "lines_screen"

    override val route: String = baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "tridenta://$baseRoute"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        // The container is created once and remembered, but the builder block still runs on every
        // composition.
        val dependenciesContainer = remember {
            DestinationDependenciesContainer(this)
        }.apply {
            dependenciesContainerBuilder()
        }
        org.zalvoria.tridenta.ui.lines.LinesScreen(
            dependenciesContainer.require(),
            destinationsNavigator,
        )
    }
}
