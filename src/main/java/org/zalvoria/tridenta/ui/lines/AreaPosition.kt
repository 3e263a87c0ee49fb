package org.zalvoria.tridenta.ui.lines

import org.zalvoria.tridenta.enums.Area

/**
 * Data class that specifies the (x,y) position of an element on a map.
 */
internal data class AreaPosition(
    /**
     * The area associated to this position.
     */
    val area: Area,

    /**
     * The x position for the given element on a map.
     */
    val x: Float,

    /**
     * The y position for the given element on a map.
     */
    val y: Float,
)
