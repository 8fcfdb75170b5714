/*
 * Shows a chat message's context menu as a transparent dialog with a list of actions and a
 * reaction grid. Route packs the actions, reactions, message, incoming flag and current reaction
 * id into the arguments Bundle. onCreate calls navigateBack when no actions were passed, and
 * onViewCreated hands the same Bundle to the view model, whose state drives the Compose screen.
 * Choosing an action, choosing a reaction or pressing back sends one fragment result under the key
 * from FragmentResultCode, then calls navigateBack.
 */
package ru.lorrevio.client.v3.ui.chat.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.ParcelableArrayList
import ru.lorrevio.client.v3.ui.chat.action.compose.MessageActionsScreen
import ru.lorrevio.client.v3.ui.chat.action.model.ChatMessageActionVo
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.chat.model.MessageVO
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

/**
 * Диалог контекстного меню сообщения чата.
 *
 * Навигация: [NavigationType.TransparentDialog].
 */
class MessageActionsContextualMenuFragment : MvpFragment() {

    /**
     * Lazy, so the view model is first obtained by whichever runs first: the composeView content
     * or onViewCreated.
     */
    private val viewModel by lazy {
        extractViewModel(MessageActionsContextualMenuViewModel::class.java, false)
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs at creation, so a missing or empty action list leads to navigateBack before the
        // view model gets the arguments.
        checkArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // Collected with lifecycle awareness, so each new view-model state recomposes the screen
        // while the view's lifecycle allows it.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Back goes through onMenuItemClick(null), so the caller still gets a result, with no
        // action set, rather than the dialog closing without one.
        MessageActionsScreen(
            state = state,
            onMenuItemClick = ::onMenuItemClick,
            onReactionClick = ::onReactionClick,
            onBack = {
                onMenuItemClick(null)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.restoreArguments(requireArguments())
    }

    /**
     * Закрывает экран, если список действий не передан.
     */
    private fun checkArguments() {
        val bundle = requireArguments()
        // isNullOrEmpty covers both a missing list (null) and an empty list.
        val actions = Arguments.run { bundle.bndlActions }
        if (actions.isNullOrEmpty()) {
            navigateBack()
        }
    }

    private fun onMenuItemClick(action: ChatMessageActionVo?) {
        // Both handlers use the same key, so the receiver tells an action from a reaction by which
        // BundleResult entry is set.
        val resultKey = FragmentResultCode.getResultKey()
        sendFragmentResult(
            resultCode = resultKey,
            bundle = Bundle().apply {
                BundleResult.run { resultAction = action }
            }
        )
        navigateBack()
    }

    private fun onReactionClick(item: ReactionItem) {
        val resultKey = FragmentResultCode.getResultKey()
        sendFragmentResult(
            resultCode = resultKey,
            bundle = Bundle().apply {
                // Only reactionResult is written here, so resultAction is left unset in this
                // result.
                BundleResult.run { reactionResult = item }
            }
        )
        navigateBack()
    }

    /**
     * Аргументы Fragment.
     */
    object Arguments {
        /**
         * Each property is a Bundle extension backed by a BundleExtra delegate. The types are
         * nullable, which is what checkArguments tests.
         */
        var Bundle.bndlActions: ArrayList<ChatMessageActionVo>? by BundleExtra.ParcelableArrayList()
        var Bundle.bndlReactions: ArrayList<ReactionGridItem>? by BundleExtra.ParcelableArrayList()
        var Bundle.bndlMessage: MessageVO? by BundleExtra.Parcelable()
        var Bundle.bndlIsIncoming: Boolean? by BundleExtra.Boolean()
        var Bundle.bndlReactionId: Int? by BundleExtra.Int()
    }

    /**
     * Результат с выбранным действием или реакцией.
     */
    object BundleResult {
        var Bundle.resultAction: ChatMessageActionVo? by BundleExtra.Parcelable()
        var Bundle.reactionResult: ReactionItem? by BundleExtra.Parcelable()
    }

    /**
     * Holds the values for the dialog and turns them into a fragment, a navigation type and an
     * arguments Bundle for the navigator.
     */
    class Route(
        private val actions: List<ChatMessageActionVo>,
        private val reactions: List<ReactionGridItem>,
        private val message: MessageVO,
        private val isIncoming: Boolean,
        private val messageReactionId: Int?,
    ) : FragmentRoute() {

        /**
         * Built once per Route, so every navigationType read returns the same dialog type with the
         * message-actions tag.
         */
        private val dialogType = NavigationType.TransparentDialog(FragmentTag.getMessageActionsTag())

        override fun createFragment(): MessageActionsContextualMenuFragment = MessageActionsContextualMenuFragment()
        override val navigationType: NavigationType.TransparentDialog get() = dialogType
        /**
         * A getter, so each read builds a new Bundle. The lists are copied into ArrayList to match
         * the delegate types, and a null messageReactionId is written as null.
         */
        override val arguments: Bundle get() = Bundle().apply {
            Arguments.run {
                bndlActions = ArrayList(actions)
                bndlReactions = ArrayList(reactions)
                bndlMessage = message
                bndlIsIncoming = isIncoming
                bndlReactionId = messageReactionId
            }
        }
    }
}
