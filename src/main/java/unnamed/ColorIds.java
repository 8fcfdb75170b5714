package unnamed;

/**
 * Stands in for R.color: the colours that the code reads under this
 * name, with the values of R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int vk_landing_primary_button_background = R.color.vk_landing_primary_button_background;
    public static final int vk_orange = R.color.vk_orange;
    public static final int vk_red_nice = R.color.vk_red_nice;
}
