/*
 * Holds composable lambdas for the lines screen, each created once as a field: a filter icon with
 * a localized area-selection label and two drawer icons given an empty callback.
 */
package org.zalvoria.tridenta.ui.lines

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.nav.AppBarDrawerIcon

object LinesScreenComposables {
    /**
     * The integer is the key that identifies this lambda to the Compose runtime, and false marks
     * it untracked.
     */
    internal val selectAreaIcon = composableLambdaInstance(
        1977575292,
        false,
        @Composable {
            Icon(
                imageVector = Icons.Filled.FilterAlt,
                contentDescription = stringResource(R.string.select_area)
            )
        }
    )

    internal val lambda_2 = composableLambdaInstance(
        -1558416180,
        false,
        @Composable {
            AppBarDrawerIcon({
            })
        }
    )

    internal val lambda_3 = composableLambdaInstance(
        608678905,
        false,
        @Composable {
            AppBarDrawerIcon({
            })
        }
    )
}
