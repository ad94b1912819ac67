/*
 * Maps an RSS thumbnail element's optional url attribute, null when absent.
 */
package io.galretro.restriccions.rss.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "thumbnail")
class ImageEntry(
    @field:Attribute(name = "url", required = false) var url: String? = null
)
