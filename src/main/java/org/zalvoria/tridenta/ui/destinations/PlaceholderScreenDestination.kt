/*
 * Declares the "placeholder_screen" destination, which shows PlaceholderScreen. It defines no deep
 * links and ignores dependenciesContainerBuilder, so no dependencies are ever built here.
 */
package org.zalvoria.tridenta.ui.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope

import org.zalvoria.tridenta.ui.nav.PlaceholderScreen

public object PlaceholderScreenDestination : DirectionDestination {

    public override val baseRoute: String = "placeholder_screen"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        PlaceholderScreen()
    }

    /**
     * Calling PlaceholderScreenDestination() returns this same object.
     */
    public operator fun invoke() = this
}
