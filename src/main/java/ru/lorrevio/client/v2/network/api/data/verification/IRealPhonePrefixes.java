/*
 * Supplies the list of phone prefix groups, plus an isEmpty check on that data.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import java.util.List;

public interface IRealPhonePrefixes {
    List<IPhonePrefixInfo> getPhonePrefixes();
    boolean isEmpty();
}
