/*
 * Composable that draws a full-width column with a promo image, a title with the profile count
 * filled in, and an arrow image, all centered and separated by fixed spacers.
 */
package ru.lorrevio.client.v3.ui.event.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.formatIcu
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@Composable
fun OpenAllProfiles(
    modifier: Modifier = Modifier,
    profilesCount: Int
) {
    // The resources come from the composition's current context so the title string can be
    // resolved and formatted inside this composable.
    val context = LocalContext.current
    val resources = context.resources
    // The caller's modifier gets fillMaxWidth, so CenterHorizontally on each child centers it
    // across the whole width.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Spacer(Modifier.size(8.dp))
        // A null contentDescription tells accessibility services that this image is decorative and
        // should be skipped.
        Image(
            painter = painterResource(id = R.drawable.promo_flamingo_hidden),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(124.dp)
        )
        Spacer(Modifier.size(24.dp))
        // Passes profilesCount to formatIcu under the name "profiles" so the string resource can
        // put the count into the title.
        Text(
            text = resources.formatIcu(
                R.string.events_open_profiles,
                "profiles" to profilesCount,
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleLarge
        )
        Spacer(Modifier.size(24.dp))
        Image(
            painter = painterResource(id = R.drawable.events_hidden_profiles_arrow),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The trailing spacer leaves 24dp of empty space under the arrow, below the column's last
        // visible item.
        Spacer(Modifier.size(24.dp))
    }
}
