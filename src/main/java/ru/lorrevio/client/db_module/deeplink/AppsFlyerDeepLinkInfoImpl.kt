package ru.lorrevio.client.db_module.deeplink

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import unnamed.AppsFlyerDeepLinkInfo

data class AppsFlyerDeepLinkInfoImpl(

    @SerializedName("deep_link_value")
    override val redirection: String?,

    @SerializedName("link")
    private val uriStr: String?

) : AppsFlyerDeepLinkInfo {

    /**
     * Evaluated once at construction; fromMap turns a missing "link" into an empty string before
     * parsing.
     */
    override val uri: Uri = Uri.parse(uriStr)

    /**
     * Only the redirection value decides validity; an empty or absent link does not.
     */
    override fun isValid(): Boolean {
        return !redirection.isNullOrEmpty()
    }

    companion object {
        fun fromJson(value: String): AppsFlyerDeepLinkInfo? {
            if (value.isEmpty()) {
                return null
            }
            // Gson fills fields reflectively, so the uri property is not derived from "link" the
            // way the constructor would set it, so the parsed values go through the constructor.
            val parsed = Gson().fromJson(value, AppsFlyerDeepLinkInfoImpl::class.java) ?: return null
            return AppsFlyerDeepLinkInfoImpl(parsed.redirection, parsed.uriStr.orEmpty())
        }

        fun fromMap(map: Map<String, String>): AppsFlyerDeepLinkInfoImpl {
            return AppsFlyerDeepLinkInfoImpl(
                redirection = map["deep_link_value"],
                uriStr = map["link"].orEmpty()
            )
        }
    }
}
