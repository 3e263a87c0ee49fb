/*
 * Registers the logs screen as a navigation destination with no arguments, reachable by the route
 * "logs_screen" or by a deep link. It draws the screen by building a dependency container from the
 * caller's builder, then passing the required navigation icon wrapper to LogsScreen.
 */
package org.zalvoria.tridenta.ui.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope

import org.zalvoria.tridenta.ui.logs.LogsScreen
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper

public object LogsScreenDestination : DirectionDestination {

    public override val baseRoute: String = "logs_screen"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        // remember keeps one container for this scope across recompositions, while the builder
        // runs again on every composition.
        val dependenciesContainer = remember { DestinationDependenciesContainer(this) }
        dependenciesContainer.apply { dependenciesContainerBuilder() }

        // require only finds the wrapper if dependenciesContainerBuilder added one.
        LogsScreen(navigationIconWrapper = dependenciesContainer.require<NavigationIconWrapper>())
    }

    public override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "tridenta://$baseRoute"
            }
        )

    /**
     * Lets LogsScreenDestination() act as the direction itself, since there are no arguments to
     * bind.
     */
    public operator fun invoke() = this
}
