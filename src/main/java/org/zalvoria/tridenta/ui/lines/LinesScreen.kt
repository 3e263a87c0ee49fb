/*
 * Shows the lines of one area and lets the user change the area in place. LinesScreen holds a
 * saveable flag that swaps the Scaffold body between LinesList and AreaSelection; the back button
 * and a pick both clear the flag. LinesList reads the area, last update, loading and error state
 * and the lines from LinesViewModel. Each LineRow opens the trips of its line. AreaSelection
 * offers the non-suburban areas as radio rows and the suburban ones through SuburbanAreasMap.
 */
package org.zalvoria.tridenta.ui.lines

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.ui.destinations.LineTripsScreenDestination
import org.zalvoria.tridenta.ui.error.errorItem
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.SmallCircularProgressIndicator
import org.zalvoria.tridenta.ui.theme.TitleText
import org.zalvoria.tridenta.util.formatDateTime
import org.zalvoria.tridenta.util.textColorOnBackground
import org.zalvoria.tridenta.util.toComposeColor

/**
 * The lines of the selected area; the app bar's filter action switches to picking the area.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinesScreen(
    navigationIconWrapper: NavigationIconWrapper,
    navigator: DestinationsNavigator,
    viewModel: LinesViewModel = hiltViewModel(),
) {
    // Saveable, so a rotation keeps the area picker open.
    var selectingArea by rememberSaveable { mutableStateOf(false) }
    // Back closes the picker only while it is open; otherwise back leaves the screen as usual.
    BackHandler(enabled = selectingArea) { selectingArea = false }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.lines)) },
                navigationIcon = navigationIconWrapper.navigationIcon,
                actions = {
                    IconButton(onClick = { selectingArea = !selectingArea }) {
                        // Tapping this action again closes the picker without changing the area.
                        LinesScreenComposables.selectAreaIcon(currentComposer, 0)
                    }
                },
            )
        },
    ) { padding ->
        if (selectingArea) {
            // A pick is stored through the view model, which loads that area's lines, and then the
            // list comes back.
            AreaSelection(
                selectedArea = viewModel.area,
                onAreaClick = {
                    viewModel.selectArea(it)
                    selectingArea = false
                },
                modifier = Modifier.padding(padding),
            )
        } else {
            // The Scaffold's padding keeps the body clear of the top bar in both branches.
            LinesList(viewModel, navigator, Modifier.padding(padding))
        }
    }
}

@Composable
private fun LinesList(
    viewModel: LinesViewModel,
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier.fillMaxWidth()) {
        // The first item is a header with the area and the last update time, followed by either a
        // spinner or a reload button.
        item {
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    // The area's name is a string resource found through the enum's nameRes.
                    TitleText(stringResource(R.string.selected_area, stringResource(viewModel.area.nameRes)))
                    // When no update time is known, a fixed no-update message replaces the
                    // timestamp.
                    BodyText(
                        viewModel.lastUpdate
                            ?.let { stringResource(R.string.last_update, formatDateTime(it)) }
                            ?: stringResource(R.string.no_update)
                    )
                }
                // The reload button is hidden while a load runs, so it cannot be pressed again
                // until the load ends.
                if (viewModel.loadState.loading) {
                    SmallCircularProgressIndicator(Modifier.size(48.dp))
                } else {
                    IconButton(onClick = viewModel::reload) {
                        Icon(Icons.Filled.Refresh, stringResource(R.string.reload))
                    }
                }
            }
        }
        // On failure, the error sits between the header and whatever lines are kept. With no
        // lines, errorItem shows the full panel instead of the compact row.
        if (viewModel.loadState.error) {
            errorItem(viewModel.lines.isEmpty(), viewModel::reload, navigator)
        }
        // Each row navigates with the id and type that LineTripsScreenDestination places in its
        // route.
        items(viewModel.lines) { line ->
            LineRow(line) { navigator.navigate(LineTripsScreenDestination(line.lineId, line.type)) }
        }
    }
}

/**
 * A line: its short name on its colour, and its long name.
 */
@Composable
private fun LineRow(line: DbLine, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Converted once and used both as the badge colour and to pick a readable text colour on
        // it.
        val background = line.color.toComposeColor()
        Surface(shape = MaterialTheme.shapes.medium, color = background) {
            // The 48 dp minimum width keeps very short names from giving narrow badges, and
            // maxLines = 1 stops long names from wrapping.
            TitleText(
                text = line.shortName,
                modifier = Modifier.widthIn(min = 48.dp).padding(8.dp),
                color = textColorOnBackground(background),
                maxLines = 1,
            )
        }
        BodyText(line.longName)
    }
}

/**
 * All lines and the non-suburban areas in a list, then the suburban areas on their map.
 */
@Composable
private fun AreaSelection(
    selectedArea: Area,
    onAreaClick: (Area) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        // Rows follow the order in which the entries are declared in Area.
        for (area in Area.entries.filter { !it.isSuburban }) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaClick(area) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the whole row takes the click and the radio button only
                // shows the selection.
                RadioButton(selected = area == selectedArea, onClick = null)
                BodyText(stringResource(area.nameRes), Modifier.padding(16.dp))
            }
        }
        BodyText(
            text = stringResource(R.string.suburban),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center,
        )
        // The map receives no selected area, so it does not mark which suburban area is current.
        SuburbanAreasMap(Modifier.fillMaxWidth().padding(16.dp), onAreaClick)
    }
}
