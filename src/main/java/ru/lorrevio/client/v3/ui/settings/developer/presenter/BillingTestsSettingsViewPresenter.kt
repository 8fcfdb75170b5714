/*
 * Keeps a developer screen's billing test toggles in step with the test cases stored through the
 * settings gateway. On construction it builds one wrapper per TestCase value, marks each enabled
 * if the stored list contains it, and hands the list to the view's model. A change request reads
 * the stored list, adds or removes one case and writes it back, without rebuilding the view model.
 * A reset stores an empty list and rebuilds every row as disabled.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import javax.inject.Inject
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import ru.lorrevio.client.v3.mvp.settings.model.IDeveloperSettingsViewModel.BillingTestWrapper
import ru.lorrevio.client.v3.ui.settings.developer.view.IBillingTestsSettingsView

class BillingTestsSettingsViewPresenter @Inject constructor(
    view: IBillingTestsSettingsView,
    val appSettingsGateway: IAppSettingsGateway
) : BaseLifecyclePresenter<IBillingTestsSettingsView>(view), IBillingTestsSettingsViewPresenter {

    /**
     * Read once when the presenter is built, so a later replacement of the view's model is not
     * seen here.
     */
    private val viewModel: DeveloperSettingsViewModel
            = view.viewModel

    /**
     * Runs after viewModel is assigned because it is declared below it; moving this block above
     * that property would call setTests before viewModel is set.
     */
    init {
        reloadFromLocalStore()
    }

    private fun reloadFromLocalStore() {
        val localTestCases = appSettingsGateway.testCases
        val testCasesVms = mutableListOf<BillingTestWrapper>()
        logTrace(this, "Make Billing Tests. Tests in local store: ${localTestCases.joinToString()}")
        // Every known test case gets a row, enabled only if it is saved; saved entries not in
        // values() get no row.
        BaseOrderPaymentProvider.TestCase.values().forEach {
            // For example, if the store holds only the second value, that row is enabled and all
            // the others are disabled.
            val testVm = BillingTestWrapper(it, localTestCases.contains(it))
            logTrace(testVm, "Add Test: ${testVm.test} = ${testVm.enabled}")
            testCasesVms.add(testVm)
        }
        viewModel.setTests(testCasesVms)
    }

    override fun onChangeRequest(test: BaseOrderPaymentProvider.TestCase, newValue: Boolean) {
        // Nulls from the gateway are dropped here, so the list written back never holds them.
        val localTestCases = appSettingsGateway.testCases.filterNotNull().toMutableList()
        logTrace(this, "Test before change: ${localTestCases.joinToString()}")
        if(newValue)
            localTestCases.add(test)
        else if(localTestCases.contains(test))
            localTestCases.remove(test)
        logTrace(this, "Test after change: ${localTestCases.joinToString()}")
        // Only the store changes; the rows keep whatever state the view already shows.
        appSettingsGateway.setTestCases(localTestCases)
    }

    override fun onResetRequest() {
        logTrace(this, "Reload request. Set NO_TESTS and reload...")
        // Clearing first means the reload that follows finds no saved cases, so every row comes
        // back disabled.
        appSettingsGateway.setTestCases(emptyList())
        reloadFromLocalStore()
    }
}
