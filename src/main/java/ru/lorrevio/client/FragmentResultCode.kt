package ru.lorrevio.client

/**
 * Request keys of the fragment results (setFragmentResult / setFragmentResultListener). A screen
 * that sends a result and the screen that listens for it must use the same key, and the screens
 * name one key in several ways, so each group below is one key under every name its sender and
 * its listeners use. A name with no known counterpart has a key of its own.
 */
object FragmentResultCode {

    // ---- encounters

    /** Sent by the encounters filters when something changed; the encounters reload. */
    const val encountersFiltersChanged = "fragment_result_encounters_filters_changed"
    fun encountersFiltersSavedKey() = encountersFiltersChanged

    /** Sent by the "more actions" sheet of a card. */
    const val MORE_ACTIONS_RESULT = "fragment_result_more_actions"
    const val moreActions = MORE_ACTIONS_RESULT

    /** Sent by the match screen. */
    private const val ENCOUNTERS_MATCH = "fragment_result_encounters_match"
    const val encountersMatch = ENCOUNTERS_MATCH
    fun v() = ENCOUNTERS_MATCH

    const val reloadEncounters = "fragment_result_reload_encounters"
    const val complaintSelected = "fragment_result_complaint_selected"

    // ---- showcases and payments (a showcase sends its result under its resultCode)

    const val VIP_SHOWCASE = "fragment_result_vip_showcase"
    const val vipPayment = VIP_SHOWCASE
    const val SUPER_LIKE_SHOWCASE = "fragment_result_super_like_showcase"
    const val giftShowcase = "fragment_result_gift_showcase"

    /** Sent by the advanced payments screen with the payment's outcome. */
    private const val ADVANCED_PAYMENT = "fragment_result_advanced_payment"
    fun resultKey() = ADVANCED_PAYMENT
    fun advancedPaymentKey() = ADVANCED_PAYMENT

    object PAYMENT_RESULT {
        fun getKey() = ADVANCED_PAYMENT
    }

    fun confirmationKey() = "fragment_result_payment_confirmation"

    // ---- sign-in through other services

    /** Sent by the social sign-in screen with the outcome in its data. */
    const val socialAuthResultKey = "fragment_result_social_auth"
    const val ok = socialAuthResultKey
    const val error = socialAuthResultKey

    /** Sent by the web sign-in screen under this one key, whatever the outcome. */
    const val canceled = "fragment_result_social_oauth_web"
    fun socialAuthRequestKey() = canceled

    // ---- verification

    /** Sent by the phone code screen. */
    const val verificationPhoneCodeKey = "fragment_result_verification_phone_code"
    fun verificationPhoneCodeResult() = verificationPhoneCodeKey

    /** Sent by the Mobile ID screen. */
    const val verificationMobileIdKey = "fragment_result_verification_mobile_id"
    fun resultCode() = verificationMobileIdKey

    /** Sent by the phone verification when it closes after a success; the status is refreshed. */
    const val verificationPhoneKey = "fragment_result_verification_phone"
    fun getDismissResultCode() = verificationPhoneKey

    /** Sent by the liveness check with its status. */
    private const val VERIFICATION_LIVENESS = "fragment_result_verification_liveness"
    fun getVerificationLivenessCode() = VERIFICATION_LIVENESS
    fun getStatusResultCode() = VERIFICATION_LIVENESS

    /** Sent by the verification screen when the account is verified. */
    const val verificationResultKey = "fragment_result_verification_success"
    fun getSuccessResultCode() = verificationResultKey

    const val LIVENESS_INFO = "fragment_result_liveness_info"

    // ---- search filters

    const val FILTERS__MULTI_VALUES_SELECTED = "fragment_result_filters_multi_values_selected"
    const val FILTERS__SINGLE_VALUE_SELECTED = "fragment_result_filters_single_value_selected"
    const val FILTERS__CATEGORY_CLEAR = "fragment_result_filters_category_clear"

    /** Sent by the geo select sheet with the chosen location. */
    const val FILTER__LOCATION_SELECTED = "fragment_result_filter_location_selected"
    const val geoSelect = FILTER__LOCATION_SELECTED
    fun locationSelectedKey() = FILTER__LOCATION_SELECTED

    /** Sent by the tags sheet with the chosen tags. */
    const val FILTER__TAG_SELECTED = "fragment_result_filter_tag_selected"
    const val CHOOSE_TAGS = FILTER__TAG_SELECTED

    /** Sent by the search filters when something changed; the search reloads. */
    const val FILTERS__RESET = "fragment_result_search_filters_changed"
    const val searchSettingsChanged = FILTERS__RESET

    const val geoSettingsChanged = "fragment_result_geo_settings_changed"

    // ---- location

    /** Sent by the location update screen with its success. */
    private const val LOCATION_UPDATED = "fragment_result_location_updated"
    fun getResultKey() = LOCATION_UPDATED
    fun locationResultKey() = LOCATION_UPDATED

    fun relocationResultKey() = "fragment_result_relocation"

    // ---- profile editing

    /** Sent by the screens that change one profile field, with that field. */
    const val EditProfileResult = "fragment_result_edit_profile"
    const val editProfile = EditProfileResult
    const val CHANGE_NAME = EditProfileResult
    const val resultCode = EditProfileResult
    fun getNumber() = EditProfileResult
    fun getResultCode() = EditProfileResult

    fun cascadeEditResultKey() = "fragment_result_cascade_edit"
    fun fillProfileInterrupt() = "fragment_result_fill_profile_interrupt"

    /** Sent by a field screen with whether its value may be saved. */
    private const val FIELD_VALUE_ENABLED = "fragment_result_field_value_enabled"
    fun fieldValueEnabled() = FIELD_VALUE_ENABLED
    fun saveButtonStateKey() = FIELD_VALUE_ENABLED

    fun fieldValueCancel() = "fragment_result_field_value_cancel"
    fun saveRequestKey() = "fragment_result_field_save_request"

    const val ownTagsChoose = "fragment_result_own_tags_choose"

    // ---- photos

    const val photoMoved = "fragment_result_photo_moved"
    const val uploadSourceInit = "fragment_result_upload_source_init"

    /** Sent by the album list with the chosen album. */
    private const val UPLOAD_ALBUM = "fragment_result_upload_album"
    fun uploadAlbumSelected() = UPLOAD_ALBUM
    fun albumResult() = UPLOAD_ALBUM

    // ---- chat and contacts

    const val stickerSelected = "fragment_result_sticker_selected"
    fun getAttachPhotosResultCode() = "fragment_result_attach_photos"
    const val ICEBREAKER_MESSAGE_CHOSEN = "fragment_result_icebreaker_message_chosen"

    /** Sent by the contact menu with the contact and the chosen item. */
    private const val CONTACT_MENU = "fragment_result_contact_menu"
    fun contextualMenu() = CONTACT_MENU
    fun contextualMenuRequestKey() = CONTACT_MENU

    /** Sent by the remove confirmation with the contacts to remove. */
    const val confirmRemoveContacts = "fragment_result_remove_contacts"
    fun removeContactsRequestKey() = confirmRemoveContacts

    /** Sent when the profile deletion flow ends, so the settings list reloads. */
    const val deleteProfile = "fragment_result_delete_profile"
    fun deleteProfileKey() = deleteProfile

    fun complaintRequestKey() = complaintSelected
    const val complaintSent = complaintSelected

    fun makeMoreSwipesResultKey() = "fragment_result_make_more_swipes"

    // ---- settings

    /** Sent by a setting screen after a change; the settings list reloads. */
    const val selectableSettingResult = "fragment_result_setting_changed"
    fun settingChanged() = selectableSettingResult
    fun settingsChangedKey() = selectableSettingResult

    fun emailChanged() = "fragment_result_email_changed"
    fun passwordChanged() = "fragment_result_password_changed"

    /** Sent by the DND time screen when a period was set. */
    const val DND_PERIOD_SETTING_DONE = "fragment_result_dnd_period"
    const val dndPeriodResult = DND_PERIOD_SETTING_DONE
    fun dndTimeSelectedKey() = DND_PERIOD_SETTING_DONE

    /** Sent by the stream list settings variant picker to the settings list. */
    fun streamListSettingsVariantKey() = "fragment_result_stream_list_settings_variant"

    /** Sent with the edited dating fields to the account screen. */
    fun datingFieldsKey() = "fragment_result_dating_fields"

    /** Sent by the password check with its outcome. */
    const val PASSWORD_VERIFICATION = "fragment_result_password_verification"
    const val passwordVerification = PASSWORD_VERIFICATION

    /** Sent when a subscription was deactivated; the payments list reloads. */
    const val SUBSCRIPTION_DEACTIVATED = "fragment_result_payments_updated"
    const val PAYMENTS_UPDATED = SUBSCRIPTION_DEACTIVATED
    fun subscriptionDeactivated() = SUBSCRIPTION_DEACTIVATED

    const val gdprActivate = "fragment_result_gdpr_activate"

    // ---- sign-in, onboarding and common sheets

    /** Sent by the phone code step of the password restore. */
    const val restorePasswordPhoneCode = "fragment_result_restore_password_phone"
    const val restorePasswordPhone = restorePasswordPhoneCode

    fun onboardingEmailFill() = "fragment_result_onboarding_email_fill"
    const val onboardingResultKey = "fragment_result_onboarding"
    const val valueResultKey = "fragment_result_value"

    /** Sent by the single and multiple choice sheets when a disabled item is tapped. */
    const val disabledItemChoosen = "fragment_result_disabled_item_chosen"
    fun disabledItemChosen() = disabledItemChoosen

    fun selectedKey() = "fragment_result_bottom_sheet_selected"
    fun dismissedKey() = "fragment_result_bottom_sheet_dismissed"
}
