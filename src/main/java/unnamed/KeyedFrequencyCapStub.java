/*
 * Empty method; calling it has no effect and returns nothing.
 */
package unnamed;

public final class KeyedFrequencyCapStub {
    public static void doNothing() {
    }
}
