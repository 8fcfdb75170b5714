/*
 * Composes a ProfileCard with showCommunicationElements set to false for a fixed profile item. It
 * checks which of the two like buttons exists by their test tags. The unmerged semantics tree is
 * searched because the tags may sit on nodes merged into a clickable parent.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/** The profile card's buttons. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ProfileCardTest {

    val compose = createComposeRule()

    /**
     * The host rule registers the compose activity first and must stay outside the compose rule.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun aCardToldToHideCommunicationShowsNoLikeButton() {
        // The test only needs a complete item; none of these field values is asserted on.
        val item = ProfileCardItem(
            userId = 7L, name = "Olga", age = 28, online = false, verified = false, photoId = 70L,
            anketaComponents = emptyList(), requestForCommunication = null,
            userServiceType = UserServiceType.ENCOUNTERS, mainPhotoVotable = true
        )
        compose.setContent {
            MambaTheme {
                ProfileCard(showCommunicationElements = false, item = item, onEvent = {})
            }
        }

        // The super like button stays on the card even with communication elements hidden; only
        // the plain like button goes.
        compose.onNodeWithTag("profile_card_super_like_button", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("profile_card_like_button", useUnmergedTree = true).assertDoesNotExist()
    }
}
