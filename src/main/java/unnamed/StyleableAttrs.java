package unnamed;

/**
 * Stands in for R.styleable: the styleables (attribute arrays and their indices) that the code reads under this
 * name, with the values of R.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] AspectFrameLayout = R.styleable.AspectFrameLayout;
    public static final int[] BottomNavigationView = R.styleable.BottomNavigationView;
    public static final int[] DatePicker = R.styleable.DatePicker;
    public static final int[] FullWidthLinearLayout = R.styleable.FullWidthLinearLayout;
    public static final int[] IconTextView = R.styleable.IconTextView;
    public static final int[] ProfileView = R.styleable.ProfileView;
    public static final int[] ProgressButton = R.styleable.AppProgressButton;
    public static final int[] TextViewHolo = R.styleable.TextViewHolo;
}
