/*
 * Makes sure a device id is stored: on the IO scope it reuses the id already in app settings or
 * creates a new time-based UUID, all under a 5000 ms timeout. It then saves a non-empty result and
 * tells DeviceInfoProvider. Unlike a fire-and-forget command, notifyFinish is held back until that
 * work is done and is called on the main dispatcher. The PROCESS_GENERATE_DEVICE_ID trace opens
 * before the launch and closes in the same final block.
 */
package ru.lorrevio.client.v2.domain.initialization.command

import com.fasterxml.uuid.Generators
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider

/**
 * Команда "сгенерировать системный device_id"
 */
class GenerateDeviceIdCommand : BaseInitializationCommand() {

    companion object

    @Inject
    lateinit var appSettingsGateway: Lazy<IAppSettingsGateway>
    @Inject
    lateinit var deviceInfoProvider: Lazy<DeviceInfoProvider>
    @Inject
    lateinit var performanceTracer: Lazy<IPerformanceTracer>
    @Inject
    lateinit var scopes: Lazy<Scopes>

    init {
        Injector.getComponent().inject(this)
    }

    override fun onExecute() {
        val perfTracer = performanceTracer.get()
        val scopes = scopes.get()
        perfTracer.startTrace("PROCESS_GENERATE_DEVICE_ID")
        SimplePerformanceTracer.trace("[APP_PHASE] GenerateDeviceIdCommand#doExecute")

        scopes.ioScope.launch {
            val deviceId = generateDeviceId()

            LogHelper.logVerbose(commandName, "fetched android id: $deviceId")

            // An existing id comes back unchanged, so it is written again and
            // notifyDeviceIdChanged fires on every run, not only when a new id was made.
            if (!deviceId.isNullOrEmpty()) {
                appSettingsGateway.get().deviceId = deviceId
                deviceInfoProvider.get().notifyDeviceIdChanged()
            }

            // Moves back to the main dispatcher so the trace stop and notifyFinish run there
            // rather than on an IO thread.
            withContext(scopes.mainDispatcher) {
                perfTracer.stopTrace("PROCESS_GENERATE_DEVICE_ID")
                SimplePerformanceTracer.trace("[APP_PHASE] GenerateDeviceIdCommand#notifyOnFinish")
                notifyFinish()
            }
        }
    }

    /**
     * Сгенерировать или подгрузить устройственный id.
     * @return Возвращает device_id.
     */
    private suspend fun generateDeviceId() = withTimeout(5000) {
        // A non-empty stored value wins, so the id is generated once and then reused on later
        // launches.
        val existedId = appSettingsGateway.get().deviceId
        if (existedId.isNotEmpty()) {
            LogHelper.logVerbose(commandName,"existed android id: $existedId")
            existedId
        } else {
            // A version 1 time-based UUID from the java-uuid-generator library, rendered as its
            // standard 36-character string.
            Generators.timeBasedGenerator().generate().toString()
        }
    }
}
