/*
 * Declares the Room database: five tables, one view and schema version 1, with DbTypeConverters
 * applied throughout. The four abstract getters hand out the DAOs that DatabaseModule provides.
 */
package org.zalvoria.tridenta.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.db.data.HistoryEntry
import org.zalvoria.tridenta.db.data.LogEntry
import org.zalvoria.tridenta.db.views.DbLineAndFavorite

@Database(
    entities = [DbLine::class, DbNewsItem::class, DbStop::class, HistoryEntry::class, LogEntry::class],
    views = [DbLineAndFavorite::class],
    version = 1,
    exportSchema = false,
)
@TypeConverters(DbTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun lineDao(): LineDao

    abstract fun historyDao(): HistoryDao

    abstract fun stopDao(): StopDao

    abstract fun logDao(): LogDao
}
