/*
 * Provides an abstract passport card: a FrameLayout that inflates its layout, resolves XML styling
 * into a PassportCustomization, and passes it with an avatar controller to a passport delegate
 * through applyCustomization. The subclass supplies the presenter. The view forwards attach,
 * detach and clicks to it, and the presenter answers through showLoading, showData and showError,
 * which swap the shimmer, content and error children under an animated transition. The constructor
 * removes either the dashboard child or the classic child before initViews runs, so every lookup
 * works on the layout that remains. Several setters share containerMarginSide and the
 * actionBackgroundApplied flag, so the order in which they are called matters.
 */
package com.vk.auth.passport

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.use

import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setHeight
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.setPaddingEnd
import com.vk.core.extensions.setPaddingStart
import com.vk.core.extensions.setSize
import com.vk.core.extensions.setTopMargin
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout

import unnamed.BooleanConversions
import unnamed.BoundsChange
import unnamed.ClassicPassportDelegate
import unnamed.R
import unnamed.DashboardOptions
import unnamed.DrawableTint
import unnamed.ErrorViewDelegate
import unnamed.FadeTransition
import unnamed.FontLoader
import unnamed.PassportData
import unnamed.PassportDelegate
import unnamed.PassportModel
import unnamed.PassportMvpView
import unnamed.PassportPresenter
import unnamed.SmoothInterpolator
import unnamed.SuperAppApi
import unnamed.TransitionGroup
import unnamed.TransitionRunner

import kotlin.math.floor

/**
 * Subclasses provide getPresenter and the flow setters. The code here calls getPresenter only
 * inside click listeners, forwarding methods and the attach and detach callbacks, not directly in
 * the constructor.
 */
abstract class VkBasePassportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PassportMvpView {

    /**
     * Holds the last side margin passed to setContainerMarginSide. setEndIcon reuses it, so until
     * that setter runs it is 0 and a visible end icon gets no end margin.
     */
    private var containerMarginSide = 0
    private lateinit var customization: PassportCustomization
    private lateinit var endIconView: ImageView
    private lateinit var textsContainer: View
    private lateinit var startIconView: ImageView
    private lateinit var actionIconView: ImageView
    private lateinit var loadingTitle: View
    private lateinit var loadingSubtitle: View
    private lateinit var loadingAction: View
    private lateinit var loadingTextsContainer: View
    private lateinit var loadingAvatar: View
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var avatarController: VKImageController<out View>
    private lateinit var passportDelegate: PassportDelegate<in PassportData>
    /**
     * True while the action background is the ripple built by applyActionBackground.
     * setActionBackground clears it so that later text color changes don't overwrite a caller's
     * drawable.
     */
    private var actionBackgroundApplied = true
    /**
     * Read from the vk_use_new_passport attribute during construction. Layout and delegate
     * selection happen once in init, so changing this afterwards doesn't switch the view.
     */
    var useNewPassport = false
    /**
     * Packed bit set built in init and wrapped in DashboardOptions only for the new passport
     * delegate.
     */
    private var dashboardOptions = 0
    /**
     * Both references are filled right after inflation and kept, even though init removes one of
     * the two views from the hierarchy.
     */
    private val dashboardView: View
    private val passportView: View
    protected lateinit var titleView: TextView
    protected lateinit var subtitleView: TextView
    protected lateinit var actionView: TextViewEllipsizeEnd
    protected lateinit var contentView: View
    protected lateinit var errorView: View
    /**
     * Shared by every state change in updateStateVisibility. It combines a bounds change and a
     * fade, run over 300 ms with SmoothInterpolator.
     */
    private val transitionSet: TransitionGroup = TransitionGroup().apply {
        addTransition(BoundsChange())
        addTransition(FadeTransition())
        setDuration(300L)
        setOrdering(0)
        setInterpolator(SmoothInterpolator())
    }

    /**
     * Turning off clipping lets children and their animated changes draw outside their bounds and
     * into the padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
        // Inflation attaches both the dashboard layout and the classic layout to this view; the
        // unused one is removed below.
        LayoutInflater.from(context)
            .inflate(R.layout.vk_passport_view_layout, this, true)
        // use recycles the TypedArray after the block. Every attribute except vk_action_bg has a
        // fallback, so a view declared without styling still gets defaults built with Screen.dp
        // and Screen.sp, such as a 72 dp avatar and a 16 sp title.
        customization = context.obtainStyledAttributes(attrs, R.styleable.VkBasePassportView, defStyleAttr, 0).use {
            // actionTextShort falls back first to vk_action_text and only then to the short string
            // resource, so setting only the long text uses it for both forms. endIconColor
            // defaults to 0.
            PassportCustomization(
                titleFontFamily = FontLoader.getFont(context, it, R.styleable.VkBasePassportView_vk_title_fontFamily),
                subtitleFontFamily = FontLoader.getFont(context, it, R.styleable.VkBasePassportView_vk_subtitle_fontFamily),
                actionFontFamily = FontLoader.getFont(context, it, R.styleable.VkBasePassportView_vk_action_fontFamily),
                titleTextColor = it.getColor(
                    R.styleable.VkBasePassportView_vk_title_textColor,
                    context.getColorCompat(R.color.vk_text_primary)
                ),
                subtitleTextColor = it.getColor(
                    R.styleable.VkBasePassportView_vk_subtitle_textColor, context.getColorCompat(
                        R.color.vk_text_secondary
                    )
                ),
                actionTextColor = it.getColor(
                    R.styleable.VkBasePassportView_vk_action_textColor,
                    context.getColorCompat(R.color.vk_accent)
                ),
                titleFontSize = it.getDimension(
                    R.styleable.VkBasePassportView_vk_title_fontSize,
                    Screen.sp(16).toFloat()
                ),
                subtitleFontSize = it.getDimension(
                    R.styleable.VkBasePassportView_vk_subtitle_fontSize,
                    Screen.sp(14).toFloat()
                ),
                actionFontSize = it.getDimension(
                    R.styleable.VkBasePassportView_vk_action_fontSize,
                    Screen.sp(14).toFloat()
                ),
                avatarSize = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_avatar_size,
                    Screen.dp(72)
                ),
                avatarMarginEnd = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_avatar_marginEnd,
                    Screen.dp(12)
                ),
                subtitleMarginTop = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_subtitle_marginTop,
                    Screen.dp(3)
                ),
                actionMarginTop = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_action_marginTop,
                    Screen.dp(3)
                ),
                containerMarginSide = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_container_marginSide,
                    Screen.dp(16)
                ),
                containerMarginTopBottom = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_container_marginTopBottom,
                    Screen.dp(8)
                ),
                actionBgPadding = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_action_bg_padding,
                    Screen.dp(2)
                ),
                actionBg = it.getDrawable(R.styleable.VkBasePassportView_vk_action_bg),
                subtitleLoadingMarginTop = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_subtitle_loading_marginTop,
                    Screen.dp(11)
                ),
                actionLoadingMarginTop = it.getDimensionPixelSize(
                    R.styleable.VkBasePassportView_vk_action_loading_marginTop,
                    Screen.dp(11)
                ),
                actionText = it.getString(R.styleable.VkBasePassportView_vk_action_text)
                    ?: context.getString(R.string.vk_auth_passport_manage_account_long_vkid),
                actionTextShort = it.getString(R.styleable.VkBasePassportView_vk_action_text_short)
                    ?: it.getString(R.styleable.VkBasePassportView_vk_action_text)
                    ?: context.getString(R.string.vk_auth_passport_manage_account_short_vkid),
                endIcon = it.getDrawable(R.styleable.VkBasePassportView_vk_end_icon)
                    ?: context.getDrawableCompat(R.drawable.vk_icon_chevron_right_outline_20),
                endIconColor = it.getColor(R.styleable.VkBasePassportView_vk_end_icon_color, 0)
            ).also { _ ->
                useNewPassport = it.getBoolean(R.styleable.VkBasePassportView_vk_use_new_passport, false)
                // Bit flags: hide avatar, title, subtitle, VK Pay/Combo, security info by subtext, by action
                dashboardOptions = BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_avatar, false)).shl(0) or
                        // With no flags set in XML, only the two security-info bits default to
                        // true, giving 1 shl 4 or 1 shl 5 = 16 + 32 = 48. Also hiding the avatar
                        // adds bit 0, for 49.
                        BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_title, false)).shl(1) or
                        BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_subtitle, false)).shl(2) or
                        BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_vkpay_vkcombo, false)).shl(3) or
                        BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_security_info_by_subtext, true)).shl(4) or
                        BooleanConversions.toInt(it.getBoolean(R.styleable.VkBasePassportView_vk_dashboard_options_hide_security_info_by_action, true)).shl(5)
            }
        }
        // Both lookups run before either removal, because findViewById cannot reach a child once
        // it has been removed.
        dashboardView = findViewById(R.id.vk_passport_dashboard)
        passportView = findViewById(R.id.vk_passport)
        // isNewPassportAvailable returns false, so this condition and the matching ones in
        // initViews take the classic branch and drop the dashboard.
        if (useNewPassport && isNewPassportAvailable()) {
            removeView(passportView)
        } else {
            removeView(dashboardView)
        }
        // Runs after the removal, so its lookups only see the remaining layout.
        initViews()
    }

    /**
     * This method and the two after it forward straight to the presenter, so getPresenter must
     * already return a usable instance when they are called.
     */
    fun setActionForVkPay(action: (Boolean) -> Boolean) {
        getPresenter().setActionForVkPay(action)
    }

    fun setActionForVkCombo(action: (Boolean) -> Boolean) {
        getPresenter().setActionForVkCombo(action)
    }

    fun setActionForVkLk(action: () -> Boolean) {
        getPresenter().setActionForVkLk(action)
    }

    abstract fun detachPresenter()

    abstract fun setFlowServiceName(string: String)

    abstract fun setFlowTypeField(string: String?)

    /**
     * Replaces the current error child in place. The old layout params and child index are read
     * before this.errorView is reassigned, so the new view takes the same slot and drawing order.
     * If the old view is no longer a child, the new one is appended with the old params.
     * Visibility is copied so the current state persists, and the retry click is bound to the new
     * view.
     */
    fun setErrorView(errorView: View) {
        val layoutParams = this.errorView.layoutParams
        val indexOfChild = indexOfChild(this.errorView)
        if (indexOfChild != -1) {
            removeViewAt(indexOfChild)
            addView(errorView, indexOfChild, layoutParams)
        } else {
            addView(errorView, layoutParams)
        }
        errorView.visibility = this.errorView.visibility
        bindPresenterClick(errorView)
        this.errorView = errorView
    }

    /**
     * Visibility values are the View constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
     */
    override fun showLoading() {
        updateStateVisibility(0, 8, 8)
    }

    override fun showData(data: PassportData) {
        updateStateVisibility(8, 0, 8)
        passportDelegate.bindData(data)
    }

    /**
     * The shimmer becomes INVISIBLE rather than GONE, so it still takes up layout space while the
     * error shows. The throwable is not used here.
     */
    override fun showError(throwable: Throwable) {
        updateStateVisibility(4, 8, 0)
    }

    /**
     * The view is clickable only while content is shown. When all three visibilities already
     * match, the method returns before starting a transition, so repeated calls such as
     * back-to-back showLoading don't re-animate anything. Otherwise the transition begins before
     * the changes so that they animate, and the shimmer runs only while it is visible.
     */
    fun updateStateVisibility(shimmerVisibility: Int, contentVisibility: Int, errorVisibility: Int) {
        isClickable = contentVisibility == 0
        if (shimmerLayout.visibility == shimmerVisibility && contentView.visibility == contentVisibility && errorView.visibility == errorVisibility) {
            return
        }
        TransitionRunner.beginDelayedTransition(this, transitionSet)
        shimmerLayout.visibility = shimmerVisibility
        contentView.visibility = contentVisibility
        errorView.visibility = errorVisibility
        if (shimmerVisibility == 0) {
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
    }

    /**
     * Returns a new delegate on each call.
     */
    override fun createErrorDelegate(): ErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(context)
    }

    abstract fun getPresenter(): PassportPresenter

    /**
     * useNewSocialLogin defaults to true for Kotlin callers; all three values go to the presenter
     * unchanged.
     */
    fun setModel(model: PassportModel, showDropDown: Boolean, useNewSocialLogin: Boolean = true) {
        getPresenter().setModel(model, showDropDown, useNewSocialLogin)
    }

    /**
     * The presenter is attached first, then handed to the delegate. onDetachedFromWindow notifies
     * the presenter before calling super.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getPresenter().onAttach()
        passportDelegate.attachPresenter(getPresenter())
    }

    override fun onDetachedFromWindow() {
        getPresenter().onDetach()
        super.onDetachedFromWindow()
    }

    // Always reports false; the bridge is still queried.
    fun isNewPassportAvailable(): Boolean {
        SuperAppApi.getAuthBridge()
        return false
    }

    // Always reports false; the bridge is still queried.
    fun isNewPassportEnabled(): Boolean {
        SuperAppApi.getAuthBridge()
        return false
    }

    /**
     * Called from init once one passport layout has been removed. Both contentView and errorView
     * start GONE, so neither shows until a show method picks a state.
     */
    fun initViews() {
        contentView = findViewById(R.id.vk_passport_view_content)
        contentView.setGone()
        titleView = contentView.findViewById(R.id.vk_passport_title)
        subtitleView = contentView.findViewById(R.id.vk_passport_subtitle)
        actionView = contentView.findViewById(R.id.vk_passport_action)
        contentView.findViewById<TextView>(R.id.vk_passport_action_subtext)
        val avatarPlaceholder: VKPlaceholderView =
            findViewById(R.id.vk_passport_avatar_placeholder)
        textsContainer = findViewById(R.id.vk_passport_texts_container)
        avatarController = SuperAppApi.getImageBridge().getImageControllerFactory().create(context).also {
            avatarPlaceholder.replaceWith(it.getView())
        }
        actionIconView = contentView.findViewById(R.id.vk_passport_action_icon)
        startIconView = contentView.findViewById(R.id.vk_passport_start_icon)
        endIconView = findViewById(R.id.vk_passport_end_icon)
        loadingTitle = findViewById(R.id.vk_passport_loading_title)
        loadingSubtitle = findViewById(R.id.vk_passport_loading_subtitle)
        loadingAction = findViewById(R.id.vk_passport_loading_action)
        loadingTextsContainer = findViewById(R.id.vk_passport_loading_texts_container)
        loadingAvatar = findViewById(R.id.vk_passport_loading_avatar)
        shimmerLayout = findViewById(R.id.vk_passport_view_loading)
        errorView = findViewById(R.id.vk_passport_view_error)
        errorView.visibility = View.GONE
        // The XML or default action texts are applied here, before the delegate is created.
        setActionText(customization.actionText, customization.actionTextShort)
        // Uses the same availability check as init, so the delegate matches the layout kept there.
        // Only the new delegate receives the packed dashboard options.
        passportDelegate = if (useNewPassport && isNewPassportAvailable()) {
            NewPassportDelegate(this, avatarController, DashboardOptions(dashboardOptions))
        } else {
            ClassicPassportDelegate(this, avatarController)
        }
        passportDelegate.applyCustomization(customization)
        // Every passport click funnels into onPassportClick. The presenter is looked up when the
        // click happens, not when the listener is installed.
        val presenterRetryAction: (View) -> Unit = {
            getPresenter().onPassportClick()
        }
        // In the new layout only contentView gets the listener; in the classic layout the whole
        // view does. updateStateVisibility then resets isClickable, so whole-view taps register
        // only while content is shown.
        if (useNewPassport && isNewPassportAvailable()) {
            contentView.setOnClickListener {
                presenterRetryAction(it)
            }
        } else {
            setOnClickListener {
                presenterRetryAction(it)
            }
        }
        actionView.setOnClickListener {
            presenterRetryAction(it)
        }
        endIconView.setOnClickListener {
            presenterRetryAction(it)
        }
        // The shimmer style comes from the delegate, so the delegate must be created before this
        // line.
        shimmerLayout.setShimmer(passportDelegate.createShimmerBuilder(context).build())
        bindPresenterClick(errorView)
    }

    /**
     * Wires a view to onRetryClick. It is used for the default error view and for any replacement
     * set through setErrorView.
     */
    fun bindPresenterClick(view: View) {
        view.setOnClickListener { getPresenter().onRetryClick() }
    }

    /**
     * SRC_IN keeps the icon's shape and alpha but paints it entirely in the given color.
     */
    fun setStartIconColor(color: Int) {
        startIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setStartIcon(drawable: Drawable?) {
        startIconView.setImageDrawable(drawable)
    }

    /**
     * Showing or hiding the end icon also moves the side spacing. When the icon is visible it
     * carries containerMarginSide as its end margin and the texts get no end padding; when hidden,
     * the texts take that spacing as end padding. With containerMarginSide at 48 px, a null
     * drawable gives the texts container a paddingEnd of 48.
     */
    fun setEndIcon(drawable: Drawable?) {
        endIconView.setImageDrawable(drawable)
        if (drawable != null) {
            endIconView.makeVisible()
        } else {
            endIconView.setGone()
        }
        val isVisible = endIconView.isVisible()
        if (isVisible) {
            endIconView.setMarginEnd(containerMarginSide)
        }
        textsContainer.setPaddingEnd(if (isVisible) 0 else containerMarginSide)
    }

    /**
     * Tints only the drawable currently set, so call this after setEndIcon. With no drawable
     * nothing happens, and an icon set later stays untinted.
     */
    fun setEndIconColor(color: Int) {
        endIconView.drawable?.apply {
            DrawableTint.tint(this, color)
        }
    }

    /**
     * Uses the same string for the full and the short form.
     */
    fun setActionText(fullText: String) {
        setActionText(fullText, fullText)
    }

    fun setActionText(fullText: String, shortText: String) {
        actionView.setTextWithEllipsis(fullText, shortText, false, true)
    }

    fun setActionIcon(drawable: Drawable?) {
        actionIconView.setImageDrawable(drawable)
    }

    fun setActionIconColor(color: Int) {
        actionIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The default ripple takes its color from the action text color, so it is rebuilt on each text
     * color change unless a custom background has replaced it.
     */
    fun setActionTextColor(color: Int) {
        actionView.setTextColor(color)
        if (actionBackgroundApplied) {
            applyActionBackground()
        }
    }

    /**
     * The size is in pixels. The matching loading bar gets the floor of it as its height, so 42.75
     * px text gives a 42 px placeholder and the shimmer rows match the content rows.
     */
    fun setActionFontSize(size: Float) {
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        loadingAction.setHeight(floor(size).toInt())
    }

    fun setActionFontFamily(font: Typeface) {
        actionView.typeface = font
    }

    /**
     * Treats margin as the distance to the text rather than to the background edge. The top margin
     * is reduced by paddingTop and the other three margins are pulled outward by it, so the padded
     * background grows outward without moving the text. With a margin of 9 px and a padding of 6
     * px, the top margin becomes 3 and the others -6. paddingTop is used for every side, which
     * matches the uniform padding set by setActionBgPadding.
     */
    fun setActionMarginTop(margin: Int) {
        val marginLessPadding = margin - (actionView.paddingTop)
        actionView.setMargins(
            -(actionView.paddingTop),
            marginLessPadding,
            -(actionView.paddingTop),
            -(actionView.paddingTop)
        )
    }

    fun setSubtitleMarginTop(margin: Int) {
        subtitleView.setTopMargin(margin)
    }

    fun setActionLoadingMarginTop(margin: Int) {
        loadingAction.setTopMargin(margin)
    }

    fun setSubtitleLoadingMarginTop(margin: Int) {
        loadingSubtitle.setTopMargin(margin)
    }

    fun setSubtitleTextColor(color: Int) {
        subtitleView.setTextColor(color)
    }

    /**
     * Uses the same px size and floored placeholder height as setActionFontSize.
     */
    fun setSubtitleFontSize(size: Float) {
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        loadingSubtitle.setHeight(floor(size).toInt())
    }

    fun setSubtitleFontFamily(font: Typeface) {
        subtitleView.typeface = font
    }

    fun setTitleTextColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleFontSize(size: Float) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        loadingTitle.setHeight(floor(size).toInt())
    }

    fun setTitleFontFamily(font: Typeface) {
        titleView.typeface = font
    }

    /**
     * Aliases: phone styling maps to the subtitle, and name styling maps to the title.
     */
    fun setPhoneFontFamily(font: Typeface) {
        setSubtitleFontFamily(font)
    }

    fun setNameFontFamily(font: Typeface) {
        setTitleFontFamily(font)
    }

    /**
     * Installs a caller's drawable and clears actionBackgroundApplied, so setActionTextColor stops
     * replacing it until applyActionBackground runs again.
     */
    fun setActionBackground(drawable: Drawable?) {
        actionView.background = drawable
        actionBackgroundApplied = false
    }

    /**
     * Reads the current text offset (paddingTop plus topMargin) before changing the padding, then
     * reapplies it through setActionMarginTop so the text stays in place. For example, a padding
     * of 6 and a margin of 3 give 9; with a new padding of 9, the top margin becomes 0 and the
     * others -9. actionView's layout params must be MarginLayoutParams, or the cast throws.
     */
    fun setActionBgPadding(padding: Int) {
        val topPadding = actionView.paddingTop + (actionView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        actionView.setPadding(padding, padding, padding, padding)
        setActionMarginTop(topPadding)
    }

    /**
     * mutate gives this view its own drawable state, so recoloring the ripple doesn't affect other
     * users of the same resource. The ripple color is the action text's default color, so set the
     * text color first. A drawable that is not a ripple is used as is.
     */
    fun applyActionBackground() {
        actionBackgroundApplied = true
        val drawable = context.getDrawableCompat(R.drawable.vk_auth_bg_passport_action)
        if (drawable is RippleDrawable) {
            val textColor = actionView.textColors.defaultColor
            (drawable.mutate() as RippleDrawable).apply {
                setColor(ColorStateList.valueOf(textColor))
            }.also {
                actionView.background = it
            }
        } else {
            actionView.background = drawable
        }
    }

    /**
     * Stores side for setEndIcon and applies the same end-icon spacing rule. The avatar and its
     * loading placeholder share the start margin, so the shimmer and the content line up.
     */
    fun setContainerMarginSide(side: Int) {
        containerMarginSide = side
        avatarController.getView().setMarginStart(side)
        loadingAvatar.setMarginStart(side)
        val isVisible = endIconView.isVisible()
        if (isVisible)
            endIconView.setMarginEnd(side)
        textsContainer.setPaddingEnd(if (isVisible) 0 else side)
    }

    /**
     * Vertical spacing is applied as padding on the text containers but as margins on the avatars.
     * The loading container copies the horizontal padding of textsContainer rather than keeping
     * its own, so both rows have the same insets.
     */
    fun setContainerMarginTopBottom(margin: Int) {
        avatarController.getView().apply {
            setBottomMargin(margin)
            setTopMargin(margin)
        }
        loadingAvatar.apply {
            setBottomMargin(margin)
            setTopMargin(margin)
        }
        textsContainer.setPaddingRelative(
            textsContainer.paddingStart,
            margin,
            textsContainer.paddingEnd,
            margin
        )
        loadingTextsContainer.setPaddingRelative(textsContainer.paddingStart, margin, textsContainer.paddingEnd, margin)
    }

    /**
     * The avatar and its loading placeholder are sized together as squares of the same side.
     */
    fun setAvatarSize(size: Int) {
        avatarController.getView().setSize(size, size)
        loadingAvatar.setSize(size, size)
    }

    /**
     * The gap after the avatar is applied as start padding on both text containers, not as a
     * margin on the avatar.
     */
    fun setAvatarMarginEnd(marginEnd: Int) {
        textsContainer.setPaddingStart(marginEnd)
        loadingTextsContainer.setPaddingStart(marginEnd)
    }

    /**
     * A snapshot of the styled attribute values, resolved once in init and passed to
     * passportDelegate.applyCustomization. actionBg is null when its attribute is absent, because
     * it has no fallback.
     */
    data class PassportCustomization(
        val titleFontFamily: Typeface?,
        val subtitleFontFamily: Typeface?,
        val actionFontFamily: Typeface?,
        val titleTextColor: Int,
        val subtitleTextColor: Int,
        val actionTextColor: Int,
        val titleFontSize: Float,
        val subtitleFontSize: Float,
        val actionFontSize: Float,
        val avatarSize: Int,
        val avatarMarginEnd: Int,
        val subtitleMarginTop: Int,
        val actionMarginTop: Int,
        val containerMarginSide: Int,
        val containerMarginTopBottom: Int,
        val actionBgPadding: Int,
        val actionBg: Drawable?,
        val subtitleLoadingMarginTop: Int,
        val actionLoadingMarginTop: Int,
        val endIcon: Drawable?,
        val endIconColor: Int,
        val actionText: String,
        val actionTextShort: String
    )
}
