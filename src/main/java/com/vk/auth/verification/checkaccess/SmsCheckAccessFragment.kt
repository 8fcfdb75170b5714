/*
 * Runs the same SMS access check flow as the abstract variant, but the presenter is built without
 * a satToken, and the class has no createArgs. Leaving the view without onSuccess reports
 * onAccessCheckCancelled to every AuthLib callback, while a success sets the flag and finishes the
 * activity.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckFragment
import unnamed.CheckAccessPresenter
import unnamed.CheckAccessView

/**
 * Вью для верификации SMS-проверки доступа к аккаунту
 */
class SmsCheckAccessFragment : BaseCheckFragment<CheckAccessPresenter>(), CheckAccessView {
    private var successReceived = false

    /**
     * BaseCheckFragment impl
     */

    override fun createPresenter(savedInstanceState: Bundle?): CheckAccessPresenter = SmsCheckAccessPresenter(
        initialCodeState,
        savedInstanceState,
        sid,
        info
    )

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * base impl
     */

    override fun onDestroyView() {
        // The flag is false unless onSuccess ran first, so any other way of leaving counts as a
        // cancellation.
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
        activity?.finish()
    }
}
