/*
 * Holds a fixed composable lambda that draws CommunicationRequestScreen with sample data, for
 * previewing that screen. The lambda wraps the screen in a Box that paints the theme's surface1
 * background and centres its content, so the screen appears against a themed colour.
 */
package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * All six arguments are passed by position, so a change to the order or types of
 * CommunicationRequestScreen's parameters changes or breaks this preview. The third argument is
 * fixed at null and the next two at true, so only that one combination of states is shown. The
 * last argument repeats the same three-line passage five times, joined by newlines. This gives the
 * screen a long block of multi-line text to lay out. Non-breaking spaces after short words keep
 * each of those words on the same line as the word after it.
 */
internal object ComposableSingletonsCommunicationRequestDialogFragmentKt {
    // Sample communication request screen shown on the themed background
    val previewContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(color = MambaTheme.colors.background.surface1),
            contentAlignment = Alignment.Center,
            content = {
                CommunicationRequestScreen(
                    "Иринка",
                    36,
                    null,
                    true,
                    true,
                    "В\u00a0первый день весны на\u00a0краешке земли нечаянно мы\u00a0встретились с\u00a0тобой. Падал белый снег, и\u00a0розы не\u00a0цвели, но\u00a0к\u00a0нам\u00a0пришла весенняя любовь. Она\u00a0была отчаянно красива…\nВ\u00a0первый день зимы на\u00a0краешке земли нечаянно расстались мы\u00a0с\u00a0тобой.\nПадал первый снег, и\u00a0розы отцвели, от\u00a0нас\u00a0ушла весенняя любовь.\nВ\u00a0первый день весны на\u00a0краешке земли нечаянно мы\u00a0встретились с\u00a0тобой. Падал белый снег, и\u00a0розы не\u00a0цвели, но\u00a0к\u00a0нам\u00a0пришла весенняя любовь. Она\u00a0была отчаянно красива…\nВ\u00a0первый день зимы на\u00a0краешке земли нечаянно расстались мы\u00a0с\u00a0тобой.\nПадал первый снег, и\u00a0розы отцвели, от\u00a0нас\u00a0ушла весенняя любовь.\nВ\u00a0первый день весны на\u00a0краешке земли нечаянно мы\u00a0встретились с\u00a0тобой. Падал белый снег, и\u00a0розы не\u00a0цвели, но\u00a0к\u00a0нам\u00a0пришла весенняя любовь. Она\u00a0была отчаянно красива…\nВ\u00a0первый день зимы на\u00a0краешке земли нечаянно расстались мы\u00a0с\u00a0тобой.\nПадал первый снег, и\u00a0розы отцвели, от\u00a0нас\u00a0ушла весенняя любовь.\nВ\u00a0первый день весны на\u00a0краешке земли нечаянно мы\u00a0встретились с\u00a0тобой. Падал белый снег, и\u00a0розы не\u00a0цвели, но\u00a0к\u00a0нам\u00a0пришла весенняя любовь. Она\u00a0была отчаянно красива…\nВ\u00a0первый день зимы на\u00a0краешке земли нечаянно расстались мы\u00a0с\u00a0тобой.\nПадал первый снег, и\u00a0розы отцвели, от\u00a0нас\u00a0ушла весенняя любовь.\nВ\u00a0первый день весны на\u00a0краешке земли нечаянно мы\u00a0встретились с\u00a0тобой. Падал белый снег, и\u00a0розы не\u00a0цвели, но\u00a0к\u00a0нам\u00a0пришла весенняя любовь. Она\u00a0была отчаянно красива…\nВ\u00a0первый день зимы на\u00a0краешке земли нечаянно расстались мы\u00a0с\u00a0тобой.\nПадал первый снег, и\u00a0розы отцвели, от\u00a0нас\u00a0ушла весенняя любовь.",
                )
            },
        )
    }
}
