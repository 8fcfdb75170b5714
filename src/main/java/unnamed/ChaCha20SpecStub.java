/*
 * Empty method; calling it has no effect and returns nothing.
 */
package unnamed;

public final class ChaCha20SpecStub {
    public static void doNothing() {
    }
}
