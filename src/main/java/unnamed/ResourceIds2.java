package unnamed;

/**
 * Stands in for R.id: the view ids of VK's sign-in views that the code reads under this
 * name, with the values of R.
 */
public final class ResourceIds2 {
    private ResourceIds2() {
    }

    public static final int code_edit_text = R.id.code_edit_text;
    public static final int edit_text_error = R.id.edit_text_error;
    public static final int error = R.id.error;
    public static final int external_service_login_icon = R.id.external_service_login_icon;
    public static final int external_service_login_progress = R.id.external_service_login_progress;
    public static final int external_service_login_text = R.id.external_service_login_text;
    public static final int password_smart_layout = R.id.password_smart_layout;
    public static final int progress = R.id.progress;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler = R.id.recycler;
    public static final int repeat_password_smart_layout = R.id.repeat_password_smart_layout;
    public static final int subtitle = R.id.subtitle;
    public static final int text = R.id.text;
    public static final int title = R.id.title;
    public static final int vk_auth_enter_password_container = R.id.vk_auth_enter_password_container;
    public static final int vk_dashboard_vkcombo_caption = R.id.vk_dashboard_vkcombo_caption;
    public static final int vk_dashboard_vkcombo_icon_box = R.id.vk_dashboard_vkcombo_icon_box;
    public static final int vk_dashboard_vkcombo_text = R.id.vk_dashboard_vkcombo_text;
    public static final int vk_dashboard_vkpay_caption = R.id.vk_dashboard_vkpay_caption;
    public static final int vk_dashboard_vkpay_icon_box = R.id.vk_dashboard_vkpay_icon_box;
    public static final int vk_dashboard_vkpay_text = R.id.vk_dashboard_vkpay_text;
    public static final int vk_loading_btn_end_icon = R.id.vk_loading_btn_end_icon;
    public static final int vk_loading_btn_progress = R.id.vk_loading_btn_progress;
    public static final int vk_loading_btn_start_icon = R.id.vk_loading_btn_start_icon;
    public static final int vk_loading_btn_textView = R.id.vk_loading_btn_textView;
    public static final int vk_passport = R.id.vk_passport;
    public static final int vk_passport_action = R.id.vk_passport_action;
    public static final int vk_passport_action_icon = R.id.vk_passport_action_icon;
    public static final int vk_passport_action_subtext = R.id.vk_passport_action_subtext;
    public static final int vk_passport_avatar_placeholder = R.id.vk_passport_avatar_placeholder;
    public static final int vk_passport_container = R.id.vk_passport_container;
    public static final int vk_passport_container_separator = R.id.vk_passport_container_separator;
    public static final int vk_passport_dashboard = R.id.vk_passport_dashboard;
    public static final int vk_passport_end_icon = R.id.vk_passport_end_icon;
    public static final int vk_passport_loading_action = R.id.vk_passport_loading_action;
    public static final int vk_passport_loading_avatar = R.id.vk_passport_loading_avatar;
    public static final int vk_passport_loading_end_icon = R.id.vk_passport_loading_end_icon;
    public static final int vk_passport_loading_subtitle = R.id.vk_passport_loading_subtitle;
    public static final int vk_passport_loading_texts_container = R.id.vk_passport_loading_texts_container;
    public static final int vk_passport_loading_title = R.id.vk_passport_loading_title;
    public static final int vk_passport_loading_vkpay_combo = R.id.vk_passport_loading_vkpay_combo;
    public static final int vk_passport_loading_vkpay_combo_separator = R.id.vk_passport_loading_vkpay_combo_separator;
    public static final int vk_passport_start_icon = R.id.vk_passport_start_icon;
    public static final int vk_passport_subtitle = R.id.vk_passport_subtitle;
    public static final int vk_passport_texts_container = R.id.vk_passport_texts_container;
    public static final int vk_passport_title = R.id.vk_passport_title;
    public static final int vk_passport_view_content = R.id.vk_passport_view_content;
    public static final int vk_passport_view_error = R.id.vk_passport_view_error;
    public static final int vk_passport_view_loading = R.id.vk_passport_view_loading;
    public static final int vk_passport_vkcombo_container = R.id.vk_passport_vkcombo_container;
    public static final int vk_passport_vkpay_combo_container = R.id.vk_passport_vkpay_combo_container;
    public static final int vk_passport_vkpay_combo_separator = R.id.vk_passport_vkpay_combo_separator;
    public static final int vk_passport_vkpay_container = R.id.vk_passport_vkpay_container;
    public static final int vk_password = R.id.vk_password;
    public static final int vk_repeat_password = R.id.vk_repeat_password;
}
