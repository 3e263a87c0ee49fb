/*
 * Argument-free destinations typed with Unit; sealed, so implementers must share this package.
 */
package org.zalvoria.tridenta.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

sealed interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
