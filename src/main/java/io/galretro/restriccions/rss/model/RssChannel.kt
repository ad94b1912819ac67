/*
 * Collects a channel's inline item children, skipping other elements because strict is false.
 */
package io.galretro.restriccions.rss.model

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
class RssChannel(
    @field:ElementList(inline = true) var item: List<RssItem>? = null
)
