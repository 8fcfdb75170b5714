/*
 * Answers marketplace-specific questions for the Google Play build. Service availability comes
 * from a Google Play services check, and the factory methods hand out the Play-based push checker,
 * smart lock presenter and FCM token strategy. Each factory call builds a new object, and the push
 * checker receives this instance so it can query availability.
 */
package ru.lorrevio.client.store

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import ru.lorrevio.client.PlayServicesCheckHelper
import ru.lorrevio.client.captcha.CaptchaFragment
import ru.lorrevio.client.domain.smartlock.SmartlockPresenter
import ru.lorrevio.client.domain.smartlock.SmartlockPresenterImpl
import ru.lorrevio.client.gcm.FcmTokenRetrieveStrategy
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Получатель фактической информации для определенного маркетплейса(GooglePlay, RuStore и т.п.) (версия приложения которая)
 */
class ProprietarySoftInformationImpl @Inject constructor(
	private val context: Context,
	private val tracer: IPerformanceTracer
) : ProprietarySoftInformation {

	/**
	 * In this implementation, service availability means the same as Google Play availability.
	 */
	override fun isServiceAvailable(): Boolean = isGooglePlayAvailable()

	override fun isGooglePlayAvailable(): Boolean {
		// Any result other than ConnectionResult.SUCCESS, such as services missing or needing an
		// update, gives false.
		val googleApiAvailability = GoogleApiAvailability.getInstance()

		// Check the integrity of Google Play services
		return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
	}

	/**
	 * The return types here are narrower than the interface's, so callers holding this class get
	 * the concrete types.
	 */
	override fun createPushAvailabilityChecker(listener: ProprietaryServiceCheckListener): PlayServicesCheckHelper {
		return PlayServicesCheckHelper(this, listener)
	}

	override fun createSmartlockPresenter(
		fragment: MvpFragment,
		requestCallback: SmartlockPresenter.RequestCallback,
		saveCallback: SmartlockPresenter.SaveCallback
	): SmartlockPresenterImpl {
		return SmartlockPresenterImpl(fragment, requestCallback, saveCallback)
	}

	override fun createPushTokenRetrieveStrategy(): FcmTokenRetrieveStrategy {
		// The tracer is the IPerformanceTracer injected into this class, which
		// ProprietarySoftModule binds to FirebaseTracer.
		return FcmTokenRetrieveStrategy(tracer)
	}

	// Открывает экран капчи
	fun showCaptcha(startPoint: NavigationStartPoint) {
		// Not part of ProprietarySoftInformation, so it can be reached only through this concrete
		// class.
		startPoint.navigate(CaptchaFragment.Route())
	}

}
