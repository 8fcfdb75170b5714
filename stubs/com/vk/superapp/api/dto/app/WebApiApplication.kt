// Stand-in for VK's WebApiApplication (a mini app of VK's superapp kit; no registry serves it): only
// the members this project reads.
package com.vk.superapp.api.dto.app

import unnamed.WebAdConfig
import unnamed.WebImage

class WebApiApplication(
    val id: Long,
    val title: String,
    val icon: WebImage,
    /** The address of the mini app's page. */
    val webViewUrl: String? = null,
    /** Whether the mini app is kept out of the user's apps. */
    val isHidden: Boolean = false,
    /** The owner of the mini app: a user's id, or a community's id negated. */
    val ownerId: Long = 0L,
    /** The mini app's ad settings, when it shows ads. */
    val adConfig: WebAdConfig? = null,
)
