/*
 * Supplies string tags of the form "fragment_<n>", each taken from one shared counter while the
 * singleton initializes its properties in the order they are written. Kotlin runs property
 * initializers top to bottom, so a tag's number depends only on its position in the object. The
 * first 36 tags read the counter's default value of 0 before the counter's own initializer sets it
 * to 20000. Every later property, public or private, then takes the next number. Inserting,
 * removing or reordering any property that calls nextFragmentTag shifts the value of every tag
 * below it.
 */
package ru.lorrevio.client

object FragmentTag {
    /**
     * fragmentTag0 becomes "fragment_0" and fragmentTag35 ends the run at "fragment_35", which
     * leaves the counter at 36 just before it is overwritten.
     */
    val fragmentTag0 = nextFragmentTag()
    val fragmentTag1 = nextFragmentTag()
    val fragmentTag2 = nextFragmentTag()
    val fragmentTag3 = nextFragmentTag()
    val fragmentTag4 = nextFragmentTag()
    val fragmentTag5 = nextFragmentTag()
    val fragmentTag6 = nextFragmentTag()
    val fragmentTag7 = nextFragmentTag()
    val fragmentTag8 = nextFragmentTag()
    val fragmentTag9 = nextFragmentTag()
    val fragmentTag10 = nextFragmentTag()
    val fragmentTag11 = nextFragmentTag()
    val fragmentTag12 = nextFragmentTag()
    val fragmentTag13 = nextFragmentTag()
    val fragmentTag14 = nextFragmentTag()
    val fragmentTag15 = nextFragmentTag()
    val fragmentTag16 = nextFragmentTag()
    val fragmentTag17 = nextFragmentTag()
    val fragmentTag18 = nextFragmentTag()
    val fragmentTag19 = nextFragmentTag()
    val fragmentTag20 = nextFragmentTag()
    val fragmentTag21 = nextFragmentTag()
    val fragmentTag22 = nextFragmentTag()
    val fragmentTag23 = nextFragmentTag()
    val fragmentTag24 = nextFragmentTag()
    val fragmentTag25 = nextFragmentTag()
    val fragmentTag26 = nextFragmentTag()
    val fragmentTag27 = nextFragmentTag()
    val fragmentTag28 = nextFragmentTag()
    val fragmentTag29 = nextFragmentTag()
    val fragmentTag30 = nextFragmentTag()
    val fragmentTag31 = nextFragmentTag()
    val fragmentTag32 = nextFragmentTag()
    val fragmentTag33 = nextFragmentTag()
    val fragmentTag34 = nextFragmentTag()
    val fragmentTag35 = nextFragmentTag()

    // The tags above are created before the counter is initialized, so they are numbered from 0.
    private var fragmentTagCounter = 20000

    /**
     * The counter assignment just above discards the 36 reached so far, so fragmentTag20000 is
     * "fragment_20000" and each name in this block matches its value up to fragmentTag20054. The
     * ranges 0–35 and 20000 onward cannot overlap.
     */
    val fragmentTag20000 = nextFragmentTag()
    val fragmentTag20001 = nextFragmentTag()
    val fragmentTag20002 = nextFragmentTag()
    val fragmentTag20003 = nextFragmentTag()
    val fragmentTag20004 = nextFragmentTag()
    val fragmentTag20005 = nextFragmentTag()
    val fragmentTag20006 = nextFragmentTag()
    val fragmentTag20007 = nextFragmentTag()
    val fragmentTag20008 = nextFragmentTag()
    val fragmentTag20009 = nextFragmentTag()
    val fragmentTag20010 = nextFragmentTag()
    val fragmentTag20011 = nextFragmentTag()
    val fragmentTag20012 = nextFragmentTag()
    val fragmentTag20013 = nextFragmentTag()
    val fragmentTag20014 = nextFragmentTag()
    val fragmentTag20015 = nextFragmentTag()
    val fragmentTag20016 = nextFragmentTag()
    val fragmentTag20017 = nextFragmentTag()
    val fragmentTag20018 = nextFragmentTag()
    val fragmentTag20019 = nextFragmentTag()
    val fragmentTag20020 = nextFragmentTag()
    val fragmentTag20021 = nextFragmentTag()
    val fragmentTag20022 = nextFragmentTag()
    val fragmentTag20023 = nextFragmentTag()
    val fragmentTag20024 = nextFragmentTag()
    val fragmentTag20025 = nextFragmentTag()
    val fragmentTag20026 = nextFragmentTag()
    val fragmentTag20027 = nextFragmentTag()
    val fragmentTag20028 = nextFragmentTag()
    val fragmentTag20029 = nextFragmentTag()
    val fragmentTag20030 = nextFragmentTag()
    val fragmentTag20031 = nextFragmentTag()
    val fragmentTag20032 = nextFragmentTag()
    val fragmentTag20033 = nextFragmentTag()
    val fragmentTag20034 = nextFragmentTag()
    val fragmentTag20035 = nextFragmentTag()
    val fragmentTag20036 = nextFragmentTag()
    val fragmentTag20037 = nextFragmentTag()
    val fragmentTag20038 = nextFragmentTag()
    val fragmentTag20039 = nextFragmentTag()
    val fragmentTag20040 = nextFragmentTag()
    val fragmentTag20041 = nextFragmentTag()
    val fragmentTag20042 = nextFragmentTag()
    val fragmentTag20043 = nextFragmentTag()
    val fragmentTag20044 = nextFragmentTag()
    val fragmentTag20045 = nextFragmentTag()
    val fragmentTag20046 = nextFragmentTag()
    val fragmentTag20047 = nextFragmentTag()
    val fragmentTag20048 = nextFragmentTag()
    val fragmentTag20049 = nextFragmentTag()
    val fragmentTag20050 = nextFragmentTag()
    val fragmentTag20051 = nextFragmentTag()
    val fragmentTag20052 = nextFragmentTag()
    val fragmentTag20053 = nextFragmentTag()
    val fragmentTag20054 = nextFragmentTag()

    /**
     * Returns the object itself, so code written against an instance getter reaches the same
     * singleton and the same tag values.
     */
    val instance: FragmentTag
        get() = this

    /**
     * The named tags continue the numbering after fragmentTag20054, each a distinct "fragment_<n>".
     */
    val CASCADE_LOWER = nextFragmentTag()
    /**
     * Counting on from CASCADE_LOWER at "fragment_20055", this tag is "fragment_20056". ChangeName
     * is "fragment_20057" and clearTopTag is "fragment_20086". These names say nothing about the
     * numbers they hold.
     */
    val COMPATIBILITY_BOTTOM_SHEET = nextFragmentTag()
    val ChangeName = nextFragmentTag()
    val DEACTIVATE_SUBSCRIPTION_SCREEN = nextFragmentTag()
    val DELETE_ANKETA_CLEAR_TOP = nextFragmentTag()
    val DELETE_ANKETA_COMPLETE = nextFragmentTag()
    val DELETE_ANKETA_EXIT = nextFragmentTag()
    val EditProfileChangeBirthday = nextFragmentTag()
    val GDPR_REJECT = nextFragmentTag()
    val ICEBREAKER_VARIANTS = nextFragmentTag()
    val INTERNAL = nextFragmentTag()
    val LIVENESS_INFO = nextFragmentTag()
    val MYPROFILE = nextFragmentTag()
    val PHOTO_RESTRICTION = nextFragmentTag()
    val PROFILES = nextFragmentTag()
    val PROFILE_MY = nextFragmentTag()
    val SEARCH_FILTER = nextFragmentTag()
    val SELECT_TAGS_BOTTOM_SHEET = nextFragmentTag()
    val SETTINGS_PAYMENTS = nextFragmentTag()
    val SETTING_DND_TIME = nextFragmentTag()
    val SHOW_EMAIL_VERIFICATION_SCREEN = nextFragmentTag()
    val SUPER_LIKE_SHOWCASE = nextFragmentTag()
    val TAG = nextFragmentTag()
    val UPDATE_AGE = nextFragmentTag()
    val UPLOAD_CONTENT = nextFragmentTag()
    val UploadRulesBottomSheetFragment = nextFragmentTag()
    val WRITE_LOVE_STORY = nextFragmentTag()
    val afterPasswordChangeTag = nextFragmentTag()
    val backTargetTag = nextFragmentTag()
    val changeAboutMe = nextFragmentTag()
    val changePasswordTag = nextFragmentTag()
    val clearTopTag = nextFragmentTag()
    val communicationRequest = nextFragmentTag()
    val complaint = nextFragmentTag()
    val complaintSheet = nextFragmentTag()
    val confirmRemoveContactsBottomSheet = nextFragmentTag()
    val deleteProfileExit = nextFragmentTag()
    val deleteProfileFlow = nextFragmentTag()
    val dialogTag = nextFragmentTag()
    val disableReasonBottomSheet = nextFragmentTag()
    val emailBackTag = nextFragmentTag()
    val emailClearTopTag = nextFragmentTag()
    val encountersFiltersTag = nextFragmentTag()
    val fillProfileInterrupt = nextFragmentTag()
    val fragmentTag = nextFragmentTag()
    val fragmentTagLowerS = nextFragmentTag()
    val fragmentTagN = nextFragmentTag()
    val geoSelect = nextFragmentTag()
    val lockUser = nextFragmentTag()
    val main = nextFragmentTag()
    val makeMoreSwipesDialog = nextFragmentTag()
    val moreActions = nextFragmentTag()
    val myAlbum = nextFragmentTag()
    val onboardingEmailFill = nextFragmentTag()
    val ownTagsChoose = nextFragmentTag()
    val passwordVerification = nextFragmentTag()
    val phoneVerificationTag = nextFragmentTag()
    val profileMenuFragment = nextFragmentTag()
    val promoCode = nextFragmentTag()
    val restorePassword = nextFragmentTag()
    val restorePasswordPhoneCode = nextFragmentTag()
    val settings = nextFragmentTag()
    val settingsList = nextFragmentTag()
    val socialAuth = nextFragmentTag()
    val stickers = nextFragmentTag()
    val superLikeShowcaseTag = nextFragmentTag()
    val uploadFailedRulesFragmentTag = nextFragmentTag()
    val uploadPermissionInit = nextFragmentTag()
    val uploadSocialSourceInit = nextFragmentTag()
    val verificationPhoneCodeTag = nextFragmentTag()
    val verificationPhotoTag = nextFragmentTag()
    /**
     * webView closes the public named tags at "fragment_20126". A property added after it shifts
     * only the private tags below.
     */
    val webView = nextFragmentTag()

    /**
     * The clearTopTag property already compiles to a JVM getter named getClearTopTag. Renaming
     * this function's JVM name avoids a platform signature clash, while Kotlin callers still write
     * getClearTopTag().
     */
    @JvmName("getClearTopTagValue")
    fun getClearTopTag(): String = clearTopTag
    /**
     * Private fields declared here still draw from the counter in order. contextualMenuValue gets
     * "fragment_20127", and verificationLivenessTagValue, the last one, gets "fragment_20139".
     */
    private val contextualMenuValue = nextFragmentTag()
    /**
     * Each getter returns the string fixed at initialization, so calling it never advances the
     * counter.
     */
    fun getContextualMenu(): String = contextualMenuValue
    private val fragmentTagLowerTValue = nextFragmentTag()
    fun getFragmentTagLowerT(): String = fragmentTagLowerTValue
    private val fragmentTagLowerVValue = nextFragmentTag()
    fun getFragmentTagLowerV(): String = fragmentTagLowerVValue
    private val fragmentTagWValue = nextFragmentTag()
    fun getFragmentTagW(): String = fragmentTagWValue
    private val messageActionsTagValue = nextFragmentTag()
    fun getMessageActionsTag(): String = messageActionsTagValue
    private val photoUploadSourceTagValue = nextFragmentTag()
    fun getPhotoUploadSourceTag(): String = photoUploadSourceTagValue
    private val rateAppTagValue = nextFragmentTag()
    fun getRateAppTag(): String = rateAppTagValue
    private val rateDislikeTagValue = nextFragmentTag()
    fun getRateDislikeTag(): String = rateDislikeTagValue
    private val rateFeedbackTagValue = nextFragmentTag()
    fun getRateFeedbackTag(): String = rateFeedbackTagValue
    private val rateLikeTagValue = nextFragmentTag()
    fun getRateLikeTag(): String = rateLikeTagValue
    private val rateStartTagValue = nextFragmentTag()
    fun getRateStartTag(): String = rateStartTagValue
    private val rateThanksTagValue = nextFragmentTag()
    fun getRateThanksTag(): String = rateThanksTagValue
    private val verificationLivenessTagValue = nextFragmentTag()
    fun getVerificationLivenessTag(): String = verificationLivenessTagValue

    /**
     * Returns the current counter value and then increments it (post-increment), so consecutive
     * calls give consecutive numbers. The function is private and called only from property
     * initializers, so it runs only during the object's one-time initialization. The counter stops
     * at 20140 and no tag changes afterwards.
     */
    private fun nextFragmentTag(): String {
        return "fragment_" + fragmentTagCounter++
    }
}
