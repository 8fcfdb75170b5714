/*
 * Renders the screen for choosing your own interest tags. While the state is Initialization it
 * shows a loader. In Default it shows a search field, a horizontal row of already chosen tags, a
 * flowing set of candidate tags and a save button. Every user action goes up as an
 * OwnTagsChooseUiEvent through one onEvent callback, and the composables hold no selection state
 * of their own, only remembered tag shapes. The search text arrives as a separate State<String>,
 * while everything else comes from the sealed state object. The toolbar is drawn in every state
 * and shows a chosen-of-max counter only in Default.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.tags.Tag
import ru.lorrevio.client.v3.ui.common.compose.component.tags.TagColor
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.HeaderText
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun OwnTagsChooseScreen(
    state: OwnTagsChooseScreenState,
    searchInput: State<String>,
    onEvent: (OwnTagsChooseUiEvent) -> Unit
) {
    // The toolbar and the bottom spacer sit outside the when, so they appear in both states and
    // only the middle section changes.
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OwnTagsToolbar(Modifier.fillMaxWidth(), state)
        when (state) {
            OwnTagsChooseScreenState.Initialization -> {
                FullsizeBirdLoader()
            }
            is OwnTagsChooseScreenState.Default -> {
                // The field displays searchInput.value and emits SearchInput on each edit, so the
                // text shown changes only when the caller updates searchInput.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    value = searchInput.value,
                    size = InputFieldSize.M,
                    onValueChanged = {
                        onEvent(OwnTagsChooseUiEvent.SearchInput(it))
                    },
                    trailingIcon = IconController(
                        iconRes = R.drawable.ic_magnifier
                    ),
                    hint = stringResource(R.string.app_menu_search)
                )
                // Skipping the row when nothing is chosen also drops its 24dp bottom padding, so
                // the candidate list moves up under the search field.
                if (state.myTags.isNotEmpty()) {
                    OwnTagsRowList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp),
                        state = state,
                        onEvent = onEvent
                    )
                }
                // weight(1f) gives this box whatever height the field, the chosen row and the
                // button leave over, which keeps the save button pinned at the bottom however many
                // tags there are.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxHeight().weight(1f)
                ) {
                    TagsFlow(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp),
                        state = state,
                        onEvent = onEvent
                    )
                }
                // The button is disabled unless state.saveEnabled is true, so SaveClick can only
                // be sent when the state allows saving.
                primaryAccentButton(
                    onClick = {
                        onEvent(OwnTagsChooseUiEvent.SaveClick)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.action_save),
                    enabled = state.saveEnabled
                )
            }
        }
        // Reserves the height of the navigation bar inset so the save button is not drawn under
        // the system navigation bar.
        Spacer(
            Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}

@Composable
private fun OwnTagsRowList(
    modifier: Modifier,
    state: OwnTagsChooseScreenState.Default,
    onEvent: (OwnTagsChooseUiEvent) -> Unit
) {
    // animateContentSize animates the row's size when a tag is added to or removed from myTags.
    LazyRow(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(state.myTags) {
            Tag(
                modifier = Modifier,
                color = TagColor.PURPUR_OPACITY,
                shape = remember(it) { TagShape.shapeFor(it) },
                text = it.text,
                removable = true,
                onRemove = {
                    onEvent(OwnTagsChooseUiEvent.RemoveOwnTagClick(it))
                },
            )
        }
    }
}

@Composable
fun OwnTagsToolbar(modifier: Modifier, state: OwnTagsChooseScreenState) {
    Toolbar(
        modifier = modifier.fillMaxWidth(),
        state = rememberToolbarState(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.profile_interests),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Typography.titleMedium
            )
            // With choosenTagsCount 3 and maxTagsCount 10, this gives "3 <ecc_from text> 10". Any
            // other state gets an empty string, so the second line is blank during initialization.
            val subtitle = when (state) {
                is OwnTagsChooseScreenState.Default -> {
                    "${state.choosenTagsCount} ${stringResource(R.string.ecc_from)} ${state.maxTagsCount}"
                }
                else -> ""
            }
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                color = MambaTheme.colors.text.secondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.textSmall
            )
        }
    }
}

@Composable
private fun TagsFlow(
    modifier: Modifier,
    state: OwnTagsChooseScreenState.Default,
    onEvent: (OwnTagsChooseUiEvent) -> Unit
) {
    // Chips wrap onto new lines with 8dp gaps in both directions. Children given fillMaxWidth take
    // a whole line to themselves.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The explanation goes above the popular list, telling the user that the search found
        // nothing and popular tags are offered instead.
        if (state.showSuggestedCauseEmptySearch) {
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                style = Typography.textSmall.copy(
                    color = MambaTheme.colors.text.secondary,
                    textAlign = TextAlign.Start
                ),
                text = stringResource(R.string.there_is_no_interests_choose_from_popular)
            )
        }
        // The same flag picks both this header and the source list below. When it is true,
        // popularTags are shown, and otherwise searchTags.
        if (state.showSuggested) {
            Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
                HeaderText(
                    modifier = Modifier.padding(bottom = 12.dp), text = stringResource(R.string.popular)
                )
            }
        }
        (if (state.showSuggested) state.popularTags else state.searchTags).forEach { tag ->
            val isChosen = state.myTags.contains(tag)
            // A candidate counts as chosen when myTags contains it, which depends on the tag's
            // equality. Chosen tags take their own colour from TagColor.fromTag, and the rest use
            // ROSE_OPACITY.
            Tag(
                color = if (isChosen) {
                    TagColor.fromTag(tag)
                } else {
                    TagColor.ROSE_OPACITY
                },
                shape = remember(tag) { TagShape.shapeFor(tag) }, text = tag.text,
                onClick = {
                    // Already chosen tags ignore clicks
                    if (!isChosen) {
                        // These chips have removable set to false, so a chosen tag can only be
                        // removed from the row of chosen tags above.
                        onEvent(OwnTagsChooseUiEvent.NewTagClick(tag))
                    }
                }, removable = false
            )
        }
    }
}
