/*
 * Sealed destination spec: every implementer must be in this module and package.
 */
package org.zalvoria.tridenta.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

public sealed interface TypedDestination<T> : DestinationSpec<T>
