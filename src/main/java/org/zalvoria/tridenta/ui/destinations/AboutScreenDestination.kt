/*
 * Registers the about screen as an argument-free navigation destination. Its route and deep link
 * are fixed strings, and Content builds a dependency container and hands the screen the dependency
 * it requires.
 */
package org.zalvoria.tridenta.ui.destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.scope.DestinationScope

object AboutScreenDestination : DirectionDestination {
    operator fun invoke() = this

    override val baseRoute: String = "about_screen"

    /**
     * Route equals baseRoute because no arguments are appended to it.
     */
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
        // remember keeps one container across recompositions, while the apply block outside it
        // reruns the builder on every composition.
        val dependenciesContainer = remember {
            DestinationDependenciesContainer(this)
        }.apply {
            dependenciesContainerBuilder()
        }
        org.zalvoria.tridenta.ui.about.AboutScreen(
            dependenciesContainer.require(),
        )
    }
}
