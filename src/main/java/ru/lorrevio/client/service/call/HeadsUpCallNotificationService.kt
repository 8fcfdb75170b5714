/*
 * Runs the incoming-call alert as a foreground service. start passes the caller's Bundle as extras
 * and starts it in the foreground. onStartCommand then records the call id, rings when call
 * notifications are enabled, builds a notification from the callId extra and the caller JSON (id,
 * name, photo), and calls startForeground. Hang-up events observed since onCreate stop the service
 * when their call id matches the recorded one. Whether stopped that way or through stop, onDestroy
 * ends ringing and vibration and sends a local broadcast.
 */
package ru.lorrevio.client.service.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import org.json.JSONObject
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.android.notifications.NotificationController
import ru.lorrevio.client.call.areCallNotificationsEnabled
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.model.api.IHangUpEvent
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.CallRingtoneInteractor

/**
 * Служба для оповещения о входящем звонке
 */
class HeadsUpCallNotificationService : LifecycleService() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bundle: Bundle,
        ) {
            val callIntent = Intent(context, HeadsUpCallNotificationService::class.java)
            callIntent.putExtras(bundle)
            // On Android 8 and later the started service must then call startForeground promptly;
            // onStartCommand does so only when the intent carries extras.
            ContextCompat.startForegroundService(context, callIntent)
        }

        @JvmStatic
        fun stop(context: Context) {
            val stopIntent = Intent(context, HeadsUpCallNotificationService::class.java)
            // Stopping leads to onDestroy, which silences the ringtone and sends the local
            // broadcast.
            context.stopService(stopIntent)
        }
    }

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var callRingtoneInteractor: CallRingtoneInteractor

    @Inject
    lateinit var channelsController: NotificationChannelsController

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject
    lateinit var cometLiveDataProvider: CometChannelDataProvider

    /**
     * Replaced on each start command, so only a hang-up for the most recently started call stops
     * the service.
     */
    private var currentCallId: String? = null

    private val broadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    fun readCallId(intent: Intent): String? {
        return intent.getStringExtra("callId")
    }

    /**
     * The "caller" extra is a JSON string; with no caller this returns "", while a caller lacking
     * "photo" makes getString throw JSONException.
     */
    fun readCallerPhoto(intent: Intent): String {
        intent.getStringExtra("caller")?.let {
            return JSONObject(it).getString("photo")
        }

        return ""
    }

    /**
     * Returns -1 without a caller; a caller whose "id" is missing or not a number makes getLong
     * throw JSONException.
     */
    fun readCallerId(intent: Intent): Long {
        intent.getStringExtra("caller")?.let {
            return JSONObject(it).getLong("id")
        }

        return -1L
    }

    override fun onCreate() {
        super.onCreate()

        Injector.getComponent().inject(this)

        // Passes the service itself as the lifecycle owner of the hang-up observer.
        cometLiveDataProvider
            .provideHangUp()
            .observe(this) { event ->
                onHangUp(event)
            }
    }

    override fun onDestroy() {
        logTrace("onDestroy")
        super.onDestroy()
        // Called on every destroy, whether or not ringing was started.
        callRingtoneInteractor.stopRingingAndVibration()
        // Notifies in-process receivers registered for this action that the alert service has
        // ended.
        broadcastManager.sendBroadcast(
            Intent("ru.lorrevio.client.service.HeadsUpCallNotificationService")
        )
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        logTrace("onStartCommand, intent ${if (intent == null) "=" else "!"}= null")
        // The system can pass a null intent when it restarts a sticky service; with no call data
        // the service stops itself.
        if (intent == null) {
            stopSelf()
            return START_STICKY
        }

        currentCallId = readCallId(intent)

        // When call notifications are disabled, the service stays silent but still shows the
        // notification below.
        if (areCallNotificationsEnabled(this, channelsController)) {
            callRingtoneInteractor.startRinging()
        }

        // Without extras no notification is built and startForeground is not called.
        intent.extras?.let {
            val incomingCallNotification = notificationController.createIncomingCallNotification()
            val notification = incomingCallNotification.buildNotification(
                this,
                readCallerId(intent),
                readCallId(intent),
                intent.readCallerName(),
                readCallerPhoto(intent)
            )
            // The notification id comes from the controller's incoming-call notification, not from
            // the call id.
            startForeground(incomingCallNotification.notificationId, notification)
        }

        // START_STICKY asks the system to recreate the service after it is killed; such a restart
        // arrives as the null intent handled above.
        return START_STICKY
    }

    private fun onHangUp(event: IHangUpEvent) {
        // For example, with currentCallId "A" an event for "B" is ignored and the alert keeps
        // running.
        if (event.callId == currentCallId) {
            stopSelf()
        }
    }

    /**
     * Same pattern as the other caller readers: "" without a caller, and JSONException when the
     * caller has no "name".
     */
    private fun Intent.readCallerName(): String {
        return getStringExtra("caller")?.let {
            return JSONObject(it).getString("name")
        } ?: ""
    }
}
