package ru.lorrevio.client.v3.ui.common.compose.component.tabbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

/**
 * Hidden when count is zero or negative; a change between zero and a positive count animates the
 * badge in or out rather than popping.
 */
@Composable
fun NotificationBadge(
    modifier: Modifier = Modifier,
    count: Int,
) = AnimatedVisibility(
    visible = count > 0,
    modifier = modifier,
) {
    // A 100.dp corner radius is larger than half the badge height, giving pill-shaped ends at any
    // width.
    val shape = RoundedCornerShape(100.dp)
    val badgeModifier = Modifier
        .clip(shape = shape)
        .background(color = MambaTheme.colors.mamba.colorDefault)
        .padding(horizontal = 8.dp, vertical = 2.dp)

    // Counts above 99 collapse to "99+" so the badge never grows past three characters; 5 shows
    // "5", 150 shows "99+".
    Text(
        modifier = badgeModifier,
        text = if (count > 99) "99+" else "$count",
        style = Typography.textLarge,
        color = MambaTheme.colors.foreground.soft
    )
}

@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    items: List<TabBarItem>,
    selectedIndex: Int,
    onItemClick: (TabBarItem, index: Int) -> Unit
) {
    // Fixed 48.dp height with transparent background and no elevation, so whatever sits behind the
    // bar shows through.
    BottomNavigation(
        modifier = modifier.height(48.dp),
        backgroundColor = Color.Transparent,
        contentColor = MambaTheme.colors.foreground.soft,
        elevation = 0.dp,
    ) {
        // selectedIndex is matched by position; an index outside the list leaves every item
        // unselected.
        items.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex
            // Lower-cased enum constant name, so a type constant FEED gives the tag
            // "bottomNavigationItem_feed"; renaming a constant changes the test tag.
            val itemType = item.type.name.lowercase()

            val bottomNavigationTestTag = "bottomNavigationItem_$itemType"
            val unselectedTintColor = MambaTheme.colors.foreground.soft
            val selectedTintColor = MambaTheme.colors.foreground.colorDefault

            BottomNavigationItem(
                selected = isSelected,
                onClick = { onItemClick(item, index) },
                icon = {
                    Box {
                        // Icon has no content description, so the item carries no spoken label
                        // from the icon.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 20.dp, vertical = 11.dp),
                            painter = painterResource(id = item.icon),
                            contentDescription = null
                        )
                        // Badge is pushed to the end of the item, over the icon
                        Row(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Non-filling weighted spacer soaks up free width so the badge sits at
                            // the end edge of the item.
                            Spacer(modifier = Modifier.weight(weight = 1f, fill = false))
                            NotificationBadge(
                                modifier = Modifier.padding(start = 24.dp),
                                count = item.notificationsCount
                            )
                        }
                    }
                },
                modifier = Modifier.withSemanticsTag(bottomNavigationTestTag),
                selectedContentColor = selectedTintColor,
                unselectedContentColor = unselectedTintColor,
            )
        }
    }
}
