/*
 * Builds a passport presenter that installs a fresh VkPassportModel and hands it to a sat
 * authenticator delegate. startAuthentication runs the current passport data through that
 * delegate. Every subscription started this way joins one disposable group, which is released when
 * the presenter is destroyed.
 */
package com.vk.auth.passport

import com.vk.auth.satauth.VkSatAuthenticatorDelegate
import unnamed.DisposableGroup
import unnamed.OpenerCallback
import unnamed.PassportRouter
import unnamed.PassportView
import unnamed.SatAuthHandler
import unnamed.SatAuthRouter
import unnamed.SatAuthView
import unnamed.VkPassportModel

internal class VkPassportPresenter<V : PassportView, R>(
    override val view: V,
    override val router: R
) : VkBasePassportPresenter<V, R>(view, router) where V : SatAuthView,
                                                     R : PassportRouter,
                                                     R : SatAuthRouter {

    private val authenticatorDelegate: VkSatAuthenticatorDelegate
    private val disposables = DisposableGroup()


    init {
        // The model must be installed first, because the next line casts currentModel() to
        // VkPassportModel and gives that same instance to the delegate.
        updateModel(VkPassportModel())
        // A successful authentication is forwarded to the base presenter's onSuccess.
        authenticatorDelegate = VkSatAuthenticatorDelegate(view, router, currentModel() as VkPassportModel) { onSuccess(it) }
    }

    internal fun setOpenerCallback(openerCallback: OpenerCallback) {
        // The opener callback is not used by this presenter.
    }

    override fun startAuthentication() {
        // Without passport data, nothing is started.
        val data = currentPassportData() ?: return
        authenticatorDelegate.authenticate(data, SatAuthHandler(router, null, authSource()), disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after super.onDestroy, ending any authentication still running through the
        // delegate.
        disposables.dispose()
    }
}
