/*
 * Sends analytics data to the server in the background. sendMailstat posts a mail statistics token
 * on the IO scope without waiting for or checking the result. flushEvents sends the stored
 * AppMetrica install id together with the install time, and only one send runs at a time. It sends
 * only when the id is non-empty, the user is authorized and the app is the main process in the
 * foreground. A successful send clears the stored id, so later flushes do nothing until a new id
 * is stored.
 */
package ru.lorrevio.client.repository_module.analytics

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.analytics.AnalyticsRepository
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.util.ProcessInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.client.WambaStatistics
import ru.lorrevio.client.v2.network.api.retrofit.request.statistic.MailStatRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AppMetricaDeviceIdRequest
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class AnalyticsRepositoryImpl @Inject constructor(
    private val wambaStatistics: WambaStatistics,
    private val api6: Api6,
    private val scopes: Scopes,
    private val accountGateway: IAccountGateway,
    private val appSettingsGateway: IAppSettingsGateway
) : AnalyticsRepository {

    /**
     * True while a device id send is running; flushEvents returns early while it is set, and the
     * send clears it when it finishes, whether it succeeded or failed.
     */
    private val syncInProgress = AtomicBoolean(false)

    override fun sendMailstat(mailstat: String) {
        val request = MailStatRequest().apply {
            token = mailstat
        }

        scopes.ioScope.launch {
            wambaStatistics.sendMailStatStatistics(request)
        }
    }

    override fun flushEvents() {
        if (syncInProgress.get()) {
            return
        }

        val appMetricaDeviceId = appSettingsGateway.appInstallId
        if (appMetricaDeviceId.isEmpty()) {
            logTraceGroup("AppMetrica", "No AppMetrica deviceId")
            return
        } else {
            logTraceGroup("AppMetrica", "Trying to sync AppMetrica deviceId...")
        }

        if (!accountGateway.isAuthorized) {
            logTraceGroup(
                "AppMetrica",
                "Can not sync AppMetrica deviceId because user is not authorized"
            )
            return
        }

        if (!ProcessInfo.isMainProcess() || !ProcessInfo.isAppForeground()) {
            logTraceGroup(
                "AppMetrica",
                "Attempt to send AppMetrica deviceId not at default process"
            )
            return
        }

        // Set before launching, so a flush called while this send is pending returns at the first
        // check.
        syncInProgress.set(true)
        scopes.mainScope.launch {
            val result = sendAppMetricaDeviceId(appMetricaDeviceId)
            if (result is Result.Failure) {
                logTraceGroup("AppMetrica", "AppMetrica deviceId sending failed")
            } else {
                logTraceGroup("AppMetrica", "AppMetrica deviceId has been sent successfully")
                // Clearing the id makes the next flushEvents stop at the empty check, so an id
                // already sent is not sent again. On failure the id is kept, so a later
                // flushEvents sends it again.
                appSettingsGateway.appInstallId = ""
            }
            syncInProgress.set(false)
        }
    }

    /**
     * Pairs the id with the install time from settings and maps the API response to an empty
     * Result, so the caller only sees success or failure.
     */
    private suspend fun sendAppMetricaDeviceId(deviceId: String): Result<EmptyData> {
        val request = AppMetricaDeviceIdRequest(
            deviceId,
            appSettingsGateway.installTime
        )
        return api6.sendAppMetricaData(request).toEmptyResult()
    }
}
