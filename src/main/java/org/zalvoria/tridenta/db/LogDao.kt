/*
 * Appends error log rows and observes them newest first, by descending auto-assigned id.
 */
package org.zalvoria.tridenta.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import org.zalvoria.tridenta.db.data.LogEntry

@Dao
interface LogDao {
    @Insert
    fun insertLogEntry(entry: LogEntry)

    @Query("SELECT * FROM LogEntry ORDER BY id DESC")
    fun getLogEntries(): LiveData<List<LogEntry>>
}
