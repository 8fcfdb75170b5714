/*
 * Renders a profile as a vertical lazy list of typed items wrapped in a scrollbar, mapping each
 * ProfileItem subtype to its own composable. One LazyListState drives both the list and the
 * scrollbar. About, tags and countries items get an ExpandCollapseState looked up by list index
 * from a remembered SparseArray, which getExpandCollapseState fills lazily. Photo taps, tag taps
 * and footer actions leave the component only through onEvent as ProfileCardEvent values.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import android.util.SparseArray
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.ExpandCollapseState
import ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar.LazyColumnScrollbar
import ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar.ScrollbarLength
import ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar.ScrollbarSelectionMode
import ru.lorrevio.client.v3.ui.common.compose.lazycolumnscrollbar.ScrollbarSettings
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * The caller's modifier goes to the inner LazyColumn, not the scrollbar wrapper. Passing a state
 * lets the caller observe or drive scrolling; otherwise a remembered one is used.
 */
@Composable
internal fun ScrollableProfile(
    modifier: Modifier = Modifier,
    components: List<ProfileItem>,
    serviceType: UserServiceType,
    userScrollEnabled: Boolean = true,
    onEvent: (ProfileCardEvent) -> Unit,
    state: LazyListState = rememberLazyListState()
) {
    // Expand/collapse state per item index, recreated when the components change
    val itemsExpandState = remember(components) { SparseArray<ExpandCollapseState>() }
    // Receives the same state as the LazyColumn below. The wrapper always gets only its semantics
    // tag.
    LazyColumnScrollbar(
        modifier = Modifier.withSemanticsTag("profile_scroll_bar_column"),
        state = state,
        settings = ScrollbarSettings(
            color = MambaTheme.colors.border.hard,
            thickness = 4.dp,
            shape = RoundedCornerShape(4.dp),
            backgroundColor = MambaTheme.colors.border.muted,
            padding = 4.dp,
            idleAlpha = 0.4f,
            activeAlpha = 0.9f,
            thumbColor = MambaTheme.colors.border.muted,
            selectionMode = ScrollbarSelectionMode.Disabled,
            isVisible = true,
            length = ScrollbarLength.Fixed(80.dp)
        )
    ) {
        LazyColumn(
            modifier = modifier,
            state = state,
            userScrollEnabled = userScrollEnabled
        ) {
            // Items have no explicit key, so they are identified by position. This matches the
            // expand states, which are also stored by index. contentType is the item's class, so
            // Compose reuses item compositions only between items of the same subtype.
            itemsIndexed(
                items = components,
                contentType = { _, item -> item::class }
            ) { index, item ->
                when (item) {
                    is ProfileItem.SectionHeaderItem -> ProfileSectionHeader(model = item)
                    is ProfileItem.LargeTextItem -> ProfileLargeText(model = item)
                    is ProfileItem.LocationItem -> ProfileLocation(model = item, serviceType = serviceType)
                    is ProfileItem.AboutItem -> ProfileAbout(
                        model = item,
                        expandCollapseState = getExpandCollapseState(index, itemsExpandState)
                    )

                    is ProfileItem.PictureItem -> {
                        // Built inside the item lambda because fillParentMaxWidth is only
                        // available in the lazy item scope.
                        val pictureModifier = Modifier
                            .withSemanticsTag("profile_picture")
                            .run {
                                // Only BIG_HEADER pictures stretch to the list's full width. Every
                                // other shape keeps just the semantics tag.
                                if (item.shape == PictureShape.BIG_HEADER) {
                                    this@run.then(Modifier.fillParentMaxWidth())
                                } else {
                                    this@run
                                }
                            }
                        // The click is ignored when photoWithCenter is null. MorePhotosItem, by
                        // contrast, reads its photoWithCenter directly.
                        ProfilePicture(
                            modifier = pictureModifier,
                            model = item,
                            serviceType = serviceType,
                            onClick = {
                                item.photoWithCenter?.let {
                                    onEvent(
                                        ProfileCardEvent.PhotoClick(
                                            it.photoId,
                                            item.userId
                                        )
                                    )
                                }
                            },
                        )
                    }

                    is ProfileItem.MorePhotosItem -> ProfileMorePhotos(
                        model = item,
                        serviceType = serviceType,
                        onClick = {
                            onEvent(
                                ProfileCardEvent.PhotoClick(
                                    item.photoWithCenter.photoId,
                                    item.userId
                                )
                            )
                        }
                    )

                    is ProfileItem.TagsItem -> ProfileTags(
                        model = item,
                        expandCollapseState = getExpandCollapseState(index, itemsExpandState),
                        onTagClick = { onEvent(ProfileCardEvent.OnTagClick(it)) }
                    )

                    is ProfileItem.CountriesItem -> ProfileCountries(
                        model = item,
                        expandCollapseState = getExpandCollapseState(index, itemsExpandState)
                    )

                    is ProfileItem.IconWithTextItem -> ProfileIconWithText(model = item)
                    is ProfileItem.FooterItem -> ProfileFooter(
                        model = item,
                        onCompatibilityClick = { onEvent(it) }
                    )

                    is ProfileItem.SpacerItem -> ProfileSpacer(item = item)
                }
            }
        }
    }
}

/**
 * Returns the state stored for index, or creates one, stores it and returns it. For example, the
 * first call for index 3 puts a new state at key 3. Every later recomposition then gets that same
 * instance back, so an item stays expanded while the components list is unchanged. When components
 * changes, the remembered array is replaced and all items start from fresh states.
 */
private fun getExpandCollapseState(
    index: Int,
    itemsExpandState: SparseArray<ExpandCollapseState>
): ExpandCollapseState = itemsExpandState[index] ?: run {
    val newState = ExpandCollapseState()
    // Storing the new state is what makes later lookups return the same instance. Without this
    // step, each recomposition would create a new state and lose the expanded or collapsed choice.
    itemsExpandState.put(index, newState)
    newState
}
