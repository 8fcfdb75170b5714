package unnamed;

/**
 * Stands in for R.styleable: the styleables (attribute arrays and their indices) that the code reads under this
 * name, with the values of R.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] VkNotificationBadgeSquircleView = R.styleable.VkNotificationBadgeSquircleView;
    public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_discount_icon = R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_discount_icon;
    public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_gift_icon = R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_gift_icon;
    public static final int VkNotificationBadgeSquircleView_vk_badge_squircle_update_icon = R.styleable.VkNotificationBadgeSquircleView_vk_badge_squircle_update_icon;
    public static final int VkNotificationBadgeSquircleView_vk_squircle_curvature = R.styleable.VkNotificationBadgeSquircleView_vk_squircle_curvature;
    public static final int[] VkNotificationBadgeView = R.styleable.VkNotificationBadgeView;
    public static final int VkNotificationBadgeView_vk_badge_discount_icon = R.styleable.VkNotificationBadgeView_vk_badge_discount_icon;
    public static final int VkNotificationBadgeView_vk_badge_gift_icon = R.styleable.VkNotificationBadgeView_vk_badge_gift_icon;
    public static final int VkNotificationBadgeView_vk_badge_update_icon = R.styleable.VkNotificationBadgeView_vk_badge_update_icon;
    public static final int VkNotificationBadgeView_vk_top_right_corner_radius = R.styleable.VkNotificationBadgeView_vk_top_right_corner_radius;
}
