/*
 * Shows a browser action menu inside a modal bottom sheet and keeps the menu's state in step with
 * an ActionMenuPresenter. The setters cache favorite, mini-app icon, notification, auto-close,
 * recommendation and disabled-action state and push each change to the presenter. showMenu stores
 * the context, builds the sheet with menuController as its adapter, then attaches an
 * ActionMenuListener through which the presenter renders items, expands or dismisses the sheet.
 * Horizontal actions go through horizontalListener, which may show a tooltip first. On dismissal
 * the presenter is told, items are cleared and any open tooltip dialogs are closed, while
 * shouldDrag decides between dragging the sheet and scrolling the list.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.toActivitySafe
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetDialog
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappUiRouterBridge
import unnamed.ActionMenu
import unnamed.ActionMenuCallback
import unnamed.ActionMenuEvents
import unnamed.ActionMenuItem
import unnamed.ActionMenuView
import unnamed.BrowserDelegate
import unnamed.HorizontalActionListener
import unnamed.MenuController
import unnamed.R
import unnamed.SheetDismissCallback
import unnamed.SheetStateCallback
import unnamed.SheetStateListener
import unnamed.SuperAppApi
import unnamed.ViewInsets

internal class VkBrowserActionMenu(
    private val delegate: BrowserDelegate,
    callback: ActionMenuCallback,
    isDevConsoleShowed: Boolean,
) : ActionMenu, ModalBottomSheetBehavior.DragHandler {
    private var isAutoCloseEnabled: Boolean = false
    /**
     * Stays null until showMenu, so before that horizontalListener does nothing and adjustInsets
     * passes insets through unchanged.
     */
    private var context: Context? = null

    private var bottomSheet: ModalBottomSheet? = null
    /**
     * Handles of dialogs shown over the menu; each is dismissed in onSheetDismissed.
     */
    private var onboardingDialog: SuperappUiRouterBridge.Dismissible? = null
    private var tooltipDialog: SuperappUiRouterBridge.Dismissible? = null
    private var recommendationDialog: SuperappUiRouterBridge.Dismissible? = null

    private var disabledActions: List<String>? = null

    private var hasMiniAppIcon: Boolean = delegate.hasMiniAppIcon()
    /**
     * Initial values come from delegate.application() at construction; with no application,
     * favorite starts false while notifications and recommendation start null.
     */
    private var isFavoriteEnabled: Boolean = delegate.application()?.isFavorite() ?: false
    private var isNotificationsEnabled: Boolean? = delegate.application()?.isNotificationsEnabled()
    private var recommendationState: Boolean? = delegate.application()?.isRecommended()

    /**
     * Onboarding is allowed unless the application reports its experience as remembered; with no
     * application it is allowed.
     */
    private var canShowOnboarding: Boolean = delegate.application()?.isExperienceRemembered() != true

    /**
     * Read by shouldDrag to tell whether the list can still scroll in the drag direction.
     */
    private var scrollState = RecyclerViewState.CAN_SCROLL_BOTTOM
    /**
     * The presenter is only looked up when a callback runs after the sheet is shown, so this can
     * be declared before presenter.
     */
    private val sheetListener = object : SheetStateListener {
        override fun onSheetExpanded() {
            presenter.onSheetExpanded()
        }

        override fun onSheetCollapsed() {
            presenter.onSheetCollapsed()
        }
    }

    /**
     * Skipped when context is null or does not resolve to an activity. Any earlier recommendation
     * tooltip is closed first.
     */
    private val horizontalListener = HorizontalActionListener { action, clickedItemRect ->
        context?.toActivitySafe()?.let { activity ->
            recommendationDialog?.dismiss()

            // A tooltip is shown only for add/remove recommendation actions when onboarding is
            // allowed and the state is exactly false; a null state (null == false) runs the action
            // at once and clears the handle.
            recommendationDialog = if (canShowOnboarding && currentRecommendationState() == false && (
                        action == HorizontalAction.ADD_TO_RECOMMENDATION ||
                            action == HorizontalAction.REMOVE_FROM_RECOMMENDATION
                        )
            ) {
                // The tooltip is anchored at the clicked item's rectangle, and the action runs
                // from its callback.
                SuperAppApi.uiRouter().showTooltip(activity, clickedItemRect, true) {
                    presenter.onHorizontalAction(action)
                }
            } else {
                presenter.onHorizontalAction(action)
                null
            }
        }
    }
    private val presenter = ActionMenuPresenter(delegate, callback, isDevConsoleShowed)
    private val menuController: MenuController = MenuController(
        presenter,
        object : ActionMenuEvents {},
        horizontalListener
    )

    override fun setFavoriteEnabled(isFavoriteEnabled: Boolean) {
        this.isFavoriteEnabled = isFavoriteEnabled
        presenter.updateFavorite(isFavoriteEnabled)
    }

    override fun setMiniAppIcon(hasMiniApp: Boolean) {
        hasMiniAppIcon = hasMiniApp
        presenter.updateMiniAppIcon(hasMiniApp)
    }

    /**
     * A null value is cached but not sent to the presenter.
     */
    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean?) {
        this.isNotificationsEnabled = isNotificationsEnabled
        isNotificationsEnabled?.let { presenter.updateNotifications(it) }
    }

    override fun setAutoCloseEnabled(isAutoCloseEnabled: Boolean) {
        this.isAutoCloseEnabled = isAutoCloseEnabled
        presenter.updateAutoClose(isAutoCloseEnabled)
    }

    /**
     * As with notifications, null is kept locally but not forwarded.
     */
    override fun setRecommendationState(recommendationState: Boolean?) {
        this.recommendationState = recommendationState
        recommendationState?.let { presenter.updateRecommendation(it) }
    }

    override fun setDisabledActions(disabledActions: List<String>?) {
        this.disabledActions = disabledActions
        presenter.updateDisabledActions(disabledActions)
    }

    fun currentRecommendationState(): Boolean? = recommendationState

    /**
     * The sheet is built first so menuController is already its adapter when the presenter
     * attaches and renders items.
     */
    override fun showMenu(context: Context, tag: String, themeResId: Int?) {
        this.context = context
        showSheet(context, tag)
        presenter.attachView(ActionMenuListener())
    }

    private fun showSheet(context: Context, tag: String) {
        SuperAppApi.prepare()
        SuperAppApi.prepare()
        SuperAppApi.prepare()

        // The sheet is full screen only in landscape. When the settings ask for full screen it
        // also expands on show, and on non-tablets it matches the parent width.
        bottomSheet = ModalBottomSheet.Builder(context, sheetListener)
            .setBackgroundColor(resolveColor(context, R.color.vk_background_content))
            .setOnDismissListener(::onSheetDismissed)
            .setHeaderVisible(false)
            .setFullWidth(true)
            .setDimBackground(false)
            .setTopPadding(0)
            .setFullScreen(this.context?.let { Screen.isLandscape(it) } ?: false)
            .setStateCallback(SheetStateCallback(this, false, false))
            .setBottomPadding(0)
            .setScrollCallback(ActionMenuSheetCallback(this))
            .setDismissCallback(SheetDismissCallback(this))
            .setInsetsHandler(::adjustInsets)
            .apply {
                if (delegate.settings().isFullScreen()) {
                    expandOnShow()
                    if (!Screen.isTablet(context)) {
                        setMatchParentWidth()
                    }
                }
            }
            .setAdapter(menuController, true)
            .show(tag)
    }

    /**
     * In full-screen landscape every inset is consumed; otherwise insets pass through untouched.
     */
    private fun adjustInsets(view: View, insets: ViewInsets): ViewInsets {
        val insetsResult = if (
            delegate.settings().isFullScreen() &&
            context?.let { Screen.isLandscape(it) } == true
        ) {
            ViewInsets.CONSUMED
        } else {
            insets
        }
        return insetsResult
    }

    private fun onSheetDismissed(di: DialogInterface) {
        presenter.onDismissed()
        menuController.setMenuItems(emptyList())
        // Clearing the reference makes a later dismiss() a no-op.
        bottomSheet = null
        onboardingDialog?.dismiss()
        recommendationDialog?.dismiss()
        tooltipDialog?.dismiss()
    }

    override fun shouldDrag(state: Int, deltaY: Float): Boolean {
        // 3 is the expanded sheet state
        val isExpanded = state == 3
        // The list can scroll when it can move toward the drag direction. For example, with
        // scrollState CAN_SCROLL_TOP and deltaY -5 this is true.
        val listCanScroll = scrollState == RecyclerViewState.CAN_SCROLL_TOP && deltaY < 0f ||
            scrollState == RecyclerViewState.CAN_SCROLL_BOTTOM && deltaY >= 0f ||
            scrollState == RecyclerViewState.CAN_SCROLL_BOTH

        // The sheet drags whenever it is not expanded. When expanded it drags only if the list
        // cannot scroll: in the example above, state 3 returns false, so the list scrolls instead.
        return !listCanScroll || !isExpanded
    }

    override fun dismiss() {
        bottomSheet?.dismiss()
    }

    companion object

    /**
     * View the presenter drives after attachView: it renders items into menuController and expands
     * or dismisses the sheet.
     */
    inner class ActionMenuListener : ActionMenuView {
        override fun renderMenu(menuConfig: List<ActionMenuItem>) {
            menuController.setMenuItems(menuConfig)
        }

        /**
         * Does nothing when the sheet is gone or its dialog is not a ModalBottomSheetDialog.
         */
        override fun expandSheet() {
            (bottomSheet?.dialog as? ModalBottomSheetDialog)?.expand()
        }

        override fun dismissSheet() {
            dismiss()
        }
    }
}
