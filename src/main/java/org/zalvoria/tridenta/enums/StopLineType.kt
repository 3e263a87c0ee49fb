package org.zalvoria.tridenta.enums

import androidx.annotation.StringRes
import org.zalvoria.tridenta.R

/**
 * Whether a line or a stop is urban or suburban; an id is unique only together with its type.
 */
enum class StopLineType(@StringRes val nameRes: Int) {
    /**
     * Names are parsed from the server's JSON and are written into routes and deep links.
     */
    Urban(R.string.urban),
    Suburban(R.string.suburban),
}
