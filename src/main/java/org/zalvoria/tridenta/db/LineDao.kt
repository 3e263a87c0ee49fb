/*
 * Stores lines and their news, and reads lines through the DbLineAndFavorite view so each row
 * knows whether the line is a favourite. The methods without the Impl suffix unwrap the view rows
 * into DbLine, and the list methods put favourites first.
 */
package org.zalvoria.tridenta.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.zalvoria.tridenta.db.data.DbLine
import org.zalvoria.tridenta.db.data.DbNewsItem
import org.zalvoria.tridenta.db.views.DbLineAndFavorite
import org.zalvoria.tridenta.enums.Area
import org.zalvoria.tridenta.enums.StopLineType

@Dao
interface LineDao {
    /**
     * IGNORE keeps rows already stored under the same key, so refreshing data needs the matching
     * deleteAll call before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDbLines(lines: Collection<DbLine>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDbNewsItems(newsItems: Collection<DbNewsItem>)

    @Query("DELETE FROM DbLine")
    fun deleteAllDbLines()

    @Query("DELETE FROM DbNewsItem")
    fun deleteAllDbNewsItems()

    @Query("SELECT * FROM DbLineAndFavorite WHERE lineId = :lineId AND type = :type")
    fun getLineImpl(lineId: Int, type: StopLineType): DbLineAndFavorite?

    @Query("SELECT * FROM DbLineAndFavorite WHERE area = :area")
    fun getLinesByAreaImpl(area: Area): List<DbLineAndFavorite>

    @Query("SELECT * FROM DbLineAndFavorite")
    fun getAllLinesImpl(): List<DbLineAndFavorite>

    @Query("SELECT * FROM DbNewsItem WHERE lineId = :lineId AND lineType = :lineType")
    fun getNewsForLine(lineId: Int, lineType: StopLineType): List<DbNewsItem>

    /**
     * Returns null when no line has this id and type.
     */
    fun getLine(lineId: Int, type: StopLineType): DbLine? =
        getLineImpl(lineId, type)?.line

    /**
     * The lines of [area], or every line for [Area.All]; favourites come first.
     */
    fun getLinesByArea(area: Area): List<DbLine> =
        if (area == Area.All) getAllLines() else favoritesFirst(getLinesByAreaImpl(area))

    /**
     * Sorting happens in Kotlin: favourites first, then ascending lineId and type; rows whose
     * embedded line is null are dropped.
     */
    fun getAllLines(): List<DbLine> =
        favoritesFirst(getAllLinesImpl())
}

/**
 * The view has no order of its own: favourites first, then by line id and type.
 */
private fun favoritesFirst(lines: List<DbLineAndFavorite>): List<DbLine> = lines
    .sortedWith(compareByDescending<DbLineAndFavorite> { it.isFavorite }.thenBy { it.line?.lineId }.thenBy { it.line?.type })
    .mapNotNull { it.line }
