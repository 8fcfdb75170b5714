package unnamed;

/**
 * Stands in for R.layout: the layouts that the code reads under this
 * name, with the values of R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int vk_auth_check_edit_text_input = R.layout.vk_auth_check_edit_text_input;
    public static final int vk_auth_check_edit_text_view = R.layout.vk_auth_check_edit_text_view;
    public static final int vk_auth_enter_password_fragment = R.layout.vk_auth_enter_password_fragment;
    public static final int vk_auth_linking_account_unavailable_fragment = R.layout.vk_auth_linking_account_unavailable_fragment;
    public static final int vk_auth_loader_button_layout = R.layout.vk_auth_loader_button_layout;
    public static final int vk_auth_password_progress_bar_layout = R.layout.vk_auth_password_progress_bar_layout;
    public static final int vk_auth_user_carousel_view = R.layout.vk_auth_user_carousel_view;
    public static final int vk_external_service_login_layout = R.layout.vk_external_service_login_layout;
    public static final int vk_passport_view_layout = R.layout.vk_passport_view_layout;
}
