// Stand-in for VK's phone change callback of the superapp browser (no registry serves it): answers the
// page's "phone_change" message, which says the phone change is over.
package com.vk.superapp.browser.internal.ui.changephone

import android.app.Activity
import org.json.JSONObject

/** Closes [activity] once the page reports the phone change, and answers that the message was taken. */
internal class PhoneChangeCallback(private val activity: Activity) : (JSONObject?) -> JSONObject? {

    override fun invoke(payload: JSONObject?): JSONObject? {
        activity.finish()
        return JSONObject().put("result", true)
    }
}
