/*
 * Empty method; calling it has no effect and returns nothing.
 */
package unnamed;

public final class MultiResolutionStreamInfoStub {
    public static void doNothing() {
    }
}
