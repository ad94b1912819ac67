package io.galretro.restriccions.rss.view

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import kotlin.text.Regex
import kotlin.text.RegexOption

/** Removes inline script blocks from the RSS response body before it reaches the XML parser. */
class CleanFlakyXuntaRssInterceptor : Interceptor {

    /**
     * Non-greedy and DOT_MATCHES_ALL, so multi-line blocks are removed one by one and the text
     * between them is kept.
     */
    val faultyRegex by lazy {
        Regex(
            "<script type=\"text/javascript\">.*?</script>",
            RegexOption.DOT_MATCHES_ALL
        )
    }

    val replaceText = ""

    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())
        val responseBody = response.body

        return if (responseBody != null) {
            val source = response.body?.source()
            if (source != null) {

                // Buffers the whole body so that the clone below reads all of it.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer

                // Decoded in the charset the response declares, UTF-8 when it declares none.
                val bodyString = buffer.clone()
                    .readString(responseBody.contentType()?.charset() ?: Charset.forName("UTF-8"))
                val newResponseString = bodyString.replace(
                    faultyRegex,
                    replaceText
                )

                // The rebuilt body keeps the original content type.
                response.newBuilder()
                    .body(ResponseBody.create(responseBody.contentType(), newResponseString))
                    .build()
            } else {
                response
            }
        } else response
    }
}
