/*
 * Maps one RSS item. Title and link are required. The other fields are optional and stay null when
 * their element is missing, and unknown child elements are skipped.
 */
package io.galretro.restriccions.rss.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class RssItem(
    @field:Element(name = "title") var title: String = "",
    @field:Element(name = "link") var link: String = "",
    @field:Element(name = "pubDate", required = false) var pubDate: String? = null,
    @field:Element(name = "description", required = false) var description: String? = null,
    @field:Element(name = "encoded", required = false, data = true) var content: String? = null,
    @field:Element(name = "thumbnail", required = false) var image: ImageEntry? = null
)
