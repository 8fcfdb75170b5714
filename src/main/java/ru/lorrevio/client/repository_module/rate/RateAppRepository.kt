package ru.lorrevio.client.repository_module.rate

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.BuildConfig
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.model.api.v6.AppFeedbackTopic
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.AppFeedbackPostRequest
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting

@Singleton
class RateAppRepository @Inject constructor(
  private val appSettingsGateway: IAppSettingsGateway,
  private val api6: Api6
) {
  companion object {
    /**
     * 86,400,000 ms. It fits in Int, but 7 * DAY_IN_MILLIS is 604,800,000, still below
     * Int.MAX_VALUE.
     */
    private const val DAY_IN_MILLIS: Int = 1000 * 60 * 60 * 24
  }

  suspend fun getFeedbackTopics(): Result<List<AppFeedbackTopic>> = api6.getAppFeedbackTopicList()
    .toResultMapped { it?.topics.orEmpty() }

  fun markRateDelayed() {
    logTrace("rateDelayed")
    // performanceLevel is used as the show counter here; storing it plus one as session count
    // pushes the next dialog further out.
    appSettingsGateway.setSessionCount(appSettingsGateway.getPerformanceLevel() + 1)
  }

  fun markRateDone() {
    logTrace("rateDone")
    // While the RATE_FINISHABLE developer setting is on, the done flag is never saved, so the
    // dialog can come back.
    if (!appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.RATE_FINISHABLE).isEnabled())
      appSettingsGateway.setRateDone(true)
  }

  fun markRateShown() {
    logTrace("rateShowed")
    // Saves this build's version code, which shouldShowRateDialog compares against, marking the
    // dialog as asked for this version, and counts the show.
    appSettingsGateway.setUpdateCount(BuildConfig.VERSION_CODE)
    appSettingsGateway.setPerformanceLevel(appSettingsGateway.getPerformanceLevel() + 1)
    appSettingsGateway.setLastLocationTime(System.currentTimeMillis())
  }

  suspend fun postAppFeedback(
    rating: Int,
    topicId: Int,
    comment: String
  ) {
    api6.postAppFeedback(AppFeedbackPostRequest(rating, topicId, comment))
  }

  /**
   * Проверка нужно ли выбивать диалог "нравится ли приложение"
   */
  fun shouldShowRateDialog(): Boolean {
    val rateDone = appSettingsGateway.isFirstRun

    if (rateDone) {
      logTrace("shouldShowRateDialog false cause rateDone")
      return false
    }

    val lastAskedVersion = appSettingsGateway.updateCount
    // Any stored value below this build's version code triggers the dialog right away and resets
    // the session counter.
    if (lastAskedVersion < BuildConfig.VERSION_CODE) {
      logTrace("shouldShowRateDialog true cause lastAskedVersion/BuildConfig.VERSION_CODE = $lastAskedVersion/${BuildConfig.VERSION_CODE}")
      // Очистка счётчика запуска приложения - начинаем с 0-ля после нового обновления
      appSettingsGateway.setSessionCount(0)
      return true
    }

    val lastAskedTimestampMs = appSettingsGateway.getLastLocationTime()
    val performanceLevel = appSettingsGateway.getPerformanceLevel()

    // The delay grows with the counter: 0, 1, 2 and 3 days, then 7 days for 4 and above; a
    // negative counter also falls into 7 days.
    val currentDelay = when {
      appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.RATE_APP_ASK_DELAY).isEnabled() -> 0

      performanceLevel == 0 -> 0 // Первое, очередное появление диалога. Его ещё не показывали

      performanceLevel == 1 -> DAY_IN_MILLIS // Второе появление - через сутки

      performanceLevel == 2 -> 2 * DAY_IN_MILLIS // Третье появление - через 2 суток

      performanceLevel == 3 -> 3 * DAY_IN_MILLIS // Четвёртое появление - через 3 суток

      else -> 7 * DAY_IN_MILLIS // Дальнейшие появления каждую неделю
    }

    val currentTimeMillis = System.currentTimeMillis()
    // Strictly later, so with zero delay a timestamp equal to now still returns false; the Int
    // delay widens to Long when added.
    val shouldShow = ((lastAskedTimestampMs + currentDelay) < currentTimeMillis)

    logTrace("shouldShowRateDialog $shouldShow cause lastAskedTimestampMs/currentDelay/now = $lastAskedTimestampMs/$currentDelay/$currentTimeMillis")
    return shouldShow
  }
}
