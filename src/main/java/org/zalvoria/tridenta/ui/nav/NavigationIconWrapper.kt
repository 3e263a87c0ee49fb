package org.zalvoria.tridenta.ui.nav

import androidx.compose.runtime.Composable

/**
 * The navigation icon of the screens' app bars, handed to every destination as a dependency.
 */
class NavigationIconWrapper(val navigationIcon: @Composable () -> Unit)
