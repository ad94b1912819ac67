/*
 * Retrofit endpoint that fetches and deserializes the coronavirus-tagged informative RSS feed.
 */
package io.galretro.restriccions.rss.remote

import io.galretro.restriccions.rss.model.RssFeed
import retrofit2.http.GET

interface RssService {

    @GET("/rss/seccion:informativos/etiqueta:coronavirus")
    suspend fun feed(): RssFeed
}
