package unnamed;

/**
 * Stands in for R.styleable: the styleables (attribute arrays and their indices) that the code reads under this
 * name, with the values of R.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    public static final int[] VkBasePassportView = R.styleable.VkBasePassportView;
    public static final int VkBasePassportView_vk_action_bg = R.styleable.VkBasePassportView_vk_action_bg;
    public static final int VkBasePassportView_vk_action_bg_padding = R.styleable.VkBasePassportView_vk_action_bg_padding;
    public static final int VkBasePassportView_vk_action_fontFamily = R.styleable.VkBasePassportView_vk_action_fontFamily;
    public static final int VkBasePassportView_vk_action_fontSize = R.styleable.VkBasePassportView_vk_action_fontSize;
    public static final int VkBasePassportView_vk_action_loading_marginTop = R.styleable.VkBasePassportView_vk_action_loading_marginTop;
    public static final int VkBasePassportView_vk_action_marginTop = R.styleable.VkBasePassportView_vk_action_marginTop;
    public static final int VkBasePassportView_vk_action_text = R.styleable.VkBasePassportView_vk_action_text;
    public static final int VkBasePassportView_vk_action_textColor = R.styleable.VkBasePassportView_vk_action_textColor;
    public static final int VkBasePassportView_vk_action_text_short = R.styleable.VkBasePassportView_vk_action_text_short;
    public static final int VkBasePassportView_vk_avatar_marginEnd = R.styleable.VkBasePassportView_vk_avatar_marginEnd;
    public static final int VkBasePassportView_vk_avatar_size = R.styleable.VkBasePassportView_vk_avatar_size;
    public static final int VkBasePassportView_vk_container_marginSide = R.styleable.VkBasePassportView_vk_container_marginSide;
    public static final int VkBasePassportView_vk_container_marginTopBottom = R.styleable.VkBasePassportView_vk_container_marginTopBottom;
    public static final int VkBasePassportView_vk_dashboard_options_hide_avatar = R.styleable.VkBasePassportView_vk_dashboard_options_hide_avatar;
    public static final int VkBasePassportView_vk_dashboard_options_hide_security_info_by_action = R.styleable.VkBasePassportView_vk_dashboard_options_hide_security_info_by_action;
    public static final int VkBasePassportView_vk_dashboard_options_hide_security_info_by_subtext = R.styleable.VkBasePassportView_vk_dashboard_options_hide_security_info_by_subtext;
    public static final int VkBasePassportView_vk_dashboard_options_hide_subtitle = R.styleable.VkBasePassportView_vk_dashboard_options_hide_subtitle;
    public static final int VkBasePassportView_vk_dashboard_options_hide_title = R.styleable.VkBasePassportView_vk_dashboard_options_hide_title;
    public static final int VkBasePassportView_vk_dashboard_options_hide_vkpay_vkcombo = R.styleable.VkBasePassportView_vk_dashboard_options_hide_vkpay_vkcombo;
    public static final int VkBasePassportView_vk_end_icon = R.styleable.VkBasePassportView_vk_end_icon;
    public static final int VkBasePassportView_vk_end_icon_color = R.styleable.VkBasePassportView_vk_end_icon_color;
    public static final int VkBasePassportView_vk_subtitle_fontFamily = R.styleable.VkBasePassportView_vk_subtitle_fontFamily;
    public static final int VkBasePassportView_vk_subtitle_fontSize = R.styleable.VkBasePassportView_vk_subtitle_fontSize;
    public static final int VkBasePassportView_vk_subtitle_loading_marginTop = R.styleable.VkBasePassportView_vk_subtitle_loading_marginTop;
    public static final int VkBasePassportView_vk_subtitle_marginTop = R.styleable.VkBasePassportView_vk_subtitle_marginTop;
    public static final int VkBasePassportView_vk_subtitle_textColor = R.styleable.VkBasePassportView_vk_subtitle_textColor;
    public static final int VkBasePassportView_vk_title_fontFamily = R.styleable.VkBasePassportView_vk_title_fontFamily;
    public static final int VkBasePassportView_vk_title_fontSize = R.styleable.VkBasePassportView_vk_title_fontSize;
    public static final int VkBasePassportView_vk_title_textColor = R.styleable.VkBasePassportView_vk_title_textColor;
    public static final int VkBasePassportView_vk_use_new_passport = R.styleable.VkBasePassportView_vk_use_new_passport;
    public static final int[] VkLoadingButton = R.styleable.VkLoadingButton;
    public static final int VkLoadingButton_android_text = R.styleable.VkLoadingButton_android_text;
    public static final int VkLoadingButton_android_textColor = R.styleable.VkLoadingButton_android_textColor;
    public static final int VkLoadingButton_vk_left_icon = R.styleable.VkLoadingButton_vk_left_icon;
    public static final int VkLoadingButton_vk_left_icon_gravity = R.styleable.VkLoadingButton_vk_left_icon_gravity;
    public static final int VkLoadingButton_vk_left_icon_tint = R.styleable.VkLoadingButton_vk_left_icon_tint;
}
