// Stand-in for cloud.mindbox.mobile_sdk.MindboxConfiguration of the Mindbox SDK (cloud.mindbox:mobile-sdk, which no
// registry here serves), under the short member names the app calls. Plain stand-in: it only holds the settings.
package cloud.mindbox.mobile_sdk

import android.content.Context

class MindboxConfiguration private constructor(
    val context: Context,
    val domain: String,
    val endpointId: String,
    val m: Boolean,
    val n: Boolean
) {

    /**
     * The builder: the context, the API domain and the endpoint id; m and n set the two switches,
     * a() builds the configuration.
     */
    class a(private val context: Context, private val domain: String, private val endpointId: String) {
        private var m = false
        private var n = false

        fun m(value: Boolean): a = apply { m = value }

        fun n(value: Boolean): a = apply { n = value }

        fun a(): MindboxConfiguration = MindboxConfiguration(context, domain, endpointId, m, n)
    }
}
