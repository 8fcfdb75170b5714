package ru.lorrevio.client.v3.mvp.teamo.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.graphql.profile.ITeamoResult
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.controller.ProfileQlController
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.teamo.model.TeamoViewModel.BundleOptions.userId

/**
 * model ViewModel для экрана с лупами
 */
class TeamoViewModel @Inject constructor(
    private val profileQlController: ProfileQlController,
    private val accountQlController: AccountQlController
) : BaseViewModel(), ITeamoViewModel {

    /**
     * Stays -1 until handleArguments runs; it is overwritten on every call.
     */
    private var currentUserId: Long = -1

    val teamoResults = MutableLiveData<Status<ITeamoResult>>()

    /**
     * Загрузка лупов для текущего аккаунта
     */
    fun getOwnTeamoResults() {
        // postValue is used so the loading state can be set from any thread; it is posted before
        // the coroutine starts.
        teamoResults.postValue(Status(LoadingState.LOADING))

        viewModelScope.launch {
            // Загрузка teamo для аккаунта
            val results = accountQlController.getAccountTeamoScores().getDataOrNull()

            // When the request yields no data an error is posted, so observers leave LOADING.
            results?.let {
                teamoResults.postValue(Status(LoadingState.SUCCESS, it))
            } ?: teamoResults.postValue(Status(LoadingState.ERROR))
        }
    }

    /**
     * Загрузка лупов по id пользователя
     * @param userId id профиля
     */
    fun getTeamoResults(userId: Long) {
        teamoResults.postValue(Status(LoadingState.LOADING))

        viewModelScope.launch {
            // Загрузка teamo для профиля
            val results = profileQlController.getProfileTeamoScores(userId.toString())
                .getDataOrNull()

            results?.let {
                teamoResults.postValue(Status(LoadingState.SUCCESS, it))
            } ?: teamoResults.postValue(Status(LoadingState.ERROR))
        }
    }

    fun applyArguments(bundle: Bundle?) {
        val userId = bundle?.userId ?: -1

        // Сохранение id пользователя в переменной
        this.currentUserId = userId

        // A negative id, including the -1 default for a missing bundle or extra, means the current
        // account; zero and positive ids load that profile.
        if (userId < 0) {
            // Загрузка лупов для текущего аккаунта
            getOwnTeamoResults()
        } else {
            // Загрузка лупов для переданного id
            getTeamoResults(userId)
        }
    }

    object BundleOptions {
        /**
         * Delegated property read and written through the bundle extras as a Long.
         */
        var Bundle.userId by BundleExtra.Long()
    }
}
