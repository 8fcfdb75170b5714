package unnamed;

/**
 * Stands in for R.style: the styles that the code reads under this
 * name, with the values of R.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int VkAuth_Button_Primary = R.style.VkAuth_Button_Primary;
}
