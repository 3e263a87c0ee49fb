/*
 * Turns the transit server's JSON into database rows and trip records. Each call fetches one array
 * through HttpClient and reads its elements with the helpers at the end of the file. A missing
 * required field or an unknown enum name throws, so one bad element fails the whole call. Trips
 * keep their line and stops as ids, to be resolved later against the stored lines and stops.
 */
package org.zalvoria.tridenta.extractor

import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.Direction
import org.zalvoria.tridenta.enums.StopLineType

/**
 * A trip as the transit server describes it: its line and stops are ids only. [delay] is in
 * minutes and means something only when [lastEventReceivedAt] is known.
 */
data class ExtractedTrip(
    val tripId: String,
    val lineId: Int,
    val type: StopLineType,
    val headSign: String,
    val direction: Direction,
    val delay: Int,
    val lastEventReceivedAt: ZonedDateTime?,
    val stopTimes: List<ExtractedStopTime>,
)

/**
 * [arrivalTime] is null when the server gives none, and [stopId] is looked up together with its
 * trip's type.
 */
data class ExtractedStopTime(
    val stopId: Int,
    val arrivalTime: ZonedDateTime?,
)

/**
 * Reads lines, news, stops and trips from the transit server.
 */
class Extractor @Inject constructor(private val httpClient: HttpClient) {
    /**
     * Each line element yields one DbLine and one DbNewsItem for each entry of its nested news
     * array, and every news item is tagged with that line's id and type.
     */
    fun getLinesAndNews(): Pair<List<DbLine>, List<DbNewsItem>> {
        val lines = ArrayList<DbLine>()
        val news = ArrayList<DbNewsItem>()
        for (line in httpClient.getJsonArray("lines").objects()) {
            val lineId = line.getInt("id")
            // An unknown type name throws IllegalArgumentException.
            val type = StopLineType.valueOf(line.getString("type"))
            // The color arrives as hex digits without alpha and is made opaque: "1E88E5" parses to
            // 0x1E88E5, and the or sets the top byte, giving 0xFF1E88E5.
            lines += DbLine(
                lineId = lineId,
                type = type,
                area = Area.valueOf(line.getString("area")),
                color = line.stringOrNull("color")?.let { 0xFF000000.toInt() or it.toInt(16) },
                longName = line.stringOrNull("longName"),
                shortName = line.stringOrNull("shortName"),
            )
            // Every line must carry a news array, although the array may be empty.
            for (item in line.getJSONArray("news").objects()) {
                news += DbNewsItem(
                    serviceType = item.stringOrNull("serviceType"),
                    startDate = item.dateTimeOrNull("startDate")?.toOffsetDateTime(),
                    endDate = item.dateTimeOrNull("endDate")?.toOffsetDateTime(),
                    header = item.stringOrNull("header"),
                    details = item.stringOrNull("details"),
                    url = item.stringOrNull("url"),
                    lineId = lineId,
                    lineType = type,
                )
            }
        }
        return lines to news
    }

    fun getStops(): List<DbStop> = httpClient.getJsonArray("stops").objects().map {
        DbStop(
            stopId = it.getInt("id"),
            type = StopLineType.valueOf(it.getString("type")),
            name = it.getString("name"),
            street = it.getString("street"),
            town = it.getString("town"),
        )
    }

    /**
     * The trips of a line that leave from their first stop at [from] or later, in order.
     */
    fun getTripsByLine(lineId: Int, lineType: StopLineType, from: ZonedDateTime, limit: Int) =
        getTrips(mapOf("lineId" to lineId, "lineType" to lineType, "from" to from.toOffsetDateTime(), "limit" to limit))

    /**
     * The trips that pass through a stop at [from] or later, in the order they pass.
     */
    fun getTripsByStop(stopId: Int, stopType: StopLineType, from: ZonedDateTime, limit: Int) =
        getTrips(mapOf("stopId" to stopId, "stopType" to stopType, "from" to from.toOffsetDateTime(), "limit" to limit))

    /**
     * HttpClient sends each query value through toString, so a type goes out as its constant name
     * and from goes out as an ISO offset timestamp without a bracketed zone id.
     */
    private fun getTrips(query: Map<String, Any>) = httpClient.getJsonArray("trips", query).objects().map {
        // Because delay is read with optInt, a missing delay reads as 0.
        ExtractedTrip(
            tripId = it.getString("tripId"),
            lineId = it.getInt("lineId"),
            type = StopLineType.valueOf(it.getString("lineType")),
            headSign = it.getString("headSign"),
            direction = Direction.valueOf(it.getString("direction")),
            delay = it.optInt("delay"),
            lastEventReceivedAt = it.dateTimeOrNull("lastEventReceivedAt"),
            stopTimes = it.getJSONArray("stopTimes").objects().map { stopTime ->
                ExtractedStopTime(stopTime.getInt("stopId"), stopTime.dateTimeOrNull("arrivalTime"))
            },
        )
    }
}

/**
 * An element that is not an object throws JSONException.
 */
private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/**
 * An absent key and a JSON null both give null.
 */
private fun JSONObject.stringOrNull(name: String): String? = if (isNull(name)) null else getString(name)

/**
 * Keeps the instant but moves it to the device's zone, so 10:00+02:00 reads as 08:00 on a device
 * set to UTC.
 */
private fun JSONObject.dateTimeOrNull(name: String): ZonedDateTime? =
    stringOrNull(name)?.let { ZonedDateTime.parse(it).withZoneSameInstant(ZoneId.systemDefault()) }
