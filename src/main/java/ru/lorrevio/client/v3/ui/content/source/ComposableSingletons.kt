/*
 * Holds Compose lambdas created once and stored as properties, so each use gets the same instance.
 * One renders the photo upload source screen for the encounters scenario, wired to callbacks that
 * do nothing. The other two are lazy-list items: a heading and a fixed gap.
 */
package ru.lorrevio.client.v3.ui.content.source

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource

/**
 * @suppress
 * Internal Compose lambda holder for [photoUploadSourceScreen].
 */
object ComposableSingletons {

    object PhotoUploadSourceScreenKt {

        /**
         * These three no-op functions are passed as function references, so close, rules and
         * source clicks in the rendered screen have no effect.
         */
        fun onPlaceholderClick() = Unit
        fun onPlaceholderAction() = Unit
        fun onSourceSelected(source: UploadSource) = Unit

        /**
         * Stored as a val, so this lambda is built once and every caller shares the instance.
         */
        val photoForEncountersScreen: @Composable () -> Unit = { photoForEncountersContent() }

        @Composable
        private fun photoForEncountersContent() {
            PhotoUploadSourceScreen(
                scenario = UploadContentScenario.PHOTO_FOR_ENCOUNTERS,
                onCloseClick = ::onPlaceholderClick,
                onRulesClick = ::onPlaceholderAction,
                onSourceClick = ::onSourceSelected,
            )
        }

        val titleItem: @Composable LazyItemScope.() -> Unit = { titleItemContent() }

        @Composable
        private fun LazyItemScope.titleItemContent() {
            // The heading gets horizontal padding only; vertical padding is zero.
            Text(
                text = stringResource(R.string.photo_upload_source_title),
                modifier = Modifier.padding(horizontal = Spacing.spacing6Compact, vertical = 0.dp),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
            )
        }

        val spacerItem: @Composable LazyItemScope.() -> Unit = { spacerItemContent() }

        @Composable
        private fun LazyItemScope.spacerItemContent() {
            // Adds a fixed 24 dp vertical gap between list items.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
