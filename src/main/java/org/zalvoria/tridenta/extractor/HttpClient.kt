package org.zalvoria.tridenta.extractor

import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray

/**
 * GETs JSON from the transit server, whose base URL is the system property [SERVER_PROPERTY].
 */
class HttpClient @Inject constructor(private val okHttpClient: OkHttpClient) {
    /**
     * The JSON array at [path] of the server, asked with the parameters [query]; an answer that is
     * not a success throws an [IOException].
     */
    fun getJsonArray(path: String, query: Map<String, Any> = emptyMap()): JSONArray {
        // The property is read on every call. addPathSegments splits path on '/', and a malformed
        // base throws IllegalArgumentException.
        val url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).toHttpUrl().newBuilder()
            .addPathSegments(path)
            .apply { query.forEach { (name, value) -> addQueryParameter(name, value.toString()) } }
            .build()
        // use closes the response, and with it the body, on every exit, including the throw.
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("${response.code} ${response.message} from $url")
            }
            // string() reads the whole body. Text that is not a JSON array throws JSONException.
            return JSONArray(response.body!!.string())
        }
    }

    companion object {
        const val SERVER_PROPERTY = "tridenta.server"
        private const val DEFAULT_SERVER = "http://localhost:8080"
    }
}
