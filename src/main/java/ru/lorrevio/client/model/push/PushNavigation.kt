/*
 * Turns a push extra Bundle into a navigation target by parsing the JSON string under
 * navigate_to_screen into a navigation type and an anketaId.
 */
package ru.lorrevio.client.model.push

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

/**
 * Парсинг для бандла - extra из пуша для навигации
 *
 * @property pushNavigationType Тип навигации описанный переменной  [PushNavigationType]
 * @property anketaId Идентификатор анкеты
 *
 */
class PushNavigation(
    val pushNavigationType: PushNavigationType,
    val anketaId: Long
) {

    companion object {

        @JvmStatic
        fun createFrom(extra: Bundle): PushNavigation? {
            // A missing or empty key gives null; any other string gives an instance, even when the
            // JSON cannot be parsed.
            return extra.getString("navigate_to_screen", "").let { pushNavigationString -> if (pushNavigationString.isEmpty()) null else createFromJson(pushNavigationString) }
        }

        private fun createFromJson(pushNavigationString: String): PushNavigation {
            var pushNavigationType: PushNavigationType = PushNavigationType.NAVIGATION_INDEFINITE
            // These defaults survive a JSONException, so malformed input yields
            // NAVIGATION_INDEFINITE with -1.
            var anketaId = -1L
            try {
                val jsonObject = JSONObject(pushNavigationString)
                if (jsonObject.has("anketaId")) {
                    anketaId = jsonObject.optLong("anketaId", -1L)
                }
                // A null lookup keeps the current type.
                PushNavigationType.getPushNavigationType(jsonObject.optString("path", pushNavigationType.navigationType))?.apply { pushNavigationType = this }
            } catch (e: JSONException) {
            }

            return PushNavigation(pushNavigationType, anketaId)
        }
    }
}
