/*
 * Shows an SMS check of account access and builds an SmsCheckAccessPresenter from the base
 * fragment's code state, sid, info and satToken. On onSuccess the fragment records the result and
 * finishes its activity. If the view is destroyed without a success, every AuthLib callback is
 * told the check was cancelled. createArgs builds the starting arguments for this flow: an empty
 * sid, an Sms check info and a Waiting code state.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckFragment
import unnamed.CheckAccessPresenter
import unnamed.CheckAccessView
import unnamed.CheckInfo
import unnamed.CodeState

/**
 * Вью для верификации SMS-проверки доступа к аккаунту
 */
abstract class BaseSmsCheckAccessFragment : BaseCheckFragment<CheckAccessPresenter>(), CheckAccessView {
    /**
     * Set only in onSuccess. onDestroyView reads it to decide whether to report a cancellation.
     */
    private var successReceived = false

    /**
     * BaseCheckFragment impl
     */

    override fun createPresenter(savedInstanceState: Bundle?): CheckAccessPresenter = SmsCheckAccessPresenter(
        initialCodeState,
        savedInstanceState,
        sid,
        info,
        satToken
    )

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * base impl
     */

    override fun onDestroyView() {
        // Finishing the activity after a success also destroys this view, and the flag stops that
        // from counting as a cancellation.
        if (!successReceived) {
            AuthLib.forEachCallback { act ->
                act.onAccessCheckCancelled()
            }
        }
        super.onDestroyView()
    }

    /**
     * CheckAccessView impl
     */

    override fun onSuccess() {
        successReceived = true
        // If the fragment is already detached, activity is null and nothing is finished.
        activity?.finish()
    }

    companion object {
        /**
         * Возвращает аргументы для создания данного фрагмента
         */
        fun createArgs(satToken: String?, phoneMask: String?): Bundle {
            // A null phoneMask becomes an empty phone. satToken is passed both inside the Sms
            // check info and as its own argument.
            return BaseCheckFragment.createArgsBase(
                phone = phoneMask.orEmpty(),
                sid = "",
                checkState = CheckInfo.Sms("", false, satToken),
                codeState = CodeState.Waiting(),
                satToken = satToken
            )
        }
    }
}
