/*
 * Draws a square map image with a round, clickable marker for each suburban area.
 * suburbanAreaPositions gives each marker's centre as fractions of the map's size.
 * BoxWithConstraints turns those fractions into offsets from the measured width and height, so the
 * markers stay in place at any size. A click reports the marker's Area to the caller.
 */
package org.zalvoria.tridenta.ui.lines

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.ui.theme.TitleText

/**
 * Where each suburban area lies on R.drawable.areas, as fractions of its width and height.
 */
internal val suburbanAreaPositions = listOf(
    AreaPosition(Area.Suburban1, 0.30f, 0.25f),
    AreaPosition(Area.Suburban2, 0.70f, 0.25f),
    AreaPosition(Area.Suburban3, 0.20f, 0.55f),
    AreaPosition(Area.Suburban4, 0.50f, 0.50f),
    AreaPosition(Area.Suburban5, 0.80f, 0.55f),
    AreaPosition(Area.Suburban6, 0.45f, 0.80f),
)

/**
 * Offsets subtract half this size, so each fraction marks a marker's centre rather than its
 * top-left corner.
 */
private val markerSize = 40.dp

/**
 * The map of the suburban areas with a marker on each; clicking a marker picks its area.
 */
@Composable
fun SuburbanAreasMap(modifier: Modifier = Modifier, onAreaClick: (Area) -> Unit) {
    // aspectRatio(1f) makes the box square, so both axes scale alike. For example, a 300 dp width
    // also gives a maxHeight of 300 dp.
    BoxWithConstraints(modifier.aspectRatio(1f)) {
        Image(
            painter = painterResource(R.drawable.areas),
            contentDescription = stringResource(R.string.map_of_trentino),
            modifier = Modifier.fillMaxSize(),
        )
        for (position in suburbanAreaPositions) {
            // Read here because stringResource needs composition; the name then becomes the
            // marker's content description for accessibility services.
            val name = stringResource(position.area.nameRes)
            // Worked example: for Suburban4 at (0.50, 0.50) on a 300 dp map, each offset is 150 −
            // 20 = 130 dp, which centres the 40 dp marker in the middle.
            Surface(
                onClick = { onAreaClick(position.area) },
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .offset(maxWidth * position.x - markerSize / 2, maxHeight * position.y - markerSize / 2)
                    .size(markerSize)
                    .semantics { contentDescription = name },
            ) {
                // The label is the last character of the enum entry's name, for example 3 for
                // Suburban3.
                TitleText(
                    text = position.area.name.takeLast(1),
                    modifier = Modifier.wrapContentSize(),
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}
