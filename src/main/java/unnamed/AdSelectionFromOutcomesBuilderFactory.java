/*
 * Returns a new AdSelectionFromOutcomesConfig builder on each call, with nothing preset here.
 */
package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;

public final class AdSelectionFromOutcomesBuilderFactory {
    public static AdSelectionFromOutcomesConfig.Builder create() {
        return new AdSelectionFromOutcomesConfig.Builder();
    }
}
