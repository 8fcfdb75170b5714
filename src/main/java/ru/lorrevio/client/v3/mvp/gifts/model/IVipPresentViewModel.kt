/*
 * Contract for a view model that takes screen arguments and exposes a loading status carrying a
 * gender.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.Gender

interface IVipPresentViewModel {

    fun getStatus(): LiveData<Status<Gender>>

    fun bindArguments(arguments: Bundle?)
}
