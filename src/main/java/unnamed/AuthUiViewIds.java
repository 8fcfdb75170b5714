package unnamed;

/**
 * Stands in for R.id: the view ids that the code reads under this
 * name, with the values of R.
 */
public final class AuthUiViewIds {
    private AuthUiViewIds() {
    }

    public static final int fast_login_view = R.id.fast_login_view;
    public static final int icon = R.id.icon;
    public static final int selected_icon = R.id.selected_icon;
    public static final int text = R.id.text;
    public static final int user_avatar_placeholder = R.id.user_avatar_placeholder;
}
