/*
 * Shows the about page: a heading with the version, a description, four link rows and a button to
 * the source repository. AboutItem lays out each row and chooses between a labelled TextButton
 * under the text and an icon button at the row's end. Both kinds of button open their URL through
 * openUrl with the current context.
 */
package org.zalvoria.tridenta.ui.about

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalvoria.tridenta.BuildConfig
import org.zalvoria.tridenta.R
import org.zalvoria.tridenta.ui.nav.NavigationIconWrapper
import org.zalvoria.tridenta.ui.nav.openInBrowserIcon
import org.zalvoria.tridenta.ui.theme.BodyText
import org.zalvoria.tridenta.ui.theme.HeadlineText
import org.zalvoria.tridenta.ui.theme.TitleText
import org.zalvoria.tridenta.util.openUrl

private const val AUTHOR_URL = "https://github.com/zalvoria"
private const val SOURCE_URL = "https://github.com/zalvoria/tridenta"
/**
 * Built on SOURCE_URL, so the new-issue form follows the repository link.
 */
private const val NEW_ISSUE_URL = "$SOURCE_URL/issues/new"
/**
 * Uses BuildConfig.APPLICATION_ID, so the store page matches the installed package id.
 */
private const val FDROID_URL = "https://f-droid.org/packages/${BuildConfig.APPLICATION_ID}"
private const val MINDSHUB_URL = "https://mindshub.it"

/**
 * What the app is, its version, its author and the project's links.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navigationIconWrapper: NavigationIconWrapper) {
    // The Scaffold padding goes before verticalScroll and the 16 dp padding after it, so the
    // scroll area starts below the top bar and the margin scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.about)) },
                navigationIcon = navigationIconWrapper.navigationIcon,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The version comes from the build, so the heading follows the installed version name.
            HeadlineText("${stringResource(R.string.app_name)} ${BuildConfig.VERSION_NAME}")
            BodyText(stringResource(R.string.app_description))
            AboutItem(R.drawable.zalvoria, R.string.author, R.string.author_description, R.string.author_view_profile, AUTHOR_URL)
            // Only the author row and the bug row pass a label; this row and the next pass null
            // and get the icon button instead.
            AboutItem(R.drawable.fdroid, R.string.fdroid, R.string.fdroid_description, null, FDROID_URL)
            AboutItem(R.drawable.mindshub, R.string.mindshub, R.string.mindshub_description, null, MINDSHUB_URL)
            // Passes no image, so the text column starts at the row's edge.
            AboutItem(null, R.string.found_a_bug, R.string.found_a_bug_description, R.string.found_a_bug_open_issue, NEW_ISSUE_URL)
            LinkButton(R.string.view_on_github, SOURCE_URL)
        }
    }
}

/**
 * An image, a title and a description, with a button opening [url]: labelled [linkRes], or the
 * open-in-browser icon when there is no label.
 */
@Composable
private fun AboutItem(
    @DrawableRes imageRes: Int?,
    titleRes: Int,
    descriptionRes: Int,
    linkRes: Int?,
    url: String,
) {
    // The text column takes weight 1f, so the image and the icon keep their sizes and the text
    // wraps between them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (imageRes != null) {
            // The null content description leaves the image out of accessibility.
            Image(painterResource(imageRes), null, Modifier.size(48.dp))
        }
        Column(Modifier.weight(1f)) {
            TitleText(stringResource(titleRes))
            BodyText(stringResource(descriptionRes))
            if (linkRes != null) {
                LinkButton(linkRes, url)
            }
        }
        // Each row gets exactly one link control, and when there is no label the icon button takes
        // its place.
        if (linkRes == null) {
            val context = LocalContext.current
            IconButton(onClick = { openUrl(context, url) }, content = openInBrowserIcon)
        }
    }
}

/**
 * The context is read during composition because the click lambda runs outside it.
 */
@Composable
private fun LinkButton(linkRes: Int, url: String) {
    val context = LocalContext.current
    TextButton(onClick = { openUrl(context, url) }) {
        Text(stringResource(linkRes))
    }
}
