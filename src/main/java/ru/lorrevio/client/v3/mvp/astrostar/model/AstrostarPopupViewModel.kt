/*
 * Drives a promo popup that offers either a compatibility horoscope for another user or a personal
 * one. initFromArguments reads the user id from the Bundle and picks which promo to request from
 * HoroscopeController, and the callback results are pushed into the LiveData fields the screen
 * observes. submitOrder reuses the same userId to choose between the compatibility and personal
 * order requests, then publishes the returned URL through orderUrlEvent. initFromArguments has to
 * run first, otherwise userId stays -1 and every order takes the personal path.
 */
package ru.lorrevio.client.v3.mvp.astrostar.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import java.util.Date
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget
import ru.lorrevio.client.model.api.IHoroscopeRecipient
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.HoroscopeController
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

class AstrostarPopupViewModel @Inject constructor(
        val horoscopeController: HoroscopeController
) : BaseViewModel(), IAstrostarPopupViewModel {

    /**
     * Holds the Bundle extension property so it is visible only inside with(BundleOptions), as
     * used in initFromArguments.
     */
    object BundleOptions {
        var Bundle.userId: Long? by BundleExtra.Long()
    }

    /**
     * -1 means no other user; the branches below treat only values above zero as a compatibility
     * request.
     */
    override var userId: Long = -1
        private set
    override val statusLiveData: MutableLiveData<Status<IHoroscopeRecipient>> = MutableLiveData()
    override val orderUrlEvent: EventLiveData<String> = EventLiveData()
    override val recipientLiveData: MutableLiveData<IHoroscopeRecipient> = MutableLiveData()
    override val targetLiveData: MutableLiveData<ICompatibleHoroscopeTarget> = MutableLiveData()
    override val previewTextLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Загрузка данных для совместимости
     */
    fun loadCompatiblePromo() {
        // LOADING is posted, but the callbacks assign value directly, which LiveData permits only
        // on the main thread, so the controller must call back there.
        statusLiveData.postValue(Status(LoadingState.LOADING))
        horoscopeController.requestCompatiblePromo(userId, object : Callbacks.CompatiblePromoCallback {

            // The nullable results are stored unchanged, so observers may receive null for any of
            // them.
            override fun onCompatiblePromoLoaded(horoscopeRecipient: IHoroscopeRecipient?, target: ICompatibleHoroscopeTarget?, previewText: String?) {
                statusLiveData.value = Status(LoadingState.SUCCESS)
                recipientLiveData.value = horoscopeRecipient
                targetLiveData.value = target
                previewTextLiveData.value = previewText
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                statusLiveData.value = Status(LoadingState.ERROR)
            }

        })
    }

    /**
     * Загрузка данных для личного гороскопа
     */
    fun loadPersonalPromo() {
        statusLiveData.postValue(Status(LoadingState.LOADING))
        horoscopeController.requestPersonalPromo(object : Callbacks.PersonalPromoCallback {

            // Only the recipient is published here; the target and preview LiveData keep their
            // previous contents.
            override fun onPersonalPromoLoaded(horoscopeRecipient: IHoroscopeRecipient, previewText: String?) {
                statusLiveData.value = Status(LoadingState.SUCCESS)
                recipientLiveData.value = horoscopeRecipient
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                statusLiveData.value = Status(LoadingState.ERROR)
            }

        })
    }

    override fun initFromArguments(arguments: Bundle?) {
        // For example, null arguments or a missing key give -1, and an id of 0 also loads the
        // personal promo because the test is strictly greater than zero.
        userId = with(BundleOptions) { arguments?.userId ?: -1 }

        if (userId > 0) {
            loadCompatiblePromo()
        } else {
            loadPersonalPromo()
        }
    }

    override fun submitOrder(email: String, name: String, birth: Date) {
        if (userId > 0) {
            horoscopeController.requestCompatibilityOrder(userId, email, name, birth, object: Callbacks.OrderCallback {

                override fun onOrderCreated(url: String?) {
                    // A null URL emits nothing, so the view hears back only when an order returns
                    // an address.
                    url?.let {
                        orderUrlEvent.setValue(it)
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // ignore
                }

            })
        } else {
            horoscopeController.requestPersonalOrder(email, name, birth, object: Callbacks.OrderCallback {

                override fun onOrderCreated(url: String?) {
                    url?.let {
                        orderUrlEvent.setValue(it)
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // ignore
                }

            })
        }
    }

}
