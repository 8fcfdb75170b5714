/*
 * Lists locale diagnostics for the device as rows of text. For each configured locale it shows the
 * locale as it is, without extensions, and after a round trip through ICU ULocale, followed by
 * every locale ICU reports. Each row becomes a new styled text view appended to infoContainer.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import android.content.res.Resources
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import java.util.Locale

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentDeveloperDeviceInfoBinding
import ru.lorrevio.client.v2.view.describeLocale
import ru.lorrevio.client.v3.ui.common.MvpFragment

class DeveloperDeviceInfoFragment : MvpFragment() {

    private var binding: FragmentDeveloperDeviceInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDeveloperDeviceInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that addInfoRow stops adding rows once the view is going away.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        showDeviceInfo()
    }

    private fun showDeviceInfo() {
        val locales = resources.deviceLocales()
        val defaultLocale = Locale.getDefault()
        addInfoRow("Дефолтная локаль устройства", defaultLocale.describeLocale())
        // Each locale has its own try block, so a failure adds an error row and the loop goes on;
        // rows already added for that locale stay on screen.
        locales.forEachIndexed { i, it ->
            try {
                val noExt = it.stripExtensions()
                addInfoRow("Локаль устройства для ICU ($i)", it.describeLocale())
                addInfoRow("Локаль устройства для ICU ($i) noExt", noExt.describeLocale())
                // Setting the round-tripped result beside the plain description shows what ICU
                // conversion changes in each locale.
                addInfoRow("Локаль ICU ($i) noExt", ULocale.forLocale(noExt).toLocale().describeLocale())
                addInfoRow("Локаль ICU ($i)", ULocale.forLocale(it).toLocale().describeLocale())
            } catch (e: Throwable) {
                addInfoRow("Локаль ICU ($i)", "ошибка при получении: $e")
            }
        }
        // All available ICU locales are joined into one comma-separated row.
        val icuLocales = ULocale.getAvailableLocales().joinToString()
        addInfoRow("Все локали ULocale", icuLocales)
    }

    private fun addInfoRow(name: String, info: String) {
        // When binding is null, the row is dropped without notice.
        binding?.infoContainer?.run {
            AppCompatTextView(requireContext()).apply {
                TextViewCompat.setTextAppearance(this, R.style.Universal_Text_Content_Normal)
                text = "$name: $info"
                addView(this)
            }
        }
    }

    private fun Resources.deviceLocales(): List<Locale> {
        val locales = configuration.locales
        // The configuration's locale list is read by index, from 0 to size − 1, and kept in the
        // configured order.
        return (0 until locales.size()).map { locales.get(it) }
    }

    companion object {

        /**
         * Создание фрагмента с информацией об устройстве
         *
         * @return фрагмент
         */
        fun newInstance() = DeveloperDeviceInfoFragment()
    }
}
