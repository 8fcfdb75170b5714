package unnamed;

/**
 * Stands in for R.drawable: the drawables that the code reads under this
 * name, with the values of R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int vk_auth_bg_edittext = R.drawable.vk_auth_bg_edittext;
    public static final int vk_auth_bg_edittext_error = R.drawable.vk_auth_bg_edittext_error;
    public static final int vk_auth_bg_edittext_stated = R.drawable.vk_auth_bg_edittext_stated;
    public static final int vk_auth_bg_passport_action = R.drawable.vk_auth_bg_passport_action;
    public static final int vk_bg_external_service = R.drawable.vk_bg_external_service;
    public static final int vk_icon_cancel_20 = R.drawable.vk_icon_cancel_20;
    public static final int vk_icon_cancel_circle_outline_56 = R.drawable.vk_icon_cancel_circle_outline_56;
    public static final int vk_icon_check_shield_outline_56 = R.drawable.vk_icon_check_shield_outline_56;
    public static final int vk_icon_chevron_right_outline_20 = R.drawable.vk_icon_chevron_right_outline_20;
    public static final int vk_icon_error_circle_24 = R.drawable.vk_icon_error_circle_24;
    public static final int vk_icon_error_outline_56 = R.drawable.vk_icon_error_outline_56;
    public static final int vk_icon_payment_card_outline_16 = R.drawable.vk_icon_payment_card_outline_16;
    public static final int vk_icon_phone_outline_56 = R.drawable.vk_icon_phone_outline_56;
    public static final int vk_icon_report_outline_56 = R.drawable.vk_icon_report_outline_56;
    public static final int vk_icon_user_circle_outline_56 = R.drawable.vk_icon_user_circle_outline_56;
    public static final int vk_profile_dashboard_passport_ripple = R.drawable.vk_profile_dashboard_passport_ripple;
    public static final int vk_profile_dashboard_passport_ripple_top_corners = R.drawable.vk_profile_dashboard_passport_ripple_top_corners;
    public static final int vk_profile_dashboard_vkpay_ripple_left_corner = R.drawable.vk_profile_dashboard_vkpay_ripple_left_corner;
    public static final int vk_profile_dashboard_vkpay_ripple_left_right_corners = R.drawable.vk_profile_dashboard_vkpay_ripple_left_right_corners;
    public static final int vkui_bg_button_red = R.drawable.vkui_bg_button_red;
}
