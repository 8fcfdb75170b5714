/*
 * Handles the completion button by launching a coroutine in viewModelScope that calls
 * logOutAndUnregisterPush with the given start point. Because the callback is null, nothing is
 * reported back to the screen.
 */
package ru.lorrevio.client.v3.ui.delete_profile.completed

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class DeleteAnketaCompleteViewModel @Inject constructor(
    private val logoutInteractor: LogoutInteractor,
) : BaseViewModel() {

    fun onCompleteClick(startPoint: NavigationStartPoint) {
        viewModelScope.launch {
            logoutInteractor.logOutAndUnregisterPush(
                startPoint = startPoint,
                callback = null,
            )
        }
    }
}
