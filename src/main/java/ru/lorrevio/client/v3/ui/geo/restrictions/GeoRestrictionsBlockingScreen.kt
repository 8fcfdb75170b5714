/*
 * Renders a full-screen geolocation block that picks an icon, title, body and button label from
 * the resolution and the target feature, then hands them to ListInfo over the theme's primary
 * background. GeoSettings gets the "location off" icon and the "disabled" title, and every other
 * resolution gets the generic request icon and title. The caller's onClick becomes the primary
 * button action, so this screen only decides the texts and not what the tap does.
 */
package ru.lorrevio.client.v3.ui.geo.restrictions

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.lorrevio.client.R
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
internal fun GeoRestrictionsBlockingScreen(
    resolution: GeoRestrictionsCheckInteractor.Resolution,
    target: GeoBlockTarget,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val imageRes = when (resolution) {
        GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> R.drawable.ic_promo_location_off
        else -> R.drawable.ic_promo_location
    }
    val title = stringResource(id = when (resolution) {
        GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> R.string.geolocation_disabled
        else -> R.string.geo_restriction_request_title
    })
    val body = stringResource(
        id = when (resolution) {
            // Body text depends on both resolution and target; GeoSettings and ServiceSettings
            // always get their fixed texts, while Permissions picks by shouldOpenSettings().
            GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> when (target) {
                GeoBlockTarget.ENCOUNTERS -> R.string.geo_restriction_turn_on_encounters_desc
                GeoBlockTarget.SEARCH -> R.string.geo_restriction_turn_on_search_desc
            }
            is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings -> when (target) {
                GeoBlockTarget.ENCOUNTERS -> R.string.geo_restriction_open_settings_encounters_desc
                GeoBlockTarget.SEARCH -> R.string.geo_restriction_open_settings_search_desc
            }
            is GeoRestrictionsCheckInteractor.Resolution.Permissions -> when (target) {
                // The resolution.shouldOpenSettings() calls below compile because resolution is a
                // val parameter, which Kotlin smart-casts to Permissions inside this branch.
                GeoBlockTarget.ENCOUNTERS -> when {
                    // When shouldOpenSettings() is true, the body points the user to settings,
                    // matching the goto_settings button label chosen below.
                    resolution.shouldOpenSettings() -> R.string.geo_restriction_open_settings_encounters_desc
                    else -> R.string.geo_restriction_request_encounters_desc
                }
                GeoBlockTarget.SEARCH -> when {
                    resolution.shouldOpenSettings() -> R.string.geo_restriction_open_settings_search_desc
                    else -> R.string.geo_restriction_request_search_desc
                }
            }
            else -> when (target) {
                GeoBlockTarget.ENCOUNTERS -> R.string.geo_restriction_request_encounters_desc
                GeoBlockTarget.SEARCH -> R.string.geo_restriction_request_search_desc
            }
        }
    )

    // The label follows the same split as the body, so text and button agree. For example,
    // Permissions with shouldOpenSettings() false gives button_allow together with the
    // request_*_desc body, and with true it gives goto_settings together with the
    // open_settings_*_desc body.
    val actionLabel =
        resolution.run {
            when {
                // GeoSettings is compared with == and the other two with is, which matches how the
                // body's when distinguishes them; keep the branch order, because the first true
                // condition wins.
                this == GeoRestrictionsCheckInteractor.Resolution.GeoSettings -> R.string.button_enable
                this is GeoRestrictionsCheckInteractor.Resolution.ServiceSettings -> R.string.goto_settings
                this is GeoRestrictionsCheckInteractor.Resolution.Permissions
                        && shouldOpenSettings() -> R.string.goto_settings
                else -> R.string.button_allow
            }
        }

    // The unnamed false argument is passed by position as the third parameter, so it must stay
    // right after icon.
    ListInfo(
        modifier = modifier.background(MambaTheme.colors.background.primary),
        icon = imageRes,
        false,
        title = title,
        description = body,
        primaryText = stringResource(id = actionLabel),
        onPrimaryClick = onClick,
    )
}
