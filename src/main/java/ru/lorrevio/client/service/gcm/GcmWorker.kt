package ru.lorrevio.client.service.gcm

import android.content.Context
import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import ru.lorrevio.client.android.MambaActivityManager
import ru.lorrevio.client.android.notifications.NotificationController
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.gcm.SubscriptionType
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.service.call.HeadsUpCallNotificationService
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.shortcut.ShortcutManager
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor

/**
 * Handles one push (its data payload, as FcmMessageService received it) off the main thread.
 * Pushes reach only a signed-in user. The push type ("type") decides what happens: an incoming
 * call rings through HeadsUpCallNotificationService, a push of no app type goes to the support
 * chat when it is on, any other is shown as a notification, and the app badge is recounted.
 */
class GcmWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var mAccountGateway: IAccountGateway

    @Inject
    lateinit var mActivityManager: MambaActivityManager

    @Inject
    lateinit var mNotificationController: NotificationController

    @Inject
    lateinit var mShortcutManager: ShortcutManager

    @Inject
    lateinit var mProfileController: ProfileController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var appCountersInteractor: AppCountersInteractor

    @Inject
    lateinit var activeScreenProvider: ActiveScreenProvider

    @Inject
    lateinit var ednaRepository: EdnaRepository

    override fun doWork(): Result {
        Injector.getComponent().inject(this)

        val extras = Bundle()
        inputData.keyValueMap.forEach { (key, value) -> extras.putString(key, value?.toString()) }
        logTraceGroup("PUSH", "Push received: $extras")

        if (!mAccountGateway.isAuthorized()) {
            logTraceGroup("PUSH", "Skip push: not authorized")
            return Result.success()
        }

        when (val type = SubscriptionType.fromBundle(extras)) {
            SubscriptionType.SUBSCRIPTION_INCOMING_CALL -> HeadsUpCallNotificationService.start(applicationContext, extras)
            SubscriptionType.SUBSCRIPTION_NONE -> if (ednaRepository.isAvailable()) ednaRepository.onPushReceived(extras)
            else -> {
                mNotificationController.showPushNotification2(applicationContext, extras, type)
                appCountersInteractor.refreshBadge()
            }
        }
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun createWorkRequest(data: Map<String, String>): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(GcmWorker::class.java)
                .setInputData(Data.Builder().putAll(data.toMap<String, Any>()).build())
                .build()
    }
}
