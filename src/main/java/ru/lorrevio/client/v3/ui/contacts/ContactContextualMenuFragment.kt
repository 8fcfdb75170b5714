/*
 * Shows a contact's contextual menu as a transparent dialog, and sends the action the user taps
 * back to the screen that opened it as a fragment result. The menu is a contact card with a list
 * of actions, centred over BlurActivityWindow. Route packs the contact, a block flag and the
 * ordered action list into the arguments Bundle. onCreate checks those arguments and hands them to
 * the view model, and onCreateView reads them again to build the Compose tree. buildMenuItems
 * turns the action list into rows in the same order, so a row's position indexes straight back
 * into that list when handleItemClick calls sendResult, which navigates back and then posts the
 * result.
 */
package ru.lorrevio.client.v3.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.component.BlurActivityWindow
import ru.lorrevio.client.v3.ui.common.compose.component.contact.Contact
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenu
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class ContactContextualMenuFragment : MvpFragment() {
    /**
     * Created on first access by extractViewModel. bindArguments reads menuViewModel during
     * onCreate, which is what first creates it.
     */
    private val viewModel: ContactContextualMenuViewModel by lazy {
        createViewModel()
    }

    /**
     * Passes the contact, the action list and the enabled flag to updateMenu. If any of them is
     * missing (no Bundle, no contact, no list or no flag), it returns without binding.
     * menuViewModel is read before the Bundle check, so the view model is created even when
     * nothing gets bound.
     */
    private fun bindArguments() {
        val bundle = arguments
        val model = menuViewModel
        if (bundle == null) return

        val vo = CommonFragmentBundle.getContact(bundle) ?: return
        val forbiddenAction = CommonFragmentBundle.getContactContextualMenuItems(bundle)?.toList() ?: return
        val isEnabled = CommonFragmentBundle.getEnabled(bundle) ?: return

        model.updateMenu(vo, forbiddenAction, isEnabled)
    }

    @Composable
    private fun ContactContextualMenuContent(
        vo: ContactVO,
        forbiddenAction: List<ContactContextualMenuItem>,
        items: List<ContextualMenuListItem>
    ) {
        // The theme's scrim colour is passed as the tint behind the card and menu.
        BlurActivityWindow(color = MambaTheme.colors.background.opacityScrim)

        // A tap anywhere outside the menu closes the screen, without a ripple
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = null, indication = null) {
                    closeScreen()
                }
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp)
            ) {
                // The contact card fills the column width, with its background clipped to shape32
                // and 12dp of inner padding on every side.
                Contact(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(Shapes.shape32)
                        .background(MambaTheme.colors.background.primary)
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    vo = vo
                )
                // Only the first callback argument, the row position, is used. It indexes
                // forbiddenAction, which works only because items was built from that same list in
                // the same order.
                ContextualMenu(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .align(Alignment.End),
                    list = items,
                    onItemClick = { position, _ ->
                        handleItemClick(vo, forbiddenAction, position)
                    }
                )
            }
        }
    }

    /**
     * Leaves without posting any result. If navigationRouter is null, the safe call makes this do
     * nothing.
     */
    private fun closeScreen() {
        navigationRouter?.goBack()
    }

    private fun handleItemClick(
        vo: ContactVO,
        forbiddenAction: List<ContactContextualMenuItem>,
        position: Int,
    ) {
        // Example: if forbiddenAction is [MUTE, DELETE], a tap on the second row gives position 1,
        // so DELETE is sent. A position outside the list throws IndexOutOfBoundsException.
        val action = forbiddenAction[position]
        sendResult(vo, action)
    }

    private fun createViewModel(): ContactContextualMenuViewModel {
        return extractViewModel(ContactContextualMenuViewModel::class.java)
    }

    /**
     * Public read access to the lazily created view model; the first read creates it.
     */
    val menuViewModel: ContactContextualMenuViewModel
        get() = viewModel

    override val insetsStrategy = Insets.defaultStrategy()

    /**
     * Maps each action to exactly one row, keeping count and order, so row positions line up with
     * the action list. Actions with two states pick their title and icon from the contact's
     * current state. The when is the lambda's value, so Kotlin requires it to cover every
     * ContactContextualMenuItem case, and a new case will not compile until a row is added here.
     */
    fun buildMenuItems(
        vo: ContactVO,
        forbiddenAction: List<ContactContextualMenuItem>
    ): List<ContextualMenuListItem> {
        return forbiddenAction.map { action ->
            when (action) {
                // A contact already in favourites gets the unfavourite title with
                // ic_favourite_off. Otherwise it gets the favourite label with ic_favourite_on.
                ContactContextualMenuItem.FAVOURITE -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(
                            if (vo.isInFavourite) {
                                R.string.action_unfavorite
                            } else {
                                R.string.profile_material_fab_label_favorite
                            }
                        ),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = if (vo.isInFavourite) {
                                R.drawable.ic_favourite_off
                            } else {
                                R.drawable.ic_favourite_on
                            }
                        )
                    )
                }
                // Example: for a muted contact, the row offers unmute_message_sound with
                // ic_sound_on. For an unmuted contact, it offers mute_message_sound with
                // ic_sound_off.
                ContactContextualMenuItem.MUTE -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(
                            if (vo.muted) {
                                R.string.unmute_message_sound
                            } else {
                                R.string.mute_message_sound
                            }
                        ),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = if (vo.muted) {
                                R.drawable.ic_sound_on
                            } else {
                                R.drawable.ic_sound_off
                            }
                        )
                    )
                }
                // A contact with unread messages gets mark_as_read with ic_read_off. Otherwise the
                // row offers mark_as_unread with ic_read_on.
                ContactContextualMenuItem.MAKE_UNREAD -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(
                            if (vo.hasUnread) R.string.mark_as_read else R.string.mark_as_unread
                        ),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = if (vo.hasUnread) R.drawable.ic_read_off else R.drawable.ic_read_on
                        )
                    )
                }
                ContactContextualMenuItem.IGNORE -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(R.string.profile_material_user_block_button),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = R.drawable.ic_block
                        )
                    )
                }
                ContactContextualMenuItem.COMPLAINT -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(R.string.complaint_and_block),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = R.drawable.ic_block_on_1
                        )
                    )
                }
                ContactContextualMenuItem.UNIGNORE -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DEFAULT,
                        title = getString(R.string.unblock),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = R.drawable.ic_block_off
                        )
                    )
                }
                // This is the only row built with the DESTRUCTIVE style; every other case uses
                // DEFAULT.
                ContactContextualMenuItem.DELETE -> {
                    ContextualMenuListItem.Item(
                        style = ContextualMenuItemStyle.DESTRUCTIVE,
                        title = getString(R.string.button_delete),
                        null,
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = R.drawable.ic_trash
                        )
                    )
                }
            }
        }
    }

    /**
     * The navigation entry for this screen. The caller supplies the contact, whether blocking is
     * allowed, and the actions to list in display order.
     */
    class Route(
        val contactVO: ContactVO,
        val canBlock: Boolean,
        val menuItems: List<ContactContextualMenuItem>,
    ) : FragmentRoute() {
        /**
         * Built once per Route, so every read of navigationType returns this same instance.
         */
        private val dialogType = NavigationType.TransparentDialog(FragmentTag.getContextualMenu())

        override fun createFragment(): ContactContextualMenuFragment {
            return ContactContextualMenuFragment()
        }

        override val navigationType: NavigationType.TransparentDialog get() {
            return dialogType
        }

        /**
         * Each read builds a fresh Bundle. The actions are copied into an ArrayList for the
         * setter, and the fragment reads them back with getContactContextualMenuItems.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                CommonFragmentBundle.setContact(
                    bundle = this,
                    value = contactVO
                )
                CommonFragmentBundle.setContactContextualMenuItems(
                    bundle = this,
                    value = ArrayList(menuItems)
                )
                CommonFragmentBundle.setCanBlock(
                    bundle = this,
                    value = canBlock
                )
            }
        }
    }

    /**
     * Navigates back first, then posts a Bundle with the contact and the chosen action under the
     * contextualMenu result code. The navigation step is skipped when navigationRouter is null,
     * but the result is still sent.
     */
    fun sendResult(
        vo: ContactVO,
        action: ContactContextualMenuItem
    ) {
        navigationRouter?.goBack()

        sendFragmentResult(
            FragmentResultCode.contextualMenu(),
            Bundle().apply {
                CommonFragmentBundle.setContact(
                    bundle = this,
                    value = vo
                )
                CommonFragmentBundle.setContactContextualMenuItem(
                    bundle = this,
                    value = action
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if no arguments were set. A missing
        // contact or a null or empty action list requests back navigation. bindArguments still
        // runs afterwards either way.
        if (CommonFragmentBundle.getContact(requireArguments()) == null
            || CommonFragmentBundle.getContactContextualMenuItems(requireArguments()).isNullOrEmpty()
        ) {
            navigationRouter?.goBack()
        }
        bindArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns a null view when the contact or the action list is absent.
        var result: View? = null
        val vo = CommonFragmentBundle.getContact(requireArguments()) ?: return result
        val forbiddenAction = CommonFragmentBundle.getContactContextualMenuItems(requireArguments())?.toList() ?: return result

        // The rows are built once per view creation, outside composition. They are passed in
        // together with the list they came from, so click positions can be mapped back to actions.
        val menuItems = buildMenuItems(vo, forbiddenAction)
        // Content is always rendered with the LIGHT theme type, whatever the app theme is.
        result = composeView(MambaThemeType.LIGHT) {
            ContactContextualMenuContent(
                vo = vo,
                forbiddenAction = forbiddenAction,
                items = menuItems
            )
        }
        return result
    }
}
