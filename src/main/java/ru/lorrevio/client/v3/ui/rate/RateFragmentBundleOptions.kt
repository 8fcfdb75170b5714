/*
 * Bundle extension properties, backed by BundleExtra delegates, carry the rate screens' arguments;
 * unset values read back as CoubstatEventSource.DIRECT and topic id -1.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable

object RateFragmentBundleOptions {
    var Bundle.eventSource: CoubstatEventSource by BundleExtra.Serializable(CoubstatEventSource.DIRECT)
    var Bundle.choosenTopicId: Int by BundleExtra.Int(-1)
}
