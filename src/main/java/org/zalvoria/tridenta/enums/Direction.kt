package org.zalvoria.tridenta.enums

import androidx.annotation.StringRes
import org.zalvoria.tridenta.R

/**
 * The direction a trip runs along its line.
 */
enum class Direction(@StringRes val nameRes: Int) {
    /**
     * Names must match the server's direction strings exactly, since Direction.valueOf parses
     * them.
     */
    Forward(R.string.forward),
    Backward(R.string.backward),
    ForwardAndBackward(R.string.forward_and_backward),
}
