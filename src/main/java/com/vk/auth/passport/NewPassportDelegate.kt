/*
 * Fills the passport dashboard view (avatar, title, subtitle, action, end icon, VK Pay and VK
 * Combo blocks, security info) from PassportViewState.Data. All child views are looked up once, at
 * construction, from the passed VkBasePassportView. applyCustomization sets up the loading
 * placeholders and appearance from dashboardOptionsController flags. bind then applies the same
 * flags to the real views and fills the pay and combo blocks. Clicks on those blocks are throttled
 * and wrapped in VkPayClick and VkComboClick objects that receive this delegate. The presenter is
 * only stored here.
 */
package com.vk.auth.passport

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setHeight
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setThrottledClickWithLockTime
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen
import com.vk.superapp.ui.shimmer.Shimmer
import unnamed.R
import unnamed.DashboardOptionsController
import unnamed.DrawableTinter
import unnamed.AvatarDelegate
import unnamed.ComboModel
import unnamed.PassportDelegate
import unnamed.PassportPresenter
import unnamed.PassportViewState
import unnamed.PayModel
import unnamed.TitleModel

internal class NewPassportDelegate(
    private val view: VkBasePassportView,
    avatarController: VKImageController<out View>,
    private val dashboardOptionsController: DashboardOptionsController
) : PassportDelegate<PassportViewState.Data> {

    private var presenter: PassportPresenter? = null
    /**
     * Unchecked cast so the controller's view can be used as a plain View when toggling visibility
     * in bind.
     */
    private val avatarController: VKImageController<View> = avatarController as VKImageController<View>

    private val passportContainer: LinearLayout = view.findViewById(R.id.vk_passport_container)

    private val tvTitle: TextView = view.findViewById(R.id.vk_passport_title)
    private val tvSubtitle: TextView = view.findViewById(R.id.vk_passport_subtitle)
    private val tvAction: TextView = view.findViewById(R.id.vk_passport_action)
    private val ivEndIcon: ImageView = view.findViewById(R.id.vk_passport_end_icon)

    private val vkComboCaption: TextView = view.findViewById(R.id.vk_dashboard_vkcombo_caption)
    private val vkComboText: TextView = view.findViewById(R.id.vk_dashboard_vkcombo_text)

    private val vkPayCaption: TextView = view.findViewById(R.id.vk_dashboard_vkpay_caption)
    private val vkPayText: TextView = view.findViewById(R.id.vk_dashboard_vkpay_text)

    private val vkPayIconBox: View = view.findViewById(R.id.vk_dashboard_vkpay_icon_box)
    private val vkpayComboContainer: View = view.findViewById(R.id.vk_passport_vkpay_combo_container)
    private val vkContainerSeparator: View = view.findViewById(R.id.vk_passport_container_separator)
    private val vkpayContainer: View = view.findViewById(R.id.vk_passport_vkpay_container)
    private val vkComboContainer: View = view.findViewById(R.id.vk_passport_vkcombo_container)
    private val vkComboIconBox: View = view.findViewById(R.id.vk_dashboard_vkcombo_icon_box)
    private val vkpayComboSeparator: View = view.findViewById(R.id.vk_passport_vkpay_combo_separator)

    private val loadingTitle: View = view.findViewById(R.id.vk_passport_loading_title)
    private val loadingSubtitle: View = view.findViewById(R.id.vk_passport_loading_subtitle)
    private val loadingAvatar: View = view.findViewById(R.id.vk_passport_loading_avatar)
    private val loadingAction: View = view.findViewById(R.id.vk_passport_loading_action)
    private val loadingEndIcon: ImageView = view.findViewById(R.id.vk_passport_loading_end_icon)
    private val loadingVkPayCombo: View = view.findViewById(R.id.vk_passport_loading_vkpay_combo)
    private val loadingVkPayComboSeparator: View = view.findViewById(R.id.vk_passport_loading_vkpay_combo_separator)

    /**
     * Lazy, so the security block is first built when bind runs.
     */
    private val securityInfoDelegate by lazy {
        SecurityInfoDelegate(view, dashboardOptionsController)
    }

    private val outlineProvider: ViewOutlineProvider by lazy { PassportOutlineProvider() }
    private val avatarDelegate: AvatarDelegate

    /**
     * Both icon boxes share one PassportOutlineProvider. Whether it clips them is decided later,
     * in bind, through clipToOutline.
     */
    init {
        val outline = outlineProvider
        vkComboIconBox.outlineProvider = outline
        vkPayIconBox.outlineProvider = outline
        avatarDelegate = AvatarDelegate(view, avatarController)
    }

    override fun setPresenter(presenter: PassportPresenter) {
        this.presenter = presenter
    }

    /**
     * Each isHidden bit here gates a loading placeholder: 1 the avatar, 2 the title, 4 the
     * subtitle, and 8 the pay/combo placeholder with its separator. The combined 63 mask switches
     * the action and end-icon style.
     */
    override fun applyCustomization(passportCustomization: VkBasePassportView.Customization) {
        if (dashboardOptionsController.isHidden(1)) {
            loadingAvatar.setGone()
        } else {
            loadingAvatar.makeVisible()
        }
        if (dashboardOptionsController.isHidden(2)) {
            loadingTitle.setGone()
        } else {
            loadingTitle.makeVisible()
        }
        if (dashboardOptionsController.isHidden(4)) {
            loadingSubtitle.setGone()
        } else {
            loadingSubtitle.makeVisible()
        }

        // The real pay/combo block stays hidden while loading. bind makes it visible again unless
        // flag 8 is set.
        vkpayComboContainer.setGone()

        // With no pay/combo block below it, the passport container gets the ripple for the full
        // shape. Otherwise it gets the ripple with only the top corners rounded.
        if (dashboardOptionsController.isHidden(8)) {
            passportContainer.background = view.context.getDrawableCompat(R.drawable.vk_profile_dashboard_passport_ripple)
            vkContainerSeparator.setGone()
            loadingVkPayCombo.setGone()
            loadingVkPayComboSeparator.setGone()
        } else {
            passportContainer.background = view.context.getDrawableCompat(R.drawable.vk_profile_dashboard_passport_ripple_top_corners)
            vkContainerSeparator.makeVisible()
            loadingVkPayCombo.makeVisible()
            loadingVkPayComboSeparator.makeVisible()
        }

        // 63 combines all option flags
        if (dashboardOptionsController.isHidden(63)) {
            // The action placeholder is 18px tall with a 4dp start margin, and the end icon is
            // tinted accent. Otherwise it is 12px with no margin and the secondary icon colour.
            loadingAction.setHeight(Screen.toPx(18))
            val context = view.context
            loadingEndIcon.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.vk_accent))
            loadingAction.setMarginStart(Screen.dp(4))
        } else {
            loadingAction.setHeight(Screen.toPx(12))
            val context = view.context
            loadingEndIcon.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.vk_icon_secondary))
            loadingAction.setMarginStart(Screen.dp(0))
        }

        view.applyAppearance(passportCustomization.primaryAppearance, passportCustomization.secondaryAppearance)
        view.setContainerMarginSide(passportCustomization.containerMarginSide)
        val endIcon = passportCustomization.endIcon
        view.setEndIcon(endIcon)
        // A colour of 0 means none was given, so the view keeps its current end-icon colour.
        if (passportCustomization.endIconColor != 0) {
            view.setEndIconColor(passportCustomization.endIconColor)
        }
    }

    /**
     * Keeps the base shimmer but tints it with the hover background colour at 8% alpha.
     */
    override fun createShimmer(context: Context): Shimmer.Builder {
        return super.createShimmer(context)
            .setColor(context.resolveColor(R.color.vk_background_hover))
            .setAlpha(0.08f)
    }

    /**
     * Applies the dashboard data to the views, then switches the view from loading to content as
     * the last step.
     */
    override fun bind(data: PassportViewState.Data) {
        val titleModel = data.dashboard.title
        // The avatar is only rebound for a loaded title. Other title states leave the previous
        // avatar in place.
        if (titleModel is TitleModel.Loaded) {
            avatarDelegate.bind(titleModel.avatar)
        }

        val context = view.context
        if (dashboardOptionsController.isHidden(1)) {
            avatarController.view.setGone()
        } else {
            avatarController.view.makeVisible()
        }

        // The check uses whatever text tvTitle already holds, since bind does not set it. A blank
        // title stays gone even when flag 2 is clear.
        if (!dashboardOptionsController.isHidden(2) && !tvTitle.text.isNullOrBlank()) {
            tvTitle.makeVisible()
        } else {
            tvTitle.setGone()
        }

        if (!dashboardOptionsController.isHidden(4) && !tvSubtitle.text.isNullOrBlank()) {
            tvSubtitle.makeVisible()
        } else {
            tvSubtitle.setGone()
        }

        if (dashboardOptionsController.isHidden(8)) {
            vkpayComboContainer.setGone()
            vkPayIconBox.setGone()
            vkComboIconBox.setGone()
        } else {
            vkpayComboContainer.makeVisible()
            vkPayIconBox.makeVisible()
            vkComboIconBox.makeVisible()
        }

        // Mirrors the loading branch in applyCustomization. Under mask 63 the action gets small
        // positive margins and an accent icon. Otherwise it gets a -2dp bottom margin, which pulls
        // the next view up.
        if (dashboardOptionsController.isHidden(63)) {
            ivEndIcon.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.vk_accent))
            tvAction.textSize = 14f
            tvAction.setMargins(
                left = Screen.dp(2),
                top = Screen.dp(3),
                right = 0,
                bottom = Screen.dpRounded(2.5f)
            )
        } else {
            ivEndIcon.imageTintList = ColorStateList.valueOf(context.resolveColor(R.color.vk_icon_secondary))
            tvAction.textSize = 14f
            tvAction.setMargins(
                left = 0,
                top = 0,
                right = 0,
                bottom = Screen.dpRounded(-2f)
            )
        }

        val comboModel = data.dashboard.combo
        // For example, with ComboModel.Unavailable, showSeparator is false. VK Pay then gets the
        // background with both corners rounded and is the only icon box clipped, while the combo
        // container, its icon box and the separator are gone.
        val showSeparator = comboModel !is ComboModel.Unavailable
        val vkPayBackground = if (showSeparator) {
            R.drawable.vk_profile_dashboard_vkpay_ripple_left_corner
        } else {
            R.drawable.vk_profile_dashboard_vkpay_ripple_left_right_corners
        }

        vkComboIconBox.clipToOutline = showSeparator
        vkPayIconBox.clipToOutline = !showSeparator

        vkpayContainer.setBackgroundResource(vkPayBackground)

        vkComboContainer.setVisibleOrGone(showSeparator)
        vkComboIconBox.setVisibleOrGone(showSeparator)
        vkpayComboSeparator.setVisibleOrGone(showSeparator)

        vkComboCaption.text = context.getString(R.string.vk_profile_dashboard_vkcombo_caption)
        vkComboText.text = comboModel.text

        // An 800 ms lock stops repeated taps from firing the combo click twice.
        vkComboContainer.setThrottledClickWithLockTime(800L, VkComboClick(this, comboModel))
        // Only an active combo gets the primary text colour. Other combo states leave the colour
        // as it was.
        if (comboModel is ComboModel.Active) {
            unnamed.DrawableTinter.applyTextColor(vkComboText, R.color.vk_text_primary)
        }

        val payModel = data.dashboard.pay
        vkPayCaption.text = context.getString(R.string.vk_profile_dashboard_vkpay_caption)
        vkPayText.text = payModel.text

        // Inactive and empty pay states show accent text with no icon or padding. An action shows
        // accent text with no icon. A card gets a 16dp card icon, tinted secondary and 4dp from
        // the text, and primary text colour.
        if (payModel is PayModel.Inactive || payModel is PayModel.Empty) {
            vkPayText.compoundDrawablePadding = 0
            vkPayText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            unnamed.DrawableTinter.applyTextColor(vkPayText, R.color.vk_accent)
        } else if (payModel is PayModel.Action) {
            vkPayText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            unnamed.DrawableTinter.applyTextColor(vkPayText, R.color.vk_accent)
        } else if (payModel is PayModel.Card) {
            vkPayText.compoundDrawablePadding = Screen.dp(4)
            vkPayText.setCompoundDrawablesWithIntrinsicBounds(
                vkPayText.context.getTintedDrawable(
                    R.drawable.vk_icon_payment_card_outline_16,
                    R.color.vk_icon_secondary
                ), null, null, null
            )
            unnamed.DrawableTinter.applyTextColor(vkPayText, R.color.vk_text_primary)
        }

        // Same 800 ms throttle as the combo block. The click object captures the current pay
        // model.
        vkpayContainer.setThrottledClickWithLockTime(800L, VkPayClick(this, payModel))
        securityInfoDelegate.bind(data.dashboard.securityInfo)
        view.showContent()
    }

    companion object {
        /**
         * 12dp converted to pixels as a float.
         */
        val LARGE_CORN_RADIUS = Screen.dpFloat(12f).toFloat()
    }
}
