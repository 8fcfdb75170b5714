/*
 * Shows developer settings in a vertical list and lets the user pick a variant for each one. The
 * adapter is built in onCreate from the injected settings gateway and a click handler. A row click
 * opens a single-choice dialog over that setting's variants, and a pick writes the variant through
 * the gateway, refreshes that row and closes the dialog. The nested Route builds this screen with
 * no arguments.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.lorrevio.client.databinding.FragmentDeveloperSettingsUniversalBinding
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

/**
 * Универсальный экран для взаимодействия с переключаемыми в режиме разработчика фичами
 *
 * см. также [DeveloperSetting]
 */
class DeveloperSettingsUniversalFragment : MvpFragment() {

    private var binding: FragmentDeveloperSettingsUniversalBinding? = null

    @Inject
    lateinit var appSettingsGateway: IAppSettingsGateway

    /**
     * Created once in onCreate and reused by every view the fragment inflates later.
     */
    lateinit var adapter: DeveloperSettingsUniversalAdapter

    override fun attachPresenter() = Unit

    override fun releaseResources() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads appSettingsGateway, so injection must already have set it, because reading an
        // unset lateinit throws.
        adapter = DeveloperSettingsUniversalAdapter(appSettingsGateway, ::onSettingClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeveloperSettingsUniversalBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.settingsList.adapter = adapter
            it.settingsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            initToolbar(view)
        }
    }

    /**
     * Labels and indices come from the same variantsGroup.values list, so a dialog position maps
     * back to the same variant. If choosenVariant is not in the list, indexOf gives -1 and the
     * dialog opens with nothing checked.
     */
    private fun onSettingClick(setting: DeveloperSetting, choosenVariant: DeveloperSettingVariant) {
        val variantsList = setting.variantsGroup.values
        // Получаем лейблы для диалога
        val variantLabels = variantsList.map { it.title }.toTypedArray()
        val selectedOption = variantsList.indexOf(choosenVariant)
        AlertDialog.Builder(requireContext())
            .setTitle(setting.title)
            .setSingleChoiceItems(variantLabels, selectedOption) { dialog, which ->
                onVariantChosen(setting, dialog, which)
            }
            .setCancelable(true)
            .show()
    }

    private fun onVariantChosen(setting: DeveloperSetting, dialog: DialogInterface, which: Int) {
        // which is the tapped index in the label array, so tapping the second label gives
        // values[1].
        val newVariant = setting.variantsGroup.values[which]
        appSettingsGateway.setDeveloperSetting(setting, newVariant)
        adapter.notifySettingChanged(setting)
        dialog.dismiss()
    }

    class Route : FragmentRoute() {
        override val arguments: Nothing? get() {
            return null
        }

        override fun createFragment(): DeveloperSettingsUniversalFragment {
            return DeveloperSettingsUniversalFragment()
        }
    }
}
