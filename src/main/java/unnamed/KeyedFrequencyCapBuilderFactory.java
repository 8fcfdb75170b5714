/*
 * Creates a KeyedFrequencyCap builder from an ad counter key, a maximum count and a Duration
 * interval, passing each argument straight through.
 */
package unnamed;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public final class KeyedFrequencyCapBuilderFactory {
    public static KeyedFrequencyCap.Builder create(int adCounterKey, int maxCount, Duration interval) {
        return new KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval);
    }
}
