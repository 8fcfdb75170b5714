/*
 * Always throws IllegalArgumentException with no message, ignoring its argument.
 */
package unnamed;

public final class IllegalThrower {
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException();
    }
}
