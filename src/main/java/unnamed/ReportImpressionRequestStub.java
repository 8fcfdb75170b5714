/*
 * Empty method; calling it has no effect and returns nothing.
 */
package unnamed;

public final class ReportImpressionRequestStub {
    public static void doNothing() {
    }
}
