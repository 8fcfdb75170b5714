package unnamed;

/**
 * Stands in for R.styleable: the styleables (attribute arrays and their indices) that the code reads under this
 * name, with the values of R.
 */
public final class AuthUiStyleables {
    private AuthUiStyleables() {
    }

    public static final int[] VkMigrationItemView = R.styleable.VkMigrationItemView;
    public static final int VkMigrationItemView_vk_icon = R.styleable.VkMigrationItemView_vk_icon;
    public static final int VkMigrationItemView_vk_text = R.styleable.VkMigrationItemView_vk_text;
}
