package unnamed;

/**
 * Stands in for R.string: the strings that the code reads under this
 * name, with the values of R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int authorization_canceled = R.string.authorization_canceled;
    public static final int vk_account_linking_failed = R.string.vk_account_linking_failed;
    public static final int vk_account_linking_friends = R.string.vk_account_linking_friends;
    public static final int vk_auth_error = R.string.vk_auth_error;
    public static final int vk_auth_error_no_internet = R.string.vk_auth_error_no_internet;
    public static final int vk_auth_error_no_internet_hint = R.string.vk_auth_error_no_internet_hint;
    public static final int vk_auth_esia_account_not_confirmed_modal_negative_button_text = R.string.vk_auth_esia_account_not_confirmed_modal_negative_button_text;
    public static final int vk_auth_esia_account_not_confirmed_modal_positive_button_text = R.string.vk_auth_esia_account_not_confirmed_modal_positive_button_text;
    public static final int vk_auth_esia_account_not_confirmed_modal_subtitle = R.string.vk_auth_esia_account_not_confirmed_modal_subtitle;
    public static final int vk_auth_esia_account_not_confirmed_modal_title = R.string.vk_auth_esia_account_not_confirmed_modal_title;
    public static final int vk_auth_id_already_bound_to_another_account_modal_subtitle = R.string.vk_auth_id_already_bound_to_another_account_modal_subtitle;
    public static final int vk_auth_id_already_bound_to_another_account_modal_title = R.string.vk_auth_id_already_bound_to_another_account_modal_title;
    public static final int vk_auth_id_already_bound_to_another_account_negative_button_text = R.string.vk_auth_id_already_bound_to_another_account_negative_button_text;
    public static final int vk_auth_id_already_bound_to_another_account_positive_button_text = R.string.vk_auth_id_already_bound_to_another_account_positive_button_text;
    public static final int vk_auth_id_already_bound_to_another_sber_id_modal_subtitle = R.string.vk_auth_id_already_bound_to_another_sber_id_modal_subtitle;
    public static final int vk_auth_id_already_bound_to_another_sber_id_modal_title = R.string.vk_auth_id_already_bound_to_another_sber_id_modal_title;
    public static final int vk_auth_id_already_bound_to_another_tinkoff_id_modal_subtitle = R.string.vk_auth_id_already_bound_to_another_tinkoff_id_modal_subtitle;
    public static final int vk_auth_id_already_bound_to_another_tinkoff_id_modal_title = R.string.vk_auth_id_already_bound_to_another_tinkoff_id_modal_title;
    public static final int vk_auth_id_already_bound_to_another_yandex_id_modal_subtitle = R.string.vk_auth_id_already_bound_to_another_yandex_id_modal_subtitle;
    public static final int vk_auth_id_already_bound_to_another_yandex_id_modal_title = R.string.vk_auth_id_already_bound_to_another_yandex_id_modal_title;
    public static final int vk_auth_passport_manage_account_long_vkid = R.string.vk_auth_passport_manage_account_long_vkid;
    public static final int vk_auth_passport_manage_account_short_vkid = R.string.vk_auth_passport_manage_account_short_vkid;
    public static final int vk_auth_sign_up_account_unavailable_go_to_support = R.string.vk_auth_sign_up_account_unavailable_go_to_support;
    public static final int vk_auth_sign_up_account_unavailable_try_another_phone = R.string.vk_auth_sign_up_account_unavailable_try_another_phone;
    public static final int vk_auth_sign_up_enter_birthday_incorrect = R.string.vk_auth_sign_up_enter_birthday_incorrect;
    public static final int vk_auth_sign_up_enter_birthday_too_old = R.string.vk_auth_sign_up_enter_birthday_too_old;
    public static final int vk_auth_sign_up_enter_birthday_too_young = R.string.vk_auth_sign_up_enter_birthday_too_young;
    public static final int vk_auth_sign_up_enter_password_complexity_error_bold = R.string.vk_auth_sign_up_enter_password_complexity_error_bold;
    public static final int vk_auth_sign_up_enter_password_complexity_invalid_bold = R.string.vk_auth_sign_up_enter_password_complexity_invalid_bold;
    public static final int vk_auth_sign_up_enter_password_complexity_normal_bold = R.string.vk_auth_sign_up_enter_password_complexity_normal_bold;
    public static final int vk_auth_sign_up_enter_password_complexity_not_ok = R.string.vk_auth_sign_up_enter_password_complexity_not_ok;
    public static final int vk_auth_sign_up_enter_password_complexity_ok = R.string.vk_auth_sign_up_enter_password_complexity_ok;
    public static final int vk_auth_sign_up_enter_password_complexity_ok_bold = R.string.vk_auth_sign_up_enter_password_complexity_ok_bold;
    public static final int vk_auth_sign_up_enter_password_contents = R.string.vk_auth_sign_up_enter_password_contents;
    public static final int vk_auth_sign_up_enter_password_error_equality = R.string.vk_auth_sign_up_enter_password_error_equality;
    public static final int vk_auth_sign_up_enter_password_error_to_short = R.string.vk_auth_sign_up_enter_password_error_to_short;
    public static final int vk_auth_sign_up_terms_new = R.string.vk_auth_sign_up_terms_new;
    public static final int vk_auth_sign_up_terms_new_custom = R.string.vk_auth_sign_up_terms_new_custom;
    public static final int vk_auth_sign_up_terms_new_custom_single = R.string.vk_auth_sign_up_terms_new_custom_single;
    public static final int vk_auth_unknown_error = R.string.vk_auth_unknown_error;
    public static final int vk_common_error = R.string.vk_common_error;
    public static final int vk_ok = R.string.vk_ok;
    public static final int vk_profile_dashboard_vkcombo_caption = R.string.vk_profile_dashboard_vkcombo_caption;
    public static final int vk_profile_dashboard_vkpay_caption = R.string.vk_profile_dashboard_vkpay_caption;
    public static final int vk_security_protect_account_text = R.string.vk_security_protect_account_text;
    public static final int vk_service_phone_confirmation_message = R.string.vk_service_phone_confirmation_message;
    public static final int vk_service_phone_confirmation_title = R.string.vk_service_phone_confirmation_title;
    public static final int vk_service_validation_confirmation_approve_excellent = R.string.vk_service_validation_confirmation_approve_excellent;
    public static final int vk_service_validation_confirmation_approve_good = R.string.vk_service_validation_confirmation_approve_good;
    public static final int vk_service_validation_confirmation_confirm = R.string.vk_service_validation_confirmation_confirm;
    public static final int vk_service_validation_confirmation_confirm_explanation = R.string.vk_service_validation_confirmation_confirm_explanation;
    public static final int vk_service_validation_confirmation_confirm_result = R.string.vk_service_validation_confirmation_confirm_result;
    public static final int vk_service_validation_confirmation_subtitle = R.string.vk_service_validation_confirmation_subtitle;
    public static final int vk_service_validation_confirmation_unlink_explanation = R.string.vk_service_validation_confirmation_unlink_explanation;
    public static final int vk_service_validation_confirmation_unlink_result = R.string.vk_service_validation_confirmation_unlink_result;
}
