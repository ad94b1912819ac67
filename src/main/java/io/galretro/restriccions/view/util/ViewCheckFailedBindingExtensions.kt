/*
 * Fills the failed-check view from a NotAllowed result: it reads both localities and their
 * restriction levels, formats the header, status and description text, and wires two buttons that
 * open WebviewActivity. The status title and the more-info URL both use the larger of the two
 * levels. The map button is shown and given a click listener only when remote config supplies an
 * incidence map URL.
 */
package io.galretro.restriccions.view.util

import android.view.View
import io.galretro.restriccions.LocalitiesChecker
import io.galretro.restriccions.R
import io.galretro.restriccions.RestriccionsGaliciaApp
import io.galretro.restriccions.databinding.ViewCheckFailedBinding
import io.galretro.restriccions.map.WebviewActivity
import io.galretro.restriccions.utils.RestrictionsLevelResolver
import java.util.Locale

fun ViewCheckFailedBinding.bind(result: LocalitiesChecker.Result.NotAllowed) {

    val context = root.context

    val localityFrom = result.from.locality
    val localityTo = result.toLocality.locality
    val levelFrom = result.from.restrictionLevel
    val levelTo = result.toLocality.restrictionLevel

    // For example, levelFrom 2 and levelTo 4 give 4, so the title and the info URL follow the
    // destination's level.
    val level = maxOf(levelFrom, levelTo)
    val title = RestrictionsLevelResolver.fromLevel(context, level)
    val levelFromText = RestrictionsLevelResolver.fromLevelShort(context, levelFrom)
    val levelToText = RestrictionsLevelResolver.fromLevelShort(context, levelTo)
    val localities = context.getString(
        R.string.txt_selected_locations,
        localityFrom.uppercase(Locale.getDefault()),
        localityTo.uppercase(Locale.getDefault())
    )
    val description = context.getString(
        R.string.msg_errored,
        localityFrom,
        localityTo,
        levelFromText,
        levelToText
    )

    txtLocalities.text = localities
    txtStatus.text = title
    txtDescription.text = description

    btnRestrictionsMoreInfo.setOnClickListener {

        // Shows the locality with the stricter restrictions
        val locality = if (levelFrom > levelTo) localityFrom else localityTo
        // On equal levels the destination name is passed, because the check above is a strict
        // greater-than.
        WebviewActivity.start(
            context,
            RestrictionsLevelResolver.restrictionUrlFromLevel(level),
            locality
        )
    }

    val incidencesMapUrl = RestriccionsGaliciaApp.remoteConfig.incidenceMapUrl

    // Visibility is set on every bind, so a reused view hides the button again when the URL is
    // absent.
    btnMap.visibility = if (incidencesMapUrl != null) View.VISIBLE else View.GONE

    btnMap.run {

        if (incidencesMapUrl != null) {
            setOnClickListener {

                WebviewActivity.start(
                    context,
                    incidencesMapUrl,
                    context.getString(R.string.title_map)
                )
            }
        }
    }
}
