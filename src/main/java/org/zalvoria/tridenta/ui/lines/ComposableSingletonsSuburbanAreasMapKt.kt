package org.zalvoria.tridenta.ui.lines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SuburbanAreasMapKt` {
    /**
     * A single shared instance, so every use reuses one lambda rather than allocating a new one.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -889594262,
        false,
        @Composable {
            // The trailing lambda is empty, so no action runs.
            SuburbanAreasMap {
            }
        }
    ) as Function2<Composer, Int, Unit>
}
