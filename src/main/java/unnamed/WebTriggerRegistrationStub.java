/*
 * Empty method; calling it has no effect and returns nothing.
 */
package unnamed;

public final class WebTriggerRegistrationStub {
    public static void doNothing() {
    }
}
