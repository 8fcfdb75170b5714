/*
 * Draws the interest-choosing bottom sheet without holding any state of its own: a centered title,
 * a search field whose text and clear action belong to the caller, and then a body chosen from the
 * sealed view state. Fail shows a refresh stub, while Loading and Content share one loader
 * container that builds the tag row only once a Content list is present.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.RefreshStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize

@Composable
fun TagsChooseBottomSheetScreen(
    searchInput: String,
    viewState: TagsChooseViewState,
    onSearchStringInput: (String) -> Unit,
    onSearchStringClearClick: () -> Unit,
    onTagClick: (TagItem) -> Unit,
    onRefresh: () -> Unit
) {
    BasicText(
        text = stringResource(id = R.string.profile_interests),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 12.dp)
            .padding(horizontal = 16.dp),
        style = Typography.titleMedium.copy(
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center
        )
    )
    // The shown text comes from searchInput, and edits are sent out through onSearchStringInput.
    InputField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        value = searchInput,
        onValueChanged = onSearchStringInput,
        leadingIcon = remember {
            // Remembered without keys, so the search icon controller is built once and reused on
            // every recomposition.
            IconController(iconRes = R.drawable.ic_bottom_nav_search)
        },
        trailingIcon = remember(onSearchStringClearClick) {
            IconController(
                iconRes = R.drawable.ic_cross_in_circle,
                onClick = onSearchStringClearClick
            )
        },
        size = InputFieldSize.M
    )
    // Covers all three sealed states, so adding a state forces a new branch here.
    when (viewState) {
        TagsChooseViewState.Fail -> {
            RefreshStub(onRefreshClicked = onRefresh)
        }
        is TagsChooseViewState.Content,
        TagsChooseViewState.Loading -> {
            // visible is true only while Loading. The content lambda returns early unless the
            // state is Content, so no tag row is emitted during Loading. Content passes enabled =
            // false and the default maxLines, so no tags are cut.
            ContentOrBirdLoader(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                visible = viewState is TagsChooseViewState.Loading,
                content = {
                    TagsFlowRow(
                        modifier = Modifier.fillMaxHeight(),
                        tags = (viewState as? TagsChooseViewState.Content)?.tagList ?: return@ContentOrBirdLoader,
                        onTagClick = onTagClick,
                        enabled = false
                    )
                }
            )
        }
    }
    // Reserves the navigation bar's inset height below the content.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
