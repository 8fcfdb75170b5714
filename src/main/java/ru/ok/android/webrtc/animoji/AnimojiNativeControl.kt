/*
 * Holds the native animoji settings (enabled flag, model path, value consumer) and pushes them to
 * the shared peer connection factory on change. setEnabled and setConsumer update state;
 * notifySettingsChanged reports to stats, then, once enabled is set, schedules the native update
 * on the factory executor and informs the core. The native call reads path and consumer when the
 * task runs.
 */
package ru.ok.android.webrtc.animoji

import org.webrtc.NativeDoubleArrayConsumer
import ru.ok.android.webrtc.SharedPeerConnectionFactory
import ru.ok.android.webrtc.animoji.render.api.AnimojiDataSupplierInterface
import ru.ok.android.webrtc.animoji.stats.AnimojiStatHandle

/**
 * Class controlling animoji feature settings in native code
 */
class AnimojiNativeControl(
    private val core: AnimojiCore,
    private val peerConnectionFactory: SharedPeerConnectionFactory,
    private val dataSupplier: AnimojiDataSupplierInterface,
    private val statHandle: AnimojiStatHandle,
) {
    /**
     * Null until setEnabled first succeeds; while null, changes are only reported to stats, not
     * applied natively.
     */
    var enabled: Boolean? = null
        private set
    var configFilePath: String = ""
        private set
    var consumerProp: NativeDoubleArrayConsumer.Consumer = defaultConsumer
        set(value) {
            if (value != field) {
                field = value
                notifySettingsChanged()
            }
        }

    private fun notifySettingsChanged() {
        statHandle.onMlParams(enabled, configFilePath)
        enabled?.let {
            peerConnectionFactory.executor.submit { applyAnimojiParams(it) }
            core.onMyAnimojiSettingsChanged(it)
        }
    }

    private fun applyAnimojiParams(enabled: Boolean) {
        peerConnectionFactory.factory.setAnimojiParams(enabled, configFilePath, consumerProp)
    }

    fun setConsumer(consumer: NativeDoubleArrayConsumer.Consumer) {
        consumerProp = consumer
    }

    fun setEnabled(enabled: Boolean) {
        // When the data supplier reports disabled, the call is ignored and nothing changes.
        if (dataSupplier.enabled()) {
            val oldConfigPath = configFilePath
            val newConfigPath = dataSupplier.getModelPath()
            // Re-reading the model path lets a path change alone trigger a re-apply.
            if (this.enabled != enabled || oldConfigPath != newConfigPath) {
                this.enabled = enabled
                this.configFilePath = newConfigPath
                notifySettingsChanged()
            }
        }
    }

    companion object {
        // Default consumer ignores the received values
        private val defaultConsumer: NativeDoubleArrayConsumer.Consumer =
            object : NativeDoubleArrayConsumer.Consumer {
                override fun onDoublesReceived(doubles: Array<Double>?) {
                }
            }
    }
}
