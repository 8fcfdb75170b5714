/*
 * Renders a fixed gallery of six InfoBanner calls in a padded, fixed-width column on the page
 * background, and exposes it through a single stored lambda so other code can host it. The first
 * three samples pass only a Simple badge with the Horizontal layout. The last three add a Progress
 * badge and use the Vertical layout. Each group of three cycles the colours Purpur, Rose and
 * Pearl.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Private, so the only route to this gallery from outside is
 * ComposableSingletonsInfoBanner.composableContent.
 */
@Composable
private fun InfoBannerSamples() {
    // Order matters here. Background comes first, so the page colour also covers the 24 dp inset.
    // Width comes after padding, so it constrains the inner content: banners using fillMaxWidth
    // get 383 dp, and the whole column measures 383 + 2×24 = 431 dp.
    Column(
        Modifier
            .background(MambaTheme.colors.background.page)
            .padding(24.dp)
            .width(383.dp)
    ) {
        // These samples leave out progress, which compiles only because InfoBanner declares a
        // default value for that parameter.
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Purpur,
            layout = InfoBannerLayout.Horizontal,
            simple = InfoBannerBadge.Simple(
                text = "",
                iconRes = R.drawable.ic_heart_black
            ),
        )
        // The banners are spaced with explicit 16 dp spacers, since the Column is given no
        // verticalArrangement.
        Spacer(modifier = Modifier.size(16.dp))
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Rose,
            layout = InfoBannerLayout.Horizontal,
            simple = InfoBannerBadge.Simple(
                text = "",
                iconRes = R.drawable.ic_heart_black
            ),
        )
        Spacer(modifier = Modifier.size(16.dp))
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Pearl,
            layout = InfoBannerLayout.Horizontal,
            simple = InfoBannerBadge.Simple(
                text = "",
                iconRes = R.drawable.ic_heart_black
            ),
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The Vertical samples pass both badge kinds together, with the Progress badge set to 0.5f
        // and its own watch icon.
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Purpur,
            layout = InfoBannerLayout.Vertical,
            simple = InfoBannerBadge.Simple(
                text = "Текст",
                iconRes = R.drawable.ic_heart_black
            ),
            progress = InfoBannerBadge.Progress(
                progress = 0.5f,
                text = "Ждет ответа",
                iconRes = R.drawable.ic_watch
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Rose,
            layout = InfoBannerLayout.Vertical,
            simple = InfoBannerBadge.Simple(
                text = "Текст",
                iconRes = R.drawable.ic_heart_black
            ),
            progress = InfoBannerBadge.Progress(
                progress = 0.5f,
                text = "Ждет ответа",
                iconRes = R.drawable.ic_watch
            )
        )
        Spacer(modifier = Modifier.size(16.dp))
        InfoBanner(
            modifier = Modifier.fillMaxWidth(),
            text = "Text",
            color = InfoBannerColor.Pearl,
            layout = InfoBannerLayout.Vertical,
            simple = InfoBannerBadge.Simple(
                text = "Текст",
                iconRes = R.drawable.ic_heart_black
            ),
            progress = InfoBannerBadge.Progress(
                progress = 0.5f,
                text = "Ждет ответа",
                iconRes = R.drawable.ic_watch
            )
        )
        // A spacer also follows the last banner, so 16 dp of gap sits above the 24 dp bottom
        // padding.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * The lambda is a val with an initializer, so it is created once with the object and every access
 * returns the same instance.
 */
object ComposableSingletonsInfoBanner {
    val composableContent: @Composable () -> Unit = { InfoBannerSamples() }
}
