package org.zalvoria.tridenta.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The ARGB colour of a line, grey when the line has none.
 */
fun Int?.toComposeColor(): Color = if (this == null) Color.Gray else Color(this)

/**
 * Black or white, whichever reads better on [background].
 */
fun textColorOnBackground(background: Color): Color =
    if (background.luminance() > 0.4f) Color.Black else Color.White
