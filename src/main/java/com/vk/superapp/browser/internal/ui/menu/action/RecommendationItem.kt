/*
 * Models the entries of the recommendations list as a Loading placeholder or an app. An app's
 * title is read from the app on each access, and its 56 dp icon URL is computed on first access
 * and then cached.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebApiApplication

internal sealed class RecommendationItem {
    object Loading : RecommendationItem()
    data class Recommendation(val webApp: WebApiApplication) : RecommendationItem() {
        val title: String get() = webApp.title
        val iconUrl: String by lazy { webApp.icon.getImageForSize(Screen.dp(56)).url }
    }
}
