/*
 * Builds a ChaCha20ParameterSpec from the given byte array and initial counter.
 */
package unnamed;

import javax.crypto.spec.ChaCha20ParameterSpec;

public final class ChaCha20SpecFactory {
    public static ChaCha20ParameterSpec create(byte[] bytes, int counter) {
        return new ChaCha20ParameterSpec(bytes, counter);
    }
}
