/*
 * Tests HistoryDao and the line DAO on an in-memory Room database whose queries run on the calling
 * thread, so each write is visible to the next read at once. History entries are keyed by isLine,
 * id and type together. The tests cover access counting, favourite toggling, the order of the
 * favourites, history and shortcut lists, the area filter for lines, and news lookup by line.
 */
package org.zalvoria.tridenta.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.db.data.HistoryEntry
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.StopLineType.Suburban
import org.zalvoria.tridenta.enums.StopLineType.Urban

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .build()
    private val historyDao = db.historyDao()
    private val lineDao = db.lineDao()

    @After
    fun close() = db.close()

    /**
     * Reads a LiveData synchronously. The empty observer makes it active, idling the main looper
     * delivers the value, and the !! fails the test if no value arrived.
     */
    private fun <T> LiveData<T>.now(): T {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    @Test
    fun registerAccessedCountsAndStampsKeepingTheFavouriteFlag() {
        historyDao.registerAccessed(true, 400, Urban)
        val first = historyDao.getHistoryEntryOrNull(true, 400, Urban)!!
        assertEquals(1, first.timesAccessed)
        assertFalse(first.isFavorite)

        historyDao.setFavorite(true, 400, Urban, true)
        historyDao.registerAccessed(true, 400, Urban)
        val second = historyDao.getHistoryEntryOrNull(true, 400, Urban)!!
        assertEquals(2, second.timesAccessed)
        assertTrue(second.isFavorite)
        // Uses >= because two calls in quick succession can receive the same timestamp.
        assertTrue(second.lastAccessed!! >= first.lastAccessed!!)
        // a stop, or a line of the other type, with the same id is another entry
        assertNull(historyDao.getHistoryEntryOrNull(false, 400, Urban))
        assertNull(historyDao.getHistoryEntryOrNull(true, 400, Suburban))
    }

    @Test
    fun setFavoriteKeepsTheCounters() {
        historyDao.setFavorite(false, 1, Suburban, true)
        // setFavorite on an unknown entry creates one with zero accesses and no last-access time.
        assertEquals(HistoryEntry(false, 1, Suburban, 0, null, true), historyDao.getHistoryEntryOrNull(false, 1, Suburban))
        assertTrue(historyDao.isFavorite(false, 1, Suburban).now())

        historyDao.registerAccessed(false, 1, Suburban)
        historyDao.registerAccessed(false, 1, Suburban)
        historyDao.setFavorite(false, 1, Suburban, false)
        val entry = historyDao.getHistoryEntryOrNull(false, 1, Suburban)!!
        assertEquals(2, entry.timesAccessed)
        assertFalse(entry.isFavorite)
        assertFalse(historyDao.isFavorite(false, 1, Suburban).now())
    }

    @Test
    fun favouritesHistoryAndShortcutsComeInTheirOrder() {
        // times in several offsets: the order is by instant
        fun entry(id: Int, times: Int, lastAccessed: String, favorite: Boolean) =
            historyDao.upsertHistoryEntry(HistoryEntry(id % 2 == 0, id, Urban, times, OffsetDateTime.parse(lastAccessed), favorite))
        // Even ids, 2 and 4, become lines and odd ids become stops. As instants, 1 and 3 are at
        // 09:00Z, 2 is at 08:30Z, 4 is at 09:30Z and 5 is at 11:00Z.
        entry(1, 5, "2026-12-10T10:00+01:00", true)
        entry(2, 9, "2026-12-10T08:30Z", true)
        entry(3, 1, "2026-12-10T11:00+02:00", false)
        entry(4, 1, "2026-12-10T09:30Z", false)
        entry(5, 1, "2026-12-10T12:00+01:00", false)

        // Only 1 and 2 are favourites; 2 comes first with 9 accesses against 5.
        assertEquals(listOf(2, 1), historyDao.getFavoritesSortedByTimesAccessed().now().map { it.id })
        // The two latest instants are 5 at 11:00Z and 4 at 09:30Z. The limit of 2 cuts 1 and 3,
        // which tie at 09:00Z, so their relative order is never checked.
        assertEquals(listOf(5, 4), historyDao.getHistorySortedByLastAccessed(2).now().map { it.id })
        // Favourites 1 and 2 come before 5 and 4, and each pair is in descending instant order: 1
        // at 09:00Z before 2 at 08:30Z, even though 2 has more accesses.
        assertEquals(listOf(1, 2, 5, 4), historyDao.getEntriesForShortcuts(4).now().map { it.id })
    }

    @Test
    fun linesByAreaPutFavouritesFirstAndAllMeansEveryLine() {
        lineDao.insertDbLines(listOf(
            DbLine(400, Urban, Area.UrbanTrento, 0xFFD32F2F.toInt(), "Cortesano - Povo", "3"),
            DbLine(401, Urban, Area.UrbanTrento, null, "Piazza Dante - Oltrecastello", "5"),
            DbLine(500, Urban, Area.UrbanRovereto, null, null, "A"),
            DbLine(400, Suburban, Area.Suburban3, null, "Trento - Sarche", "B102"),
        ))
        historyDao.setFavorite(true, 401, Urban, true)
        historyDao.setFavorite(false, 400, Urban, true)  // a stop: does not make line 400 a favourite

        assertEquals(listOf("5", "3"), lineDao.getLinesByArea(Area.UrbanTrento).map { it.shortName })
        assertEquals(listOf("5", "3", "B102", "A"), lineDao.getLinesByArea(Area.All).map { it.shortName })
        assertEquals("B102", lineDao.getLine(400, Suburban)?.shortName)
        assertEquals(0xFFD32F2F.toInt(), lineDao.getLine(400, Urban)?.color)
        // 401 exists only as Urban.
        assertNull(lineDao.getLine(401, Suburban))
    }

    @Test
    fun newsBelongToTheLineOfTheirType() {
        val start = OffsetDateTime.parse("2026-12-01T00:00+01:00")
        lineDao.insertDbNewsItems(listOf(
            DbNewsItem("Detour", start, start.plusDays(30), "Works", "Duomo not served", "https://example.org", 400, Urban),
            DbNewsItem("Strike", null, null, "Strike", null, null, 400, Suburban),
        ))
        // Each news item names an id and type, so Urban 400 and Suburban 400 each get only their
        // own news.
        val news = lineDao.getNewsForLine(400, Urban)
        assertEquals(listOf("Works"), news.map { it.header })
        // isEqual compares instants, so the check holds whatever offset is read back.
        assertTrue(news[0].startDate!!.isEqual(start))
        assertEquals(listOf("Strike"), lineDao.getNewsForLine(400, Suburban).map { it.header })
    }
}
