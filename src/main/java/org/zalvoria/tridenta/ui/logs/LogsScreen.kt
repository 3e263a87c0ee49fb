/*
 * Lists the stored log entries and can copy them all at once. The entries come from LogsViewModel
 * as a flow, collected only while the lifecycle is at least started, and begin as an empty list.
 * Each row shows its formatted time and its text. The copy action joins the same list into one
 * clipboard string.
 */
package org.zalvoria.tridenta.ui.logs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.TitleText
import org.zalvoria.tridenta.util.formatDateTime

/**
 * The errors met while loading, newest first; the copy action puts them all on the clipboard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogsScreen(
    navigationIconWrapper: NavigationIconWrapper,
    viewModel: LogsViewModel = hiltViewModel(),
) {
    // Empty until the first emission, so copying that early puts an empty string on the clipboard.
    val logEntries by viewModel.logEntries.collectAsStateWithLifecycle(emptyList())
    // In the copied text, each entry is its formatted time, a newline, then its text, with a blank
    // line between entries. Two entries become time, text, blank line, time, text.
    val clipboardManager = LocalClipboardManager.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.logs)) },
                navigationIcon = navigationIconWrapper.navigationIcon,
                actions = {
                    IconButton(onClick = {
                        clipboardManager.setText(AnnotatedString(logEntries.joinToString("\n\n") {
                            "${formatDateTime(it.dateTime)}\n${it.text}"
                        }))
                    }) {
                        Icon(Icons.Filled.ContentCopy, stringResource(R.string.copy_to_clipboard))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keyed by entry id, so rows keep their identity when entries are added or removed.
            items(logEntries, key = { it.id }) { entry ->
                Column(Modifier.padding(16.dp)) {
                    TitleText(formatDateTime(entry.dateTime))
                    BodyText(entry.text)
                }
            }
        }
    }
}
