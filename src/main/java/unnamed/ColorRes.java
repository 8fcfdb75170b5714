package unnamed;

/**
 * Stands in for R.color: the colours that the code reads under this
 * name, with the values of R.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int vk_accent = R.color.vk_accent;
    public static final int vk_background_hover = R.color.vk_background_hover;
    public static final int vk_button_secondary_destructive_foreground = R.color.vk_button_secondary_destructive_foreground;
    public static final int vk_content_placeholder_icon = R.color.vk_content_placeholder_icon;
    public static final int vk_destructive = R.color.vk_destructive;
    public static final int vk_dynamic_green = R.color.vk_dynamic_green;
    public static final int vk_dynamic_orange = R.color.vk_dynamic_orange;
    public static final int vk_dynamic_red = R.color.vk_dynamic_red;
    public static final int vk_icon_secondary = R.color.vk_icon_secondary;
    public static final int vk_landing_primary_button_background = R.color.vk_landing_primary_button_background;
    public static final int vk_text_primary = R.color.vk_text_primary;
    public static final int vk_text_secondary = R.color.vk_text_secondary;
}
