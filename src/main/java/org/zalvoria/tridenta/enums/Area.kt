package org.zalvoria.tridenta.enums

import androidx.annotation.StringRes
import org.zalvoria.tridenta.R

/**
 * The areas lines are grouped in; [All] stands for every line. The suburban areas are picked on
 * the map, the others in a list.
 */
enum class Area(@StringRes val nameRes: Int, val isSuburban: Boolean = false) {
    /**
     * All is not an area of any line: getLinesByArea treats it as every line.
     */
    All(R.string.all_lines),
    /**
     * Enums are stored by name, so renaming a constant makes existing rows unreadable. Only the
     * Suburban areas set isSuburban.
     */
    Suburban1(R.string.area_suburban1, true),
    Suburban2(R.string.area_suburban2, true),
    Suburban3(R.string.area_suburban3, true),
    Suburban4(R.string.area_suburban4, true),
    Suburban5(R.string.area_suburban5, true),
    Suburban6(R.string.area_suburban6, true),
    Railway(R.string.area_railway),
    Funicular(R.string.area_funicular),
    UrbanPergine(R.string.area_urban_pergine),
    UrbanAltoGarda(R.string.area_urban_alto_garda),
    UrbanTrento(R.string.area_urban_trento),
    UrbanRovereto(R.string.area_urban_rovereto),
}
