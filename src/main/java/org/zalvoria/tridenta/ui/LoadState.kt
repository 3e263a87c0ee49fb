package org.zalvoria.tridenta.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.zalvoria.tridenta.storeError

/**
 * Whether a view model is loading, and whether its last load failed.
 */
class LoadState {
    /**
     * A counter, not a flag: overlapping launches keep loading true until the last one ends.
     */
    private var running by mutableIntStateOf(0)

    val loading: Boolean
        get() = running > 0

    var error by mutableStateOf(false)
        private set

    /**
     * Runs [fetch] off the main thread and hands its result to [onLoaded]; a failure sets [error]
     * and is stored in the logs.
     */
    fun <T> launch(viewModel: AndroidViewModel, fetch: () -> T, onLoaded: (T) -> Unit) {
        viewModel.viewModelScope.launch {
            // Each new launch clears the error left by an earlier one.
            running++
            error = false
            try {
                // fetch runs on IO, and onLoaded runs back on the scope's main dispatcher.
                onLoaded(withContext(Dispatchers.IO) { fetch() })
            } catch (e: CancellationException) {
                // Rethrown so that a cleared view model cancels quietly instead of showing an
                // error.
                throw e
            } catch (e: Exception) {
                error = true
                withContext(Dispatchers.IO) { viewModel.getApplication<Application>().storeError(e) }
            } finally {
                // Runs on success, failure and cancellation alike, so running never stays raised.
                running--
            }
        }
    }
}
