/*
 * Shows ExpandCollapseIfTooLong used two ways: directly, with a hoisted state and a toggle text,
 * and through ProfileTags and ProfileAbout, which each take an ExpandCollapseState. In both cases
 * the state comes from rememberExpandCollapseState and is passed down, so the caller can read
 * tooLong and flip expanded while the wrapped component measures its content against the limit.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.model.api.v6.Interest
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileAbout
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileItem
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileSpacer
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileTags
import ru.lorrevio.client.v3.ui.common.compose.component.profile.SpacerType
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
internal fun ExpandCollapseContent() {
    // One state instance is shared by the wrapper and the toggle below; creating a separate one
    // for each would leave the toggle acting on a state the wrapper never sees.
    val state = rememberExpandCollapseState()

    Column {
        // The 150 dp placeholder is taller than the 100 dp maxHeight, which gives content that
        // exceeds the limit.
        ExpandCollapseIfTooLong(maxHeight = 100.dp, state = state) {
            PlaceholderBox()
        }

        // The toggle is composed only while state.tooLong holds, and a tap inverts state.expanded.
        if (state.tooLong) {
            Text(
                text = "Свернуть/развернуть",
                modifier = Modifier.clickable(onClick = { state.expanded = !state.expanded })
            )
        }
    }
}

@Composable
internal fun ProfileSections() {
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.page),
    ) {
        // Each section gets its own rememberExpandCollapseState, so expanding one leaves the other
        // as it is; List(10) feeds the tags ten identical Interest entries, all with id 0L.
        ProfileTags(
            model = ProfileItem.TagsItem(interests = List(10) { Interest(0L, "пешие походы", false) }),
            expandCollapseState = rememberExpandCollapseState()
        )
        ProfileSpacer(item = ProfileItem.SpacerItem(type = SpacerType.BETWEEN_SECTIONS))

        ProfileAbout(
            model = ProfileItem.AboutItem(
                text = "Идейные соображения высшего порядка, а также дальнейшее развитие различных форм деятельности влечет за собой процесс внедрения и модернизации новых предложений. Значимость этих проблем настолько очевидна, что консультация с широким активом требуют от нас анализа направлений прогрессивного развития. Товарищи! постоянный количественный рост и сфера нашей активности позволяет оценить значение соответствующий условий активизации. Идейные соображения высшего порядка, а также рамки и место обучения кадров влечет за собой процесс внедрения и модернизации существенных финансовых и административных условий. Задача организации, в особенности же реализация намеченных плановых заданий требуют определения и уточнения форм развития. Товарищи! укрепление и развитие структуры обеспечивает широкому кругу (специалистов) участие в формировании систем массового участия.",
                header = "О себе"
            ),
            expandCollapseState = rememberExpandCollapseState()
        )
        ProfileSpacer(item = ProfileItem.SpacerItem(type = SpacerType.BETWEEN_SECTIONS))
    }
}

@Composable
private fun PlaceholderBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Color.DarkGray)
    )
}
