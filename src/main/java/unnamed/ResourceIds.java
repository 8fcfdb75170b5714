package unnamed;

/**
 * Stands in for R.styleable: the styleables (attribute arrays and their indices) that the code reads under this
 * name, with the values of R.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int ProgressButton_android_indeterminateTint = R.styleable.ProgressButton_android_indeterminateTint;
    public static final int ProgressButton_android_text = R.styleable.ProgressButton_android_text;
    public static final int ProgressButton_android_textColor = R.styleable.ProgressButton_android_textColor;
    public static final int ProgressButton_android_textSize = R.styleable.ProgressButton_android_textSize;
    public static final int ProgressButton_useCompatPadding = R.styleable.ProgressButton_useCompatPadding;
    public static final int[] ViewPagerInfinite = R.styleable.ViewPagerInfinite;
    public static final int ViewPagerInfinite_nextPeriodSec = R.styleable.ViewPagerInfinite_nextPeriodSec;
    public static final int ViewPagerInfinite_pageMargin = R.styleable.ViewPagerInfinite_pageMargin;
    public static final int[] ViewPagerRatio = R.styleable.ViewPagerRatio;
    public static final int ViewPagerRatio_maxHeightValue = R.styleable.ViewPagerRatio_maxHeightValue;
    public static final int ViewPagerRatio_ratio = R.styleable.ViewPagerRatio_ratio;
}
