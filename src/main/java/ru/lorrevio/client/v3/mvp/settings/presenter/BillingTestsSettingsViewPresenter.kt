/*
 * Keeps the developer billing-test toggles in sync with the test cases stored in
 * AppSettingsGateway. At construction and on reset, loadTests builds one wrapper per TestCase
 * value and pushes the list to the view's model. onChangeRequest edits the stored list for a
 * single toggle and writes it back.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.IDeveloperSettingsViewModel
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IBillingTestsSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IBillingTestsSettingsView
import unnamed.Logger

class BillingTestsSettingsViewPresenter(
    view: IBillingTestsSettingsView,
    val appSettingsGateway: AppSettingsGateway
) : BaseLifecyclePresenter<IBillingTestsSettingsView>(view),
    IBillingTestsSettingsViewPresenter {

    /**
     * Read from the view before the init block runs, because Kotlin runs property initializers and
     * init blocks in source order; moving init above this line would leave it unset when loadTests
     * uses it.
     */
    private val settingsViewModel = view.viewModel

    init {
        loadTests()
    }

    override fun onChangeRequest(test: BaseOrderPaymentProvider.TestCase, enabled: Boolean) {
        // distinct collapses repeated entries first, so switching a case off removes it fully: a
        // stored [A, A, B] with A disabled becomes [A, B] and then [B].
        val currentTests = appSettingsGateway.testCases.distinct().toMutableList()
        Logger.debug(this, "Test before change: ${ currentTests.joinToString() }")

        when {
            enabled -> currentTests.add(test)
            currentTests.contains(test) -> currentTests.remove(test)
        }

        Logger.debug(this, "Test after change: ${ currentTests.joinToString() }")
        appSettingsGateway.setTestCases(currentTests)
    }


    private fun loadTests() {
        val testsInCache = appSettingsGateway.testCases

        val tests = arrayListOf<IDeveloperSettingsViewModel.BillingTestWrapper>()

        Logger.debug(this, "Make Billing Tests. Tests in local store: ${ testsInCache.joinToString() }")

        // Every enum value gets a row, in declaration order, enabled only if it is in the stored
        // list.
        for (test in BaseOrderPaymentProvider.TestCase.values()) {

            val item = IDeveloperSettingsViewModel.BillingTestWrapper(
                test,
                testsInCache.contains(test)
            )

            Logger.debug(item, "Add Test: ${ item.test } = ${ item.enabled }")
            tests.add(item)
        }

        settingsViewModel.setTests(tests)
    }

    override fun onResetRequest() {
        Logger.debug(this, "Reload request. Set NO_TESTS and reload...")
        // Clearing the store before reloading makes every rebuilt row come out disabled.
        appSettingsGateway.setTestCases(emptyList())
        loadTests()
    }

}
