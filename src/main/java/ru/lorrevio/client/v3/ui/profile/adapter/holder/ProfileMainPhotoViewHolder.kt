/*
 * A view holder for the top card of a profile screen. It shows the main photo, the name, age and
 * indicator line, the location, the action buttons and an optional "about me" block. `bind` fills
 * every element from an `IEnemyProfile` and wires the click callbacks. `bindMainPhoto` can draw
 * the photo from a `ProfileMainPhotoInfo`. Both paths load the image only while the photo view has
 * no drawable, so whichever runs first wins and later binds keep that image. The photo height is
 * always derived from the window height, minus the send-message block when the chat field is
 * visible.
 */
package ru.lorrevio.client.v3.ui.profile.adapter.holder

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.mamba.lite.R

import kotlin.math.roundToInt

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.AboutMeField
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.model.api.graphql.profile.IEnemyProfile
import ru.lorrevio.client.ui.widget.NameAgeIndicatorsTextView
import ru.lorrevio.client.util.glide.transformations.FaceCenterTransformation
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.view.getContext
import ru.lorrevio.client.v2.view.getString
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.setClickableText
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.profile.indicator.ProfileIndicatorType
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.account.adapter.holder.dating_fields.BaseDatingFieldViewHolder

import unnamed.BirthdayPopupWindow
import unnamed.DatingFieldUiFactory
import unnamed.FacePhotoSelector
import ru.lorrevio.client.databinding.ItemProfileMainPhotoBinding
import unnamed.PhotoResource
import unnamed.PhotoResourceTarget
import unnamed.PhotoSizeUrls
import ru.lorrevio.client.databinding.BirthPopupWindowBinding
import ru.lorrevio.client.databinding.VerificationPopupWindowBinding
import unnamed.ProfileMainPhotoInfo
import unnamed.ScrollPercentHandler
import unnamed.VerificationPopupWindow
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Each click callback is only forwarded to when the matching view is tapped. `onReadyForAnimation`
 * receives the photo view once its Glide request finishes, whether it succeeds or fails.
 */
class ProfileMainPhotoViewHolder(
    private val binding: ItemProfileMainPhotoBinding,
    uiFactory: DatingFieldUiFactory,
    private val onBlinkClick: () -> Unit,
    private val onChatClick: () -> Unit,
    private val onGeoResolveClick: () -> Unit,
    private val onFavoritesClick: () -> Unit,
    private val onRemoveFromFavoritesClicked: () -> Unit,
    private val onPhotosClick: (Long) -> Unit,
    private val onVerificationInfoClick: () -> Unit,
    private val onBirthdayClick: (SalesCaller) -> Unit,
    private val onReadyForAnimation: (View) -> Unit
) : BaseDatingFieldViewHolder(binding.root, uiFactory), ScrollPercentHandler {

    /**
     * One animation instance is loaded per holder and reused for all five blocks that fade in.
     */
    private val fadeInAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in_alternative)

    /**
     * Scrolls only while the about-me layer is visible. The target offset is `measuredHeight * (1
     * - percent)`. For example, a height of 800 at percent 0.25 gives 600, and percent 1 scrolls
     * back to 0.
     */
    override fun scrollByPercent(percent: Float) {
        if (binding.aboutMeBlockLayer.visibility == View.VISIBLE) {
            val currentHeightPos = (binding.scrollView.measuredHeight * (1 - percent))
            binding.scrollView.smoothScrollTo(0, currentHeightPos.roundToInt())
            binding.scrollView.invalidate()
        }
    }

    /**
     * `windowHeight` sizes the photo, and `isNeedToShownVerification` allows the verification
     * tooltip to appear after layout. The `mainPhoto` URLs feed face-aware cropping when no image
     * is loaded yet.
     */
    fun bind(
        profile: IEnemyProfile,
        mainPhoto: IOmniAlbumPhoto?,
        windowHeight: Int,
        isNeedToShownVerification: Boolean
    ) {
        // A null contact flag counts as "not a contact", so the chat field is shown in that case
        // too.
        val isNeedToShowChatField = profile.isContact() != true

        // This height is set again at the end of `bind` by `updateBlocksVisibility`, which uses
        // the full window height when the chat field is hidden.
        val params = binding.profilePhoto.layoutParams
        params?.height =
            windowHeight - itemView.context.resources.getDimensionPixelSize(R.dimen.main_photo_send_message_block_height)

        binding.name.setOnIndicatorClickListener {
            showVerificationPopupWindow(profile, binding.name, onVerificationInfoClick)
        }

        // A missing name becomes empty text and a missing age becomes 0.
        binding.name.setOptions(
            NameAgeIndicatorsTextView.Options(
                profile.getName().orEmpty(),
                profile.getAge() ?: 0,
                mutableListOf<ProfileIndicatorType>().apply {
                    if (profile.isOnline() == true) add(ProfileIndicatorType.ONLINE)
                    // A null verification flag still adds the verified indicator, because only an
                    // explicit false leaves it out.
                    if (profile.isPhotosVerified() != false) add(ProfileIndicatorType.PHOTO_VERIFIED)
                }
            )
        )

        // When the location is null, `fromWhere` keeps whatever text it already had.
        if (profile.getLocationName() != null) {
            // The location text is compared with the localized "distance unknown" string. When it
            // matches, a clickable prompt replaces it.
            if (profile.getLocationName() == binding.getString(R.string.geo_restrictions_distance_unknown)) {
                val stringPart = binding.getString(R.string.geo_restrictions_distance_get_know)
                // When the user is not online, a gendered "was recently" phrase is appended after
                // a space. Any value other than FEMALE selects the male wording.
                val isOnline =
                    if (profile.isOnline() != true) {
                        " " + binding.getString(
                            if (profile.getGender() == Gender.FEMALE) {
                                R.string.geo_restrictions_f_was_recently
                            } else {
                                R.string.geo_restrictions_m_was_recently
                            }
                        )
                    } else ""

                // Only the prompt part of the combined text is clickable. Tapping it forwards to
                // `onGeoResolveClick`.
                binding.fromWhere.setClickableText(stringPart + isOnline, arrayOf(stringPart), {
                    onGeoResolveClick.invoke()
                })
            } else {
                binding.fromWhere.text = profile.getLocationName()
            }
        }

        // Each icon is set on every bind, and a null flag picks the inactive (or, for chat, the
        // active) drawable.
        if (profile.isInFavorite() == true) {
            binding.favoritesIcon.setImageResource(R.drawable.ic_favorites_active)
        } else {
            binding.favoritesIcon.setImageResource(R.drawable.ic_favorites_inactive)
        }

        if (profile.isIgnoredByHim() == true) {
            binding.chatIcon.setImageResource(R.drawable.ic_messag_inactive)
        } else {
            binding.chatIcon.setImageResource(R.drawable.ic_message_active)
        }

        if (profile.isWinkedByMe() == true) {
            binding.blinkIcon.setImageResource(R.drawable.ic_blink_active)
        } else {
            binding.blinkIcon.setImageResource(R.drawable.ic_blink_inactive)
        }

        // Taps are swallowed while the profile is ignored by them. A null flag allows the chat.
        binding.startChatField.setOnClickListener {
            if (profile.isIgnoredByHim() != true) {
                onChatClick.invoke()
            }
        }

        // The captured profile is asked at tap time which of the two favorites callbacks to run.
        binding.favoritesBlock.setOnClickListener {
            if (profile.isInFavorite() == true) {
                onRemoveFromFavoritesClicked.invoke()
            } else {
                onFavoritesClick.invoke()
            }
        }

        binding.chatBlock.setOnClickListener {
            if (profile.isIgnoredByHim() != true) {
                onChatClick.invoke()
            }
        }

        binding.blinkBlock.setOnClickListener {
            onBlinkClick.invoke()
        }
        // The face-aware load runs only when no image is present and the profile has a default
        // photo. The crop URL comes from the `mainPhoto` huge and extra-huge sizes, and the face
        // coordinates come from the default photo.
        if (binding.profilePhoto.drawable == null) {
            profile
                .getProfilePhotos()
                ?.getDefaultPhoto()
                ?.let {
                    // `FacePhotoSelector` returns a pair whose first element supplies the URL and
                    // whose second element supplies the face point. Either may be null, and the
                    // null values are passed on to `loadPhoto`.
                    val (box, point) = FacePhotoSelector.select(
                        PhotoSizeUrls(huge = mainPhoto?.getUrls()?.huge, xHuge = mainPhoto?.getUrls()?.xHuge).toSizes(),
                        it.getFaceCoordinates()
                    )

                    loadPhoto(
                        box?.url,
                        point?.getX(),
                        point?.getY(),
                        profile.getGender()
                    )
                }
        }

        // The photo is made visible and clickable only when `mainPhoto` is non-null. A tap sends
        // the default photo id, or -3L when it is missing.
        mainPhoto?.let {
            binding.profilePhoto.show()
            binding.profilePhoto.setOnClickListener {
                onPhotosClick.invoke(profile.getProfilePhotos()?.getDefaultPhoto()?.getId() ?: -3L)
            }
        }

        // An explicit false for photo verification suppresses the tooltip even when the caller
        // asks for it.
        if (isNeedToShownVerification && profile.isPhotosVerified() != false) {
            // The tooltip is shown once, after the name view has been laid out
            var layoutChangeListener: View.OnLayoutChangeListener? = null
            // The listener is declared as a nullable var first, so the lambda can refer to itself
            // and unregister on its first callback.
            layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                layoutChangeListener?.let {
                    binding.name.removeOnLayoutChangeListener(it)
                }
                showVerificationPopupWindow(profile, binding.name, onVerificationInfoClick)
            }
            binding.name.addOnLayoutChangeListener(layoutChangeListener)
        }

        // Padding around the photo frame and the birthday icon are applied only on the birthday.
        // The icon opens the birthday popup.
        if (profile.isBirthdayToday() == true) {
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.profile_photo_padding)
            binding.profilePhotoFrame.setPadding(padding, padding, padding, padding)
            binding.birthdayIcon.show()
            binding.birthdayIcon.setOnClickListener {
                showBirthdayPopup(binding.birthdayIcon, onBirthdayClick)
            }
        }

        // The first field that is an `AboutMeField` is taken. The safe cast yields null when there
        // is none, and `bindAboutMeBlock` then does nothing.
        val aboutMeField =
            profile.getDatingProfile()?.getFields()?.firstOrNull { it is AboutMeField } as? AboutMeField

        bindAboutMeBlock(aboutMeField)

        updateBlocksVisibility(isNeedToShowChatField, windowHeight)
    }

    /**
     * Returns at once if a drawable is already set, so it never replaces an image that `bind` or
     * an earlier call loaded.
     */
    fun bindMainPhoto(
        profilePhoto: ProfileMainPhotoInfo,
        windowHeight: Int
    ) {
        if (binding.profilePhoto.drawable != null) {
            return
        }

        val corner = itemView.context.resources
            .getDimensionPixelOffset(R.dimen.universal_rounded_corner_radius)
            .toFloat()

        // The outline reads the view's current width and height each time it is queried, so the
        // rounded corners follow later height changes.
        binding.profilePhoto.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, corner)
            }
        }
        binding.profilePhoto.clipToOutline = true

        val params = binding.profilePhoto.layoutParams
        params?.height =
            windowHeight - itemView.context.resources.getDimensionPixelSize(R.dimen.main_photo_send_message_block_height)

        binding.profilePhoto.show()
        // The gender is resolved from the raw value only to choose the placeholder.
        loadPhoto(
            profilePhoto.getUrl(),
            profilePhoto.getFaceX(),
            profilePhoto.getFaceY(),
            Gender.getGender(profilePhoto.getGenderValue())
        )
    }

    /**
     * Missing face coordinates fall back to 0,0 for the face-centering transformation.
     */
    private fun loadPhoto(
        url: String?,
        cx: Int?,
        cy: Int?,
        gender: Gender?
    ) {
        // MALE and FEMALE get gendered no-photo backgrounds. Any other gender, including null,
        // gets the anonymous image.
        val placeholderId = when (gender) {
            Gender.MALE -> R.drawable.ic_no_photo_man_background
            Gender.FEMALE -> R.drawable.ic_no_photo_woman_background
            else -> R.drawable.profile_anonim_big
        }

        val photoView = binding.profilePhoto

        // The request is typed to `PhotoResource` and is delivered through a `PhotoResourceTarget`
        // that wraps the photo view.
        Glide.with(itemView.context)
            .`as`(PhotoResource::class.java)
            .m0(true)
            .g(DiskCacheStrategy.c)
            .load(url)
            .r0(
                PhotoResource::class.java, FaceCenterTransformation(
                    cx ?: 0,
                    cy ?: 0,
                    FaceCenterTransformation.FitMode.STANDART
                )
            )
            .K0(object : RequestListener<PhotoResource> {
                override fun onResourceReady(
                    resource: PhotoResource,
                    model: Any,
                    target: Target<PhotoResource>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to deliver the resource to the target as
                    // usual.
                    onReadyForAnimation.invoke(binding.profilePhoto)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<PhotoResource>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure also triggers the animation callback, so the caller is notified
                    // either way.
                    onReadyForAnimation.invoke(binding.profilePhoto)
                    return false
                }

            })
            .i(placeholderId).into(PhotoResourceTarget(photoView))
    }

    /**
     * `show` comes first, because an animation started on a GONE view would not be seen.
     */
    private fun startFadeInAnimation(view: View, animation: Animation) {
        view.show()
        view.startAnimation(animation)
    }

    /**
     * Public so the block can be rebound on its own. A null field returns early and an EMPTY or
     * REJECTED state skips the block, leaving its visibility as it was.
     */
    fun bindAboutMeBlock(aboutMeField: AboutMeField?) {
        if (aboutMeField == null) return
        // Any other state shows the layer and fills its icon, title and text.
        val isEmptyAboutMeBlock = (aboutMeField.state == FieldState.EMPTY
                || aboutMeField.state == FieldState.REJECTED)
        if (!isEmptyAboutMeBlock) {
            binding.aboutMeBlockLayer.show()
            bindAboutMeBlockIcon(binding.aboutMeBlockIcon, aboutMeField)
            bindAboutMeBlockTitle(binding.aboutMeBlockTitle, aboutMeField.state)
            bindAboutMeBlockText(binding.aboutMeBlockText, aboutMeField)
        }
    }

    /**
     * The popup forwards the `SalesCaller` it produces to `onBirthdayClick`.
     */
    private fun showBirthdayPopup(
        view: View,
        onBirthdayClick: (SalesCaller) -> Unit
    ) {
        val popupWindowView = BirthPopupWindowBinding.inflate(LayoutInflater.from(itemView.context))

        // The layout is measured first so its measured width and height can size the popup window.
        popupWindowView.root.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT)

        val popupWindow = BirthdayPopupWindow(
            popupWindowView,
            { onBirthdayClick.invoke(it) },
            popupWindowView.root.measuredWidth,
            popupWindowView.root.measuredHeight,
            true
        )

        // After construction the height is switched to wrap content, while the measured width is
        // kept.
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        popupWindow.show(view)
    }

    /**
     * Any gender other than MALE, including null, uses the female tooltip text with the name
     * inserted.
     */
    private fun showVerificationPopupWindow(
        profile: IEnemyProfile,
        view: TextView,
        onVerificationInfoClick: () -> Unit
    ) {
        val popupBinding = VerificationPopupWindowBinding.inflate(LayoutInflater.from(itemView.context))
        val verificationPhotoText = if (profile.getGender() == Gender.MALE) {
            getContext().resources
                .getString(R.string.verification_photo_tooltip_m, profile.getName())
        } else {
            getContext().resources
                .getString(R.string.verification_photo_tooltip_f, profile.getName())
        }

        popupBinding.message.text = SpannableString(verificationPhotoText).apply {
            // Bold covers the first name-length characters. For "Anna" that is characters 0 to 4,
            // and a null name gives an empty span.
            setSpan(StyleSpan(Typeface.BOLD), 0, profile.getName()?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        popupBinding.root.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Posting defers the popup to a later main-thread pass, after the current layout step has
        // finished.
        itemView.post {
            showVerificationPopup(view, popupBinding, onVerificationInfoClick)
        }
    }

    /**
     * Nothing is shown while the TextView has no text layout yet.
     */
    private fun showVerificationPopup(
        view: TextView,
        popupBinding: VerificationPopupWindowBinding,
        onVerificationInfoClick: () -> Unit
    ) {
        // The anchor rectangle is the bounds of the name's last rendered line. With two lines,
        // line index 1 is used, so the popup points at where the indicator ends.
        view.layout?.let { layout ->
            val lastLine = view.lineCount - 1
            val rect = Rect(
                layout.getLineLeft(lastLine).roundToInt(),
                layout.getLineTop(lastLine),
                layout.getLineRight(lastLine).roundToInt(),
                layout.getLineBottom(lastLine)
            )
            val popupWindow = VerificationPopupWindow(
                popupBinding,
                {
                    onVerificationInfoClick.invoke()
                },
                popupBinding.root.measuredWidth,
                popupBinding.root.measuredHeight,
                true
            )

            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

            popupWindow.show(view, rect)
        }
    }

    /**
     * With a window height of 2000 and a block dimension of 160, the photo gets 1840 when the chat
     * field shows and 2000 when it is hidden.
     */
    private fun updateBlocksVisibility(
        needToShowChatField: Boolean,
        windowHeight: Int
    ) {
        // A GONE blink block means the blocks have not been revealed yet. After the first fade-in
        // they are visible, so later binds skip the animation.
        if (binding.blinkBlock.visibility == View.GONE) {
            startFadeInAnimation(binding.blinkBlock, fadeInAnimation)
            startFadeInAnimation(binding.chatBlock, fadeInAnimation)
            startFadeInAnimation(binding.favoritesBlock, fadeInAnimation)
            startFadeInAnimation(binding.fromWhere, fadeInAnimation)
            startFadeInAnimation(binding.nameContainer, fadeInAnimation)
        }

        // Contacts get no chat field, and the photo expands to the full window height.
        if (!needToShowChatField) {
            binding.profilePhoto.clipToOutline = true
            binding.startChatField.hide()
            binding.profilePhoto.layoutParams?.height = windowHeight
        } else {
            binding.startChatField.show()
            val params = binding.profilePhoto.layoutParams
            params?.height = windowHeight - itemView.context.resources
                .getDimensionPixelSize(R.dimen.main_photo_send_message_block_height)
        }
    }
}
