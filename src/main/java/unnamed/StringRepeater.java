package unnamed;

public final class StringRepeater {
    /**
     * Returns str repeated i times. A negative count throws IllegalArgumentException.
     */
    public static String repeat(String str, int i) {
        if (i < 0) {
            throw new IllegalArgumentException("count is negative: " + i);
        }
        int length = str.length();
        // A zero count or an empty string both give an empty result.
        if (i == 0 || length == 0) {
            return "";
        }
        if (i == 1) {
            return str;
        }
        // Division guards against int overflow. For example, length 3 with count 1,000,000,000 is
        // refused before any allocation.
        if (str.length() > Integer.MAX_VALUE / i) {
            throw new OutOfMemoryError("Repeating " + str.length() + " bytes String " + i + " times will produce a String exceeding maximum size.");
        }
        // The exact final size is known, so the builder never resizes.
        StringBuilder sb = new StringBuilder(length * i);
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
