package org.zalvoria.tridenta.ui.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination

import com.ramcosta.composedestinations.spec.Direction

import org.zalvoria.tridenta.ui.theme.HeadlineText

/**
 * Both parameters are ignored: only a centred headline is drawn, whatever the current destination
 * is, and no navigation ever happens.
 */
val drawerContent: @Composable ColumnScope.(currentDestination: NavDestination?, navigateTo: (Direction) -> Unit) -> Unit =
    { _, _ -> HeadlineText("Drawer content", Modifier.align(Alignment.CenterHorizontally).padding(32.dp)) }
