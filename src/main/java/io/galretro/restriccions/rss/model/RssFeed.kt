package io.galretro.restriccions.rss.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The document root; strict = false skips the attributes and children that have no field.
 */
@Root(name = "rss", strict = false)
class RssFeed(
    @field:Element(name = "channel", required = false) var channel: RssChannel? = null
)
