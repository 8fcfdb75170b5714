/*
 * Builds ComposeView instances so Compose content can be hosted from an MvpFragment or any View.
 * The fragment path nests the content: the view first wraps it in MambaTheme, then in
 * WrapWithViewModelFactory with the fragment's viewModelFactory. The View path applies only the
 * theme. The two paths release their composition at different times. composeViewDefault places its
 * content in a full-size Column that is painted with the theme's page background.
 */
package ru.lorrevio.client.v3.ui.common.compose.utils

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType

/*
Обертка для упрощенного использования темы и навигации в Compose
 */
fun MvpFragment.composeView(
    themeType: MambaThemeType? = null,
    content: @Composable () -> Unit
) = ComposeView(requireContext()).apply {
    // The composition lives until the view tree's lifecycle owner is destroyed, not merely until
    // the view leaves the window.
    setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    setContent {
    composeViewThemed(themeType) { content() }
}
}

@Composable
private fun MvpFragment.composeViewThemed(
    type: MambaThemeType?,
    content: @Composable () -> Unit
) {
MambaTheme(type) { composeViewWithNavigation(content) }
}

@Composable
private fun MvpFragment.composeViewWithNavigation(content: @Composable () -> Unit) {
    // The content can then get view models through the fragment's viewModelFactory.
    WrapWithViewModelFactory(viewModelFactory) { composeViewBody(content) }
}

@Composable
private fun composeViewBody(content: @Composable () -> Unit) = content()

/**
 * No theme type is passed, so MambaTheme receives null and picks its own default.
 */
fun MvpFragment.composeViewDefault(content: @Composable ColumnScope.() -> Unit): View = composeView { composeViewDefaultContent(content) }

@Composable
private fun composeViewDefaultContent(content: @Composable ColumnScope.() -> Unit) = Column(
    modifier = Modifier
    .fillMaxSize()
    .background(MambaTheme.colors.background.page),
    content = content
)

/*
Вариант, который освобождает композицию при отсоединении от окна
 */

fun View.supportComposeView(
    themeType: MambaThemeType? = null,
    content: @Composable () -> Unit
) = ComposeView(context).apply {
    // The composition is disposed whenever the view detaches, so it needs no lifecycle owner.
    setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnDetachedFromWindow
    )
    setContent {
    supportComposeViewThemed(themeType) { content() }
}
}

@Composable
private fun supportComposeViewThemed(
    type: MambaThemeType?,
    content: @Composable () -> Unit
) {
    // Unlike the fragment path, no view model factory is provided here.
    MambaTheme(type) { supportComposeViewBody(content) }
}

@Composable
private fun supportComposeViewBody(content: @Composable () -> Unit) = content()
