package unnamed;

/**
 * Stands in for R.attr: the theme attributes that the code reads under this
 * name, with the values of R.
 */
public final class AuthAttrs {
    private AuthAttrs() {
    }

    public static final int vk_background_hover = R.attr.vk_background_hover;
}
