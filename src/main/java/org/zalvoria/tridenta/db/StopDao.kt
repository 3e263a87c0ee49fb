/*
 * Stores stops and reads them back; inserts skip stops whose stopId and type already exist, and
 * getAllStops orders by name using SQLite's default byte-wise comparison.
 */
package org.zalvoria.tridenta.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.zalvoria.tridenta.db.data.DbStop
import org.zalvoria.tridenta.enums.StopLineType

@Dao
interface StopDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDbStops(stops: Collection<DbStop>)

    @Query("DELETE FROM DbStop")
    fun deleteAllDbStops()

    @Query("SELECT * FROM DbStop ORDER BY name")
    fun getAllStops(): List<DbStop>

    @Query("SELECT * FROM DbStop WHERE stopId = :stopId AND type = :type")
    fun getStop(stopId: Int, type: StopLineType): DbStop?
}
