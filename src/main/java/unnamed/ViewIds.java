package unnamed;

/**
 * Stands in for R.id: the view ids that the code reads under this
 * name, with the values of R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int subtitle_text_view = R.id.subtitle_text_view;
    public static final int support_button = R.id.support_button;
    public static final int toolbar = R.id.toolbar;
    public static final int try_another_number_text_view = R.id.try_another_number_text_view;
    public static final int vk_passport_action_icon = R.id.vk_passport_action_icon;
    public static final int vk_passport_action_subtext = R.id.vk_passport_action_subtext;
    public static final int vk_passport_start_icon = R.id.vk_passport_start_icon;
}
