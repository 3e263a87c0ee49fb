/*
 * Exposes LogDao's log entries to LogsScreen, turning the LiveData query into a Flow.
 */
package org.zalvoria.tridenta.ui.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.zalvoria.tridenta.db.LogDao

@HiltViewModel
class LogsViewModel @Inject constructor(logDao: LogDao) : ViewModel() {
    /**
     * The stored errors, newest first.
     */
    val logEntries = logDao.getLogEntries().asFlow()
}
