/*
 * Sets up the attribution SDK at app startup and routes what it reports into local storage.
 * initialize registers the conversion listener and the deep-link callback, sets the user id,
 * Android ID and debug logging, and only then starts the SDK. Install conversion data is saved as
 * strings and then followed by a send through appsFlyerInfoSender. App-open attribution and
 * deep-link parameters are saved to the deep-link repository only when they pass the same validity
 * check.
 */
package ru.lorrevio.client.v2.analytics.appsflyer

import android.app.Application
import android.provider.Settings

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.mamba.lite.R

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.db_module.deeplink.AppsFlyerDeepLinkInfoImpl

import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.AppInitializer
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.AppsFlyerDeepLinkRepository
import unnamed.Logger
import unnamed.StartupTracer

class AppsFlyerInitEndpoint(
    private val accountGateway: AccountGateway,
    private val appSettingsGateway: AppSettingsGateway,
    private val appsFlyerInfoSender: AppsFlyerInfoSender,
    private val appsFlyerDeepLinkRepository: AppsFlyerDeepLinkRepository
) : AppInitializer {

  override fun initialize(app: Application) {
    AppsFlyerLib.getInstance().init(app.resources.getString(R.string.appsflyer_key),
        appsFlyerConversionListener, app.applicationContext)
    AppsFlyerLib.getInstance().subscribeForDeepLink { deepLink ->
      handleDeepLink(deepLink)
    }
    // Deep-link subscription is registered before start so results from the first launch are
    // delivered.
    // User id and Android ID are configured before start.
    configureAppsFlyer(app)
    AppsFlyerLib.getInstance().start(app)

    StartupTracer.log("[COLD_PHASE] AppsFlyerInitEndpoint#inited")
  }

  private fun configureAppsFlyer(app: Application) {
    val uidWithoutColon = "${accountGateway.userId}"
    val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
    AppsFlyerLib.getInstance().setDebugLog(MambaApplication.isDebug)
    AppsFlyerLib.getInstance().setCollectAndroidID(true)
    AppsFlyerLib.getInstance().setCustomerUserId(uidWithoutColon)
    AppsFlyerLib.getInstance()
      .setAndroidIdData(androidId)
  }

  private val appsFlyerConversionListener = object : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any?>?) {
      Logger.debug(this, "Got install conversion data")
      // A null map ends the callback after the first log, so nothing is saved or sent.
      conversionDataMap ?: return
      Logger.debug(this, "Current data from AppsFlyerConversionListener: " +
          conversionDataMap.entries.joinToString { "${it.key} -> ${it.value}" })
      // Entries without a value are skipped
      appSettingsGateway.saveConversionData(LinkedHashMap<String, String>().apply {
        // Each remaining value is stored via toString, so numbers and booleans become their text
        // form. The LinkedHashMap keeps insertion order.
        for ((key, value) in conversionDataMap) {
          if (value != null) {
            put(key, value.toString())
          }
        }
      })
      // Sending happens only after a non-null map has been saved.
      appsFlyerInfoSender.send()
    }

    override fun onConversionDataFail(errorMessage: String?) {
      Logger.error(this, "Error getting install conversion data: " + errorMessage)
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>) {
      if (isConversionDataValid(conversionData)) {
        appsFlyerDeepLinkRepository.save(conversionData)
      }
    }

    override fun onAttributionFailure(errorMessage: String) {
      Logger.error(this, "Error getting conversion data: " + errorMessage)
    }
  }

  /**
   * Both attribution paths go through this check: the map is parsed into deep-link info and kept
   * only if that info reports itself valid.
   */
  private fun isConversionDataValid(conversionDataMap: Map<String, String>): Boolean {
    val info = AppsFlyerDeepLinkInfoImpl.fromMap(conversionDataMap)
    return info.isValid()
  }

  private fun handleDeepLink(deepLinkResult: DeepLinkResult) {
    val allParams = mutableMapOf<String, String>()
    // A missing deep link or parameter object ends handling without saving anything.
    val allParamsJson = deepLinkResult.getDeepLink()?.AFInAppEventType ?: return

    for (name in allParamsJson.keys()) {
      // Values that are not strings become null through the safe cast and are dropped, as are
      // empty names or values. For example, a numeric value never reaches the map.
      val value = allParamsJson.opt(name) as? String
      if (name.isNullOrEmpty() || value.isNullOrEmpty()) {
        continue
      }
      allParams[name] = value
    }

    if (isConversionDataValid(allParams)) {
      appsFlyerDeepLinkRepository.save(allParams)
    }
  }
}
