/*
 * Builds the extractor, reload handler and repositories by hand through their factories'
 * newInstance methods. They run over an in-memory database and a TransitServer whose url is set as
 * a system property before any request. One test checks that a first read fills the database, that
 * later unforced reads are answered from it after the server closes, and that a forced reload then
 * fails. The other two tests check the order and content of line and stop trips from fixed Rome
 * times.
 */
package org.zalvoria.tridenta.repo

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalvoria.tridenta.db.AppDatabase
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.StopLineType.Suburban
import org.zalvoria.tridenta.enums.StopLineType.Urban
import org.zalvoria.tridenta.extractor.Extractor_Factory
import org.zalvoria.tridenta.extractor.HttpClient
import org.zalvoria.tridenta.extractor.HttpClient_Factory
import org.zalvoria.tridenta.extractor.OkHttpClientModule
import org.zalvoria.tridenta.extractor.OkHttpClientModule_BindOkHttpClientFactory
import org.zalvoria.tridenta.stubs.TransitServer

/**
 * The repositories joined as the Dagger factories join them, against the transit-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TransitDataTest {
    /**
     * Sets the property while fields initialise, before the extractor and repositories are built.
     */
    private val server = TransitServer().also { System.setProperty(HttpClient.SERVER_PROPERTY, it.url) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val extractor = Extractor_Factory.newInstance(HttpClient_Factory.newInstance(
        OkHttpClientModule_BindOkHttpClientFactory.bindOkHttpClient(OkHttpClientModule())
    ))
    private val handler = StopLineReloadHandler_Factory.newInstance(
        context.getSharedPreferences("test", Context.MODE_PRIVATE), extractor, db, db.stopDao(), db.lineDao()
    )
    private val linesRepository = LinesRepository_Factory.newInstance(handler, db.lineDao())
    private val stopsRepository = StopsRepository_Factory.newInstance(handler, db.stopDao())
    private val rome = ZoneId.of("Europe/Rome")

    @After
    fun close() {
        server.close()
        db.close()
    }

    @Test
    fun aFirstLoadStoresLinesNewsAndStopsAndLaterOnesUseThemUntilAReload() {
        // Nothing has been loaded yet, so there is no last update.
        assertNull(linesRepository.getLastUpdate())
        val lines = linesRepository.getLinesByArea(Area.UrbanTrento, reload = false)
        assertEquals(listOf("3", "5"), lines.map { it.shortName })
        assertEquals(0xFFD32F2F.toInt(), lines[0].color)
        assertEquals(2, linesRepository.getNewsForLine(400, Urban).size)
        assertEquals("Trento Autostazione", stopsRepository.getStop(1, Suburban)?.name)
        assertEquals(14, stopsRepository.getStops(reload = false).size)
        val lastUpdate = linesRepository.getLastUpdate()
        assertNotNull(lastUpdate)

        // With the server closed, reload = false still returns the 5 stored lines, while reload =
        // true throws IOException. The failed reload leaves the stored lines, the stops and the
        // last update untouched.
        server.close()
        assertEquals(5, linesRepository.getLinesByArea(Area.All, reload = false).size)
        assertThrows(IOException::class.java) { linesRepository.getLinesByArea(Area.All, reload = true) }
        assertEquals(5, db.lineDao().getAllLines().size)
        assertEquals(14, db.stopDao().getAllStops().size)
        assertEquals(lastUpdate, linesRepository.getLastUpdate())
    }

    @Test
    fun theTripsOfALineComeInOrderWithTheirLineAndStops() {
        // Starting from 07:50, the first trip leaves at 08:00, and the four trips alternate
        // between the two head signs.
        val from = ZonedDateTime.of(2026, 12, 10, 7, 50, 0, 0, rome)
        val trips = LineTripsRepository_Factory.newInstance(extractor, linesRepository, stopsRepository)
            .getTrips(400, Urban, from, 4)

        assertEquals(listOf("Povo", "Cortesano", "Povo", "Cortesano"), trips.map { it.headSign })
        // A trip's departure is its first stop's arrival; comparing against a sorted copy checks
        // the departures never go back in time.
        val departures = trips.map { it.stopTimes.first().arrivalTime!! }
        // toInstant on both sides compares moments, so a different zone in the returned times does
        // not matter.
        assertEquals(ZonedDateTime.of(2026, 12, 10, 8, 0, 0, 0, rome).toInstant(), departures[0].toInstant())
        assertEquals(departures.sorted(), departures)
        assertEquals("3", trips[0].line?.shortName)
        assertEquals(
            listOf("Cortesano", "Stazione FS", "Piazza Dante", "Duomo", "Povo Piazza Manci"),
            trips[0].stopTimes.map { it.stop?.name },
        )
        // a trip that has left reports its delay; the backward trips never do
        assertEquals(2, trips[0].delay)
        // The last event comes 2 minutes after the first trip's departure.
        assertEquals(departures[0].plusMinutes(2).toInstant(), trips[0].lastEventReceivedAt?.toInstant())
        assertNull(trips[1].lastEventReceivedAt)
    }

    @Test
    fun theTripsThroughAStopComeInTheOrderTheyPassIt() {
        val from = ZonedDateTime.of(2026, 12, 10, 8, 0, 0, 0, rome)
        val repository = StopTripsRepository_Factory.newInstance(extractor, linesRepository, stopsRepository)

        val trips = repository.getTrips(1, Urban, from, 5)
        // Takes the time each trip passes stop 1 from the stop time for that stop, not from the
        // trip's start.
        val passing = trips.map { trip -> trip.stopTimes.first { it.stop?.stopId == 1 }.arrivalTime!! }
        assertEquals(listOf("5", "3", "3", "3", "3"), trips.map { it.line?.shortName })
        // A trip passing exactly at the 08:00 reference time is included.
        assertEquals(from.toInstant(), passing[0].toInstant())
        assertEquals(passing.sorted(), passing)

        // stop 1 of the suburban lines is another stop
        val suburban = repository.getTrips(1, Suburban, from, 3)
        assertEquals(3, suburban.size)
        // Every trip has the requested type and starts at the suburban stop 1, Trento
        // Autostazione.
        assertTrue(suburban.all { it.type == Suburban && it.stopTimes[0].stop?.name == "Trento Autostazione" })
    }
}
