/*
 * Fills the succeeded-check view from an Allowed result, reading both locality names but only the
 * destination's restriction level. That level sets the status title, the short level text in the
 * description and the URL of the more-info page. The map button is shown and given a click
 * listener only when remote config supplies an incidence map URL.
 */
package io.galretro.restriccions.view.util

import android.view.View
import io.galretro.restriccions.LocalitiesChecker
import io.galretro.restriccions.R
import io.galretro.restriccions.RestriccionsGaliciaApp
import io.galretro.restriccions.databinding.ViewCheckSucceededBinding
import io.galretro.restriccions.map.WebviewActivity
import io.galretro.restriccions.utils.RestrictionsLevelResolver
import java.util.Locale

fun ViewCheckSucceededBinding.bind(result: LocalitiesChecker.Result.Allowed) {

    val context = root.context

    val localityFrom = result.from.locality
    val localityTo = result.toLocality.locality
    val levelTo = result.toLocality.restrictionLevel

    val title = RestrictionsLevelResolver.fromLevel(context, levelTo)
    val levelToText = RestrictionsLevelResolver.fromLevelShort(context, levelTo)
    // Header names are uppercased with the device default locale, while the description below
    // keeps them as given.
    val localities = context.getString(
        R.string.txt_selected_locations,
        localityFrom.uppercase(Locale.getDefault()),
        localityTo.uppercase(Locale.getDefault())
    )
    val description =
        context.getString(R.string.msg_succeded, localityFrom, localityTo, levelToText)

    txtLocalities.text = localities
    txtStatus.text = title
    txtDescription.text = description

    btnRestrictionsMoreInfo.setOnClickListener {
        WebviewActivity.start(
            context,
            RestrictionsLevelResolver.restrictionUrlFromLevel(levelTo),
            localityTo
        )
    }

    val incidencesMapUrl = RestriccionsGaliciaApp.remoteConfig.incidenceMapUrl

    // Set on every bind, so a reused view hides the button again when the URL is absent.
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
