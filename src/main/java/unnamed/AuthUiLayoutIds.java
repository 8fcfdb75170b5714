package unnamed;

/**
 * Stands in for R.layout: the layouts that the code reads under this
 * name, with the values of R.
 */
public final class AuthUiLayoutIds {
    private AuthUiLayoutIds() {
    }

    public static final int vk_migration_item_layout = R.layout.vk_migration_item_layout;
    public static final int vk_migration_layout = R.layout.vk_migration_layout;
    public static final int vk_user_avatar_item = R.layout.vk_user_avatar_item;
}
