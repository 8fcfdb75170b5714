// Stand-in for ru.ok.android.sdk.api.dns.GoogleDns of OK's SDK api module (no registry serves it):
// one DNS record looked up through Google's public DNS-over-HTTPS JSON service.
package ru.ok.android.sdk.api.dns

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

object GoogleDns {

    class Answer(@JvmField val data: String, @JvmField val ttl: Int)

    /** The first answer for [name] of record [type] (16 = TXT); throws when there is none. */
    @JvmStatic
    @Throws(IOException::class)
    fun resolve(name: String, type: Int): Answer {
        val url = URL("https://dns.google/resolve?name=" + URLEncoder.encode(name, "UTF-8") + "&type=" + type)
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("DNS lookup of $name failed: HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val answers = JSONObject(body).optJSONArray("Answer")
            if (answers == null || answers.length() == 0) {
                throw IOException("No DNS answer for $name")
            }
            val first = answers.getJSONObject(0)
            return Answer(first.getString("data"), first.optInt("TTL"))
        } finally {
            connection.disconnect()
        }
    }
}
