/*
 * Draws the communication request sheet as one column. At the top is a header row with the
 * sender's photo, the name with age, and a messages badge. Below it come a thin divider, then the
 * message text in a tooltip inside a scrollable box. The photo model is remembered per picture
 * URL, so recomposition does not rebuild it, and colours come from MambaTheme. The opt-in applies
 * to the whole file.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package ru.lorrevio.client.v3.ui.encounters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.FaceCenterImage
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfile
import ru.lorrevio.client.v3.ui.common.compose.component.NameProfileStyle
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.badges.MessagesFilterBadge
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.TipPosition
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.tooltip.Tooltip

@Composable
fun CommunicationRequestScreen(
    name: String,
    age: Int?,
    pictureUrl: String?,
    isVerified: Boolean,
    isOnline: Boolean,
    text: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding is 11dp rather than the 16dp used on the other sides, so the header
        // sits a little closer to the divider.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 11.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Keyed on pictureUrl, the model is rebuilt only when the URL changes. A null URL
            // gives a null model, which is handed to FaceCenterImage as is.
            val photoVO = remember(pictureUrl) {
                pictureUrl?.let {
                    PhotoWithCenterVO(0L, it, null, null)
                }
            }
            // Size is applied before clip, so the 48dp square is what gets rounded with 16dp
            // corners.
            FaceCenterImage(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(16.dp)),
                vo = photoVO
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The age goes in as count. isVip is always false on this screen.
                NameProfile(
                    name = name,
                    count = age,
                    isVerified = isVerified,
                    isVip = false,
                    nameProfileStyle = NameProfileStyle.MINI,
                    color = MambaTheme.colors.text.primary
                )
                Spacer(modifier = Modifier.height(6.dp))
                MessagesFilterBadge()
            }
        }
        // A 1dp box spanning the full width serves as the divider between the header and the
        // message.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(MambaTheme.colors.border.muted)
        )
        // The scroll state lets message text taller than the available height scroll vertically.
        Box(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            Tooltip(
                text = text,
                position = TipPosition.TOP_CENTER
            )
        }
    }
}
