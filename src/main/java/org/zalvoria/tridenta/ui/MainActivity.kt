/*
 * Builds the whole UI in onCreate: the theme, a drawer state, a nav controller and the host that
 * shows NavGraphs.root. The drawer icon inside each screen and the drawer's own items act on the
 * same drawerState. The drawer marks the current destination by reading the back stack as state.
 */
package org.zalvoria.tridenta.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.util.Consumer
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import kotlinx.coroutines.launch
import org.zalvoria.tridenta.ui.destinations.NavGraphs
import org.zalvoria.tridenta.ui.nav.AppBarDrawerIcon
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.nav.drawerContent
import org.zalvoria.tridenta.ui.theme.AppTheme

/**
 * The only activity: the destinations of NavGraphs.root inside a modal navigation drawer. A
 * tridenta:// deep link opens its destination, whether it starts the activity or reaches it later.
 */
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                val navController = rememberNavController()
                val currentBackStackEntry by navController.currentBackStackEntryAsState()
                // Remembered once so every screen gets the same wrapper. Its icon opens the drawer
                // from the composition's scope, because open() suspends.
                val navigationIconWrapper = remember {
                    NavigationIconWrapper { AppBarDrawerIcon { scope.launch { drawerState.open() } } }
                }

                // Keyed on navController. Intents that reach the running activity go to
                // handleDeepLink, and onDispose removes the listener so a disposed composition no
                // longer navigates.
                DisposableEffect(navController) {
                    val listener = Consumer<Intent> { navController.handleDeepLink(it) }
                    addOnNewIntentListener(listener)
                    onDispose { removeOnNewIntentListener(listener) }
                }

                ModalNavigationDrawer(
                    drawerState = drawerState,
                    drawerContent = {
                        ModalDrawerSheet {
                            // Picking the current screen only closes the drawer, because closing
                            // happens whether or not navigation did.
                            drawerContent(currentBackStackEntry?.destination) { direction ->
                                // a trips screen's route is a pattern, so another line or stop opens
                                if (direction.route != currentBackStackEntry?.destination?.route) {
                                    navController.navigate(direction.route)
                                }
                                // close() suspends while the drawer animates, so it runs in the
                                // remembered scope.
                                scope.launch { drawerState.close() }
                            }
                        }
                    },
                ) {
                    // dependency() makes the wrapper available to every destination, which fetches
                    // it with require, as LineTripsScreenDestination does.
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        navController = navController,
                        dependenciesContainerBuilder = { dependency(navigationIconWrapper) },
                    )
                }
            }
        }
    }
}
