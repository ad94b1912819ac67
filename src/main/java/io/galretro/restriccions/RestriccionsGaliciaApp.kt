/*
 * Builds process-wide singletons when the application starts: the application context, the remote
 * configuration and a Retrofit feed service, plus a helper that reports non-fatal exceptions to
 * Crashlytics. The lateinit fields are set only in onCreate, so reading them before then throws
 * UninitializedPropertyAccessException.
 */
package io.galretro.restriccions

import android.app.Application
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.galretro.restriccions.config.RemoteConfiguration
import io.galretro.restriccions.rss.remote.RssService
import io.galretro.restriccions.rss.view.CleanFlakyXuntaRssInterceptor
import io.galretro.restriccions.utils.Urls

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class RestriccionsGaliciaApp : Application() {

    companion object {

        fun trackSilentException(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        lateinit var remoteConfig: RemoteConfiguration
            private set

        lateinit var context: Context
            private set

        var restrictionsFileDate: Date? = null

        lateinit var rssService: RssService
            private set
    }

    override fun onCreate() {
        super.onCreate()

        context = this
        remoteConfig = RemoteConfiguration()
        rssService = createRssService()
    }

    private fun createRssService(): RssService {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val clientBuilder = OkHttpClient.Builder()

        clientBuilder
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CleanFlakyXuntaRssInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)

        val client = clientBuilder.build()
        val persister = Persister(AnnotationStrategy())
        // With the non-strict converter, XML elements that the model classes do not map are
        // skipped instead of failing the parse.
        val converter = SimpleXmlConverterFactory.createNonStrict(persister)

        return Retrofit.Builder()
            .baseUrl(System.getProperty("rss.base.url", Urls.RSS_BASE))
            .addConverterFactory(converter)
            .client(client)
            .build()
            .create(RssService::class.java)
    }
}
