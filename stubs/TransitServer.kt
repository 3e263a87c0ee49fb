// Stand-in for the region's transit server, which can't be had here (see TransitServer below).
package org.zalvoria.tridenta.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the transit server, which can't be had here. It serves, on a free port of this
 * machine, what the app's Extractor asks for, computed from transit-data.json:
 *   GET /lines   the lines, each with its news
 *   GET /stops   the stops
 *   GET /trips?lineId=&lineType=&from=&limit=  the trips of a line leaving their first stop at
 *                                               `from` or later, in order
 *   GET /trips?stopId=&stopType=&from=&limit=  the trips passing through a stop at `from` or later
 * Each trip pattern of the data runs every `every` minutes from `first` to `last`, every day; a
 * pattern with a `delay` reports it (with the time of that report) once the trip has left.
 */
class TransitServer : AutoCloseable {
    private val data = JSONObject(TransitServer::class.java.getResource("/transit-data.json")!!.readText())
    private val zone = ZoneId.of(data.getString("timeZone"))
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app's `tridenta.server` setting takes. */
    val url: String
        get() = "http://localhost:${server.address.port}"

    init {
        server.createContext("/lines") { it.reply { data.getJSONArray("lines") } }
        server.createContext("/stops") { it.reply { data.getJSONArray("stops") } }
        server.createContext("/trips") { it.reply { trips(it.query()) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun trips(query: Map<String, String>): JSONArray {
        val from = OffsetDateTime.parse(query.getValue("from")).atZoneSameInstant(zone)
        val lineId = query["lineId"]?.toInt()
        val stopId = query["stopId"]?.toInt()
        val type = query["lineType"] ?: query.getValue("stopType")
        val found = ArrayList<Pair<ZonedDateTime, JSONObject>>()
        for (pattern in data.getJSONArray("trips").objects()) {
            if (pattern.getString("lineType") != type || (lineId != null && pattern.getInt("lineId") != lineId)) {
                continue
            }
            // minutes from the first stop to the one the trips are asked for
            val offset = if (stopId == null) 0 else pattern.stopOffsets().firstOrNull { it.first == stopId }?.second ?: continue
            for (day in -1L..2L) {
                var departure = LocalTime.parse(pattern.getString("first"))
                val last = LocalTime.parse(pattern.getString("last"))
                while (departure <= last) {
                    val start = ZonedDateTime.of(from.toLocalDate().plusDays(day), departure, zone)
                    if (start.plusMinutes(offset) >= from) {
                        found += start.plusMinutes(offset) to trip(pattern, start)
                    }
                    // a LocalTime wraps past midnight: the day's departures end there
                    departure = departure.plusMinutes(pattern.getLong("every")).takeIf { it > departure } ?: break
                }
            }
        }
        return JSONArray(found.sortedBy { it.first }.take(query.getValue("limit").toInt()).map { it.second })
    }

    private fun trip(pattern: JSONObject, start: ZonedDateTime): JSONObject {
        val trip = JSONObject()
            .put("tripId", pattern.getString("id") + start.toLocalTime())
            .put("lineId", pattern.getInt("lineId"))
            .put("lineType", pattern.getString("lineType"))
            .put("headSign", pattern.getString("headSign"))
            .put("direction", pattern.getString("direction"))
            .put("stopTimes", JSONArray(pattern.stopOffsets().map { (stopId, minutes) ->
                JSONObject().put("stopId", stopId).put("arrivalTime", start.plusMinutes(minutes).toOffsetDateTime().toString())
            }))
        if (pattern.has("delay")) {
            val departed = start.plusMinutes(pattern.getLong("delay"))
            if (departed <= ZonedDateTime.now(zone)) {
                trip.put("delay", pattern.getInt("delay")).put("lastEventReceivedAt", departed.toOffsetDateTime().toString())
            }
        }
        return trip
    }

    private fun JSONObject.stopOffsets(): List<Pair<Int, Long>> =
        getJSONArray("stops").let { stops -> (0 until stops.length()).map { stops.getJSONArray(it).let { s -> s.getInt(0) to s.getLong(1) } } }

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun HttpExchange.query(): Map<String, String> = (requestURI.rawQuery ?: "").split('&')
        .filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun HttpExchange.reply(answer: () -> JSONArray) = use {
        val (status, body) = try {
            200 to answer().toString()
        } catch (e: Exception) {
            400 to JSONObject().put("error", e.toString()).toString()
        }
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
