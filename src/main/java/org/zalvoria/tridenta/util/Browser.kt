package org.zalvoria.tridenta.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import org.zalvoria.tridenta.R

/**
 * Opens [url] in a browser, or tells that none is installed.
 */
fun openUrl(context: Context, url: String) {
    try {
        // With no app for ACTION_VIEW on this uri, startActivity throws; the toast replaces a
        // crash.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.no_browser_available, Toast.LENGTH_SHORT).show()
    }
}
