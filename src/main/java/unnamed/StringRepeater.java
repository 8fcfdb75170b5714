/*
 * Builds a string holding count copies of str and sizes the buffer once, after checking that the
 * total length fits in an int.
 */
package unnamed;

public final class StringRepeater {
    /**
     * Returns str repeated count times. A negative count throws IllegalArgumentException.
     */
    public static String repeat(String str, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count is negative: " + count);
        }
        int length = str.length();
        // An empty str gives empty output for any non-negative count, before the overflow check.
        if (count == 0 || length == 0) {
            return "";
        }
        if (count == 1) {
            return str;
        }
        // Division avoids overflow: a length of 3 with a count of 1_000_000_000 gives 3 > 2, so
        // this throws.
        if (str.length() > Integer.MAX_VALUE / count) {
            throw new OutOfMemoryError("Repeating " + str.length() + " bytes String " + count + " times will produce a String exceeding maximum size.");
        }
        StringBuilder sb = new StringBuilder(length * count);
        for (int index = 0; index < count; index++) {
            sb.append(str);
        }
        return sb.toString();
    }
}
