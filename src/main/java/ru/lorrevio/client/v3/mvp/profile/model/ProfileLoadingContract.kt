package ru.lorrevio.client.v3.mvp.profile.model

import ru.lorrevio.client.model.api.graphql.profile.IEnemyProfile
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import unnamed.StateFlowBool

/**
 * Loads the shown profile (by anketa id) and its promos, and refreshes it on request.
 */
interface ProfileLoadingContract {

    var anketaId: Int

    val enemyProfile: StateFlowBool<IEnemyProfile>

    val coubstatFromEvent: CoubstatFromEvent

    fun loadProfile()

    fun refreshProfile()

    fun onRefreshRequested()

    fun loadPromos()

    fun refreshMtsTestAvailability()
}
