/*
 * A profile card widget that shows a user's name, age, status indicators and a location line, and
 * can grow to reveal extra profile sections. setUserInfo clears earlier measurements and sections
 * and fills the main block. expand and collapse both go through updateExpandState, which measures
 * the main block, builds the extra sections once per user, measures them, and then either animates
 * the height of infoBlock or applies the new state at once. The extra block stays hidden while the
 * height animates, is shown at the animation's start when expanding, and the expanded flag and
 * listener are updated only at the end. setUserInfo must run before expand or collapse, since
 * userInfo is lateinit.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import java.util.LinkedList
import kotlin.math.min
import ru.lorrevio.client.R
import ru.lorrevio.client.data.geo.GeoBlock
import ru.lorrevio.client.databinding.EncountersUserInfoBinding
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.model.api.IProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.invisible
import ru.lorrevio.client.v2.view.visible
import ru.lorrevio.client.v2.view.home.bottom.ResizeAnimation
import ru.lorrevio.client.v2.view.profile.indicator.ProfileIndicatorType
import ru.lorrevio.client.v3.ui.widget.BounceInterpolator

/**
 * Inflates its layout into itself and resizes binding.infoBlock between two heights, both kept in
 * pixels.
 */
class UserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Data source for the card; when getProfile returns null, setMainUserInfo returns early and
     * leaves the name and location texts unchanged.
     */
    interface IUserInfo {
        fun getPhotoUrls(): List<IPhotoUrlsFull>
        fun isOnline(): Boolean
        fun isPhotosVerified(): Boolean
        fun getProfileStatuses(): ProfileStatuses?
        fun getProfile(): IProfile?
        fun getProfileDetails(): IProfileDetails?
        fun isFemale(): Boolean
        fun getGeoBlock(): GeoBlock
        fun hasAdditionalButton(): Boolean
    }

    /**
     * Called once the new state is applied, so after the animation ends or at once when not
     * animating.
     */
    interface OnExpandStateChangeListener {
        fun onExpandStateChanged()
    }

    interface OnAdditionalButtonClickListener {
        fun onAdditionalButtonClick()
    }

    interface OnPhotoSelectedListener {
        fun onPhotoSelected(photoPosition: Int)
    }

    companion object {
        /**
         * Duration in milliseconds of every resize animation.
         */
        const val animationDuration: Long = 600
    }

    var expandStateChangeListener: OnExpandStateChangeListener? = null
    var additionalButtonClickListener: OnAdditionalButtonClickListener? = null
    var photoSelectedListener: OnPhotoSelectedListener? = null

    /**
     * Upper bound for the animated expanded height, since the target is min(expandedHeight,
     * maxExpandingHeight); a measured 900 with a cap of 600 animates to 600.
     */
    var maxExpandingHeight: Int = 0
    /**
     * Only when true can a photo strip section be added to the extra block.
     */
    var staticView: Boolean = false

    /**
     * Changes only in applyExpandState, so during an animation it still holds the previous state.
     */
    private var expanded: Boolean = false
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0
    /**
     * Kept so that a new resize can cancel the one still running.
     */
    private var currentAnimation: Animation? = null
    /**
     * Gap in pixels added to both the collapsed and expanded heights.
     */
    private val infoBlockDistance = context.resources.getDimensionPixelSize(R.dimen.encounters_info_block_distance)

    private val binding = EncountersUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var userInfo: IUserInfo

    /**
     * Makes sure the extra sections are built only once per user; setUserInfo resets it.
     */
    private var detailsLoaded = false

    private var photosSection: PhotosInfoSection? = null

    /**
     * Both heights are zeroed and the old sections removed, so the next expand or collapse
     * rebuilds everything for the new user.
     */
    fun setUserInfo(info: IUserInfo) {
        userInfo = info
        collapsedHeight = 0
        expandedHeight = 0
        detailsLoaded = false
        binding.additionalInfoBlock.removeAllViews()
        setMainUserInfo(info)
    }

    /**
     * Показать дополнительные данные о пользователе
     */
    fun expand(withAnimate: Boolean = true) {
        updateExpandState(true, withAnimate)
    }

    /**
     * Убрать дополнительные данные, показав только краткие данные о пользователе
     */
    fun collapse(withAnimate: Boolean = true) {
        updateExpandState(false, withAnimate)
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Определение высоты контейнера с данными со страницы анкеты пользователя
     */
    private fun measureExpandedHeight() {
        // Uses the current width exactly and an unspecified height, so the measured height is the
        // block's natural content height.
        binding.additionalInfoBlock.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // Worked example: collapsed 216, extra block 500 and distance 16 give 732.
        expandedHeight = collapsedHeight + binding.additionalInfoBlock.measuredHeight + infoBlockDistance
    }

    private fun showInfoBlock() {
        val infoBlock = binding.additionalInfoBlock
        // Visibility does not affect the explicit measure call, so the height can be measured
        // while the block is not shown.
        infoBlock.invisible()

        if (!detailsLoaded) {
            addInfoSections(userInfo)
            detailsLoaded = true
        }
    }

    private fun measureCollapsedHeight() {
        binding.mainInfoBlock.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // Worked example: a main block of 200 with distance 16 gives 216.
        collapsedHeight = binding.mainInfoBlock.measuredHeight + infoBlockDistance
    }

    private fun setMainUserInfo(userInfo: IUserInfo) {
        val profile = userInfo.getProfile() ?: return

        // Indicators are passed in the order online, then photo verified.
        val indicators = LinkedList<ProfileIndicatorType>()
        if (userInfo.isOnline()) {
            indicators.add(ProfileIndicatorType.ONLINE)
        }
        if (userInfo.isPhotosVerified()) {
            indicators.add(ProfileIndicatorType.PHOTO_VERIFIED)
        }

        binding.nameText.options = (
            NameAgeIndicatorsTextView.Options(
                profile.name,
                profile.age,
                indicators
            )
        )

        val locationAndTimeText = binding.locationAndTime
        // With no geo block, the status location text is used and may be null, which clears the
        // text. Otherwise an online user gets only the "distance unknown" text. An offline user
        // gets that text followed by ". " and a message chosen by gender.
        val locationText = if (userInfo.getGeoBlock() == GeoBlock.NONE) {
            userInfo.getProfileStatuses()?.getSpaceTimeLocation()?.text
        } else {
            if (userInfo.isOnline()) {
                context.getString(R.string.geo_restrictions_distance_unknown)
            } else {
                val message = if (userInfo.isFemale()) {
                    context.getString(R.string.geo_restrictions_f_was_recently)
                } else {
                    context.getString(R.string.geo_restrictions_m_was_recently)
                }
                context.getString(R.string.geo_restrictions_distance_unknown) + ". " + message
            }
        }

        locationAndTimeText.text = locationText
    }

    /**
     * Применение нового состояния UserInfo
     */
    private fun applyExpandState(isExpanding: Boolean) {
        expanded = isExpanding

        // When collapsing, the extra block is hidden and the location is cut to one line only
        // after shrinking, so the content stays in place until the height is reduced.
        if (!expanded) {
            binding.additionalInfoBlock.gone()
            collapseTextLines()
        }

        expandStateChangeListener?.onExpandStateChanged()
    }

    /**
     * Действие при начале анимации увеличения размера UserInfo
     */
    private fun onExpandStarted(isExpanding: Boolean) {
        // When expanding, the block is shown and the line limit lifted before the height grows, so
        // the revealed content fills the new space.
        if (isExpanding) {
            binding.additionalInfoBlock.visible()
            expandTextLines()
        }
    }

    private fun updateExpandState(isExpanding: Boolean, withAnimate: Boolean) {
        // The collapsed height comes first because the expanded height builds on it, and the
        // sections must exist before the extra block is measured.
        measureCollapsedHeight()
        showInfoBlock()
        measureExpandedHeight()

        if (withAnimate) {
            animateExpand(isExpanding)
        } else {
            // Without animation, no ResizeAnimation runs, so only visibility, line limits, the
            // flag and the listener change here.
            onExpandStarted(isExpanding)
            applyExpandState(isExpanding)
        }
    }

    private fun animateExpand(isExpanding: Boolean) {
        // Hidden for the start of the resize; onExpandStarted shows it again when expanding.
        binding.additionalInfoBlock.gone()
        // Worked example: expanding with an expandedHeight of 732 and a maxExpandingHeight of 600
        // animates to 600, while collapsing always returns to collapsedHeight.
        val size = if (isExpanding) min(expandedHeight, maxExpandingHeight) else collapsedHeight

        currentAnimation?.cancel()

        // The whole infoBlock is resized, so the main and extra blocks share the animated height.
        val resizeAnim = createResizeAnimation(binding.infoBlock, size, isExpanding)
        currentAnimation = resizeAnim
        binding.infoBlock.startAnimation(resizeAnim)
    }

    private fun createResizeAnimation(
        resizableView: View,
        targetSize: Int,
        isExpanding: Boolean
    ): ResizeAnimation {
        val resizeAnimation = ResizeAnimation(resizableView, targetSize)

        resizeAnimation.setDuration(animationDuration)
        resizeAnimation.setInterpolator(BounceInterpolator(0.08, 18.0))
        // Ties the visibility and state changes to the animation's start and end.
        resizeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                onExpandStarted(isExpanding)
            }

            override fun onAnimationEnd(animation: Animation) {
                applyExpandState(isExpanding)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        return resizeAnimation
    }

    private fun addInfoSections(userInfo: IUserInfo) {
        // The photo strip is added only for a static view whose user has more than one photo, and
        // it passes the selected index on to photoSelectedListener.
        if (staticView && PhotosInfoSection.hasMultiplePhotos(userInfo)) {
            val additionalInfoBlock = binding.additionalInfoBlock

            val photosInfoSection = PhotosInfoSection(context)
            photosInfoSection.bindPhotos(userInfo)
            photosInfoSection.onPhotoSelectedListener = object : PhotosInfoSection.OnPhotoSelectedListener {
                override fun onPhotoSelected(index: Int) {
                    photoSelectedListener?.onPhotoSelected(index)
                }
            }
            photosSection = photosInfoSection
            additionalInfoBlock.addView(photosInfoSection)
        }

        // Sections are added in a fixed order: photos, about, interests, goals, education, trips,
        // then the button.
        if (AboutInfoSection.hasAbout(userInfo)) {
            val additionalInfoBlock = binding.additionalInfoBlock

            val aboutInfoSection = AboutInfoSection(context)
            aboutInfoSection.bindAboutInfo(userInfo)
            additionalInfoBlock.addView(aboutInfoSection)
        }

        if (InterestsInfoSection.hasInterests(userInfo)) {
            val additionalInfoBlock = binding.additionalInfoBlock

            val interestsInfoSection = InterestsInfoSection(context)
            interestsInfoSection.bindInterests(userInfo)
            additionalInfoBlock.addView(interestsInfoSection)
        }

        // An empty goals list adds nothing; the list ["a", "b"] is shown as "a, b.".
        userInfo.getProfileDetails()?.meetingGoals?.let { goals ->
            if (goals.isNotEmpty()) {
                val additionalInfoBlock = binding.additionalInfoBlock

                val goalInfoSection = KeyAndValueInfoSection(context)

                val key = goalInfoSection.context.getString(R.string.encounters_user_info_key_section_goals)
                val value = goals.joinToString(", ", postfix = ".")
                goalInfoSection.bindKeyAndValue(
                    key,
                    value
                )
                additionalInfoBlock.addView(goalInfoSection)
            }
        }

        // Blank education text is skipped, so whitespace alone adds no section.
        userInfo.getProfileDetails()?.education?.let { education ->
            if (education.isNotBlank()) {
                val additionalInfoBlock = binding.additionalInfoBlock

                val educationInfoSection = KeyAndValueInfoSection(context)


                val key = educationInfoSection.context.getString(R.string.promo_unilead_category_education)
                educationInfoSection.bindKeyAndValue(
                    key,
                    education
                )
                additionalInfoBlock.addView(educationInfoSection)
            }
        }

        if (TripsInfoSection.hasVisitedCountries(userInfo)) {
            val additionalInfoBlock = binding.additionalInfoBlock

            val tripsInfoSection = TripsInfoSection(context)
            tripsInfoSection.bind(userInfo)
            additionalInfoBlock.addView(tripsInfoSection)
        }

        // The button calls additionalButtonClickListener as it is when clicked, so a listener set
        // later still receives the click.
        if (userInfo.hasAdditionalButton()) {
            val additionalInfoBlock = binding.additionalInfoBlock

            additionalInfoBlock.addView(ButtonInfoSection({ additionalButtonClickListener?.onAdditionalButtonClick() }, context))
        }
    }

    private fun collapseTextLines() {
        // Collapsed state: a single line ending with an ellipsis.
        binding.locationAndTime.maxLines = 1
        binding.locationAndTime.ellipsize = TextUtils.TruncateAt.END
    }

    private fun expandTextLines() {
        // Expanded state: no line limit and no truncation.
        binding.locationAndTime.maxLines = Integer.MAX_VALUE
        binding.locationAndTime.ellipsize = null
    }

    fun selectPhoto(photoPosition: Int) {
        // Does nothing when no photo strip was built, that is for a non-static view, a user with a
        // single photo, or before the first expand or collapse.
        photosSection?.selectedItemIndex = photoPosition
    }
}
