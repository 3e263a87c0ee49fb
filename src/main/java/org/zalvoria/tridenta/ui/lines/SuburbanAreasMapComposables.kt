/*
 * Holds one composable lambda, created once, that shows SuburbanAreasMap with an empty trailing
 * lambda argument.
 */
package org.zalvoria.tridenta.ui.lines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object SuburbanAreasMapComposables {
    internal val lambda_1 = composableLambdaInstance(
        -889594262,
        false,
        @Composable {
            SuburbanAreasMap {
            }
        }
    )
}
