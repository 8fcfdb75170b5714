/*
 * Shows a developer screen with one checkbox row that toggles a view-model property picked through
 * the fragment arguments. newInstance packs the title, the name, the description and the
 * property's ordinal into a Bundle, and onCreate unpacks them into the lateinit fields, so those
 * arguments must be present before the view is built. onViewCreated builds a one-row adapter whose
 * click asks the view model to toggle the property. The checkbox changes only when the observed
 * property value comes back through observeProperty and is written into the adapter's forced flag.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import ru.lorrevio.client.v3.mvp.settings.model.IDeveloperSettingsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FragmentDevSettingsSwitchOnBinding
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.SpaceItemDecorator
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.ISwitchOnSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IAdStatisticSettingsView

/**
 * Фрагмент для тестов.
 * Отображает в списке один переключатель, который переключает некоторое состояние.
 */
class DevSettingsFragmentSwitchOn : MvpSimpleFragment<ISwitchOnSettingsViewPresenter>(), IAdStatisticSettingsView {

    /**
     * Основной адаптер для списка настроек
     */
    private var adapter: TestViewAdapter? = null
    /**
     * Binding на разметку
     */
    private var binding: FragmentDevSettingsSwitchOnBinding? = null

    /**
     * Наименование настройки, отображаемое на экране
     */
    private lateinit var name: String
    /**
     * Описание настройки, отображаемое на экране
     */
    private lateinit var description: String
    /**
     * Заголовок тулбара, отображаемое на экране
     */
    private lateinit var screenTitle: String

    /**
     * Returns the title read in handleArguments, so it needs onCreate to have run first.
     */
    override fun getTitle(): String = screenTitle
    /**
     * Свойство, которое переключает настройка
     */
    private lateinit var property: IDeveloperSettingsViewModel.PROPERTY
    /**
     * Вью модель - интерфейс взаимодействия с настройками.
     * Поле ленивое.
     */
    private val viewModel: DeveloperSettingsViewModel by lazy {
        // Resolved on first use, which is either the observeProperty call or a click on the row.
        extractViewModel(DeveloperSettingsViewModel::class.java, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the exception is only logged, and screenTitle, name, description and
        // property stay unassigned.
        arguments?.let { handleArguments(it) }
            ?: logException(IllegalStateException("Arguments unavailable"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDevSettingsSwitchOnBinding.inflate(inflater, container, false).also {
        // Kept so that onViewCreated can set up the list; it is cleared again in onDestroyView.
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment does not keep the destroyed view hierarchy reachable
        // through the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        val inflater = layoutInflater
        // A new adapter is built for each view, using the name and description read from the
        // arguments.
        adapter = TestViewAdapter(
            inflater,
            name,
            description,
            object : ChangeListener{
            override fun onChanged() {
                // Only requests the toggle; the checkbox redraws when the new value arrives in
                // observeProperty.
                viewModel.toggleProperty(property)
            }
        })
        // The dimension comes back in pixels and toInt truncates it, so 12.7 becomes 12.
        val itemGap = resources.getDimension(R.dimen.universal_showcase_products_gap).toInt()
        binding?.run {
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            list.addItemDecoration(SpaceItemDecorator(itemGap, LinearLayoutManager.VERTICAL))
            list.adapter = adapter
        }
        observeProperty()
    }

    private fun observeProperty() {
        // If isPropertyEnabled returns null, nothing is observed and the row keeps the adapter's
        // default unchecked state.
        viewModel.isPropertyEnabled(property)?.observe(asLifecycle()) {
            logTrace("On ViewModel property $property changed: $it")
            // Assigning the same value again is ignored by the forced setter, so only real changes
            // redraw the row.
            adapter?.forced = it
        }
    }

    interface ChangeListener {
        fun onChanged()
    }

    /**
     * Holds exactly one row, a title and description with a checkbox icon whose state mirrors
     * forced.
     */
    private class TestViewAdapter(
        private val inflater: LayoutInflater,
        private val title: String,
        private val description: String,
        private val listener: ChangeListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            private const val TYPE_SETTING = 1
        }

        /**
         * The setter returns early on an equal value; any other value triggers
         * notifyItemChanged(0), which rebinds the only row.
         */
        var forced = false
            set(value) {
                if (field == value) return
                field = value
                notifyItemChanged(0)
            }

        /**
         * Every position reports TYPE_SETTING, so onCreateViewHolder inflates the setting layout
         * for it.
         */
        override fun getItemViewType(position: Int): Int {
            return TYPE_SETTING
        }

        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // With an item count of 1, position 0 is the only one ever bound.
            when (position) {
                0 -> {
                    logTrace("Bind forced ad value=$forced")
                    holder.itemView.run {
                        findViewById<TextView>(R.id.choice_name).text = title
                        findViewById<TextView>(R.id.choice_description).text = description
                        // A forced value of true shows ic_checkbox_on, and false shows
                        // ic_checkbox_off.
                        findViewById<ImageView>(R.id.choosen_indicator).setImageResource(
                            if (forced) {
                                R.drawable.ic_checkbox_on
                            } else {
                                R.drawable.ic_checkbox_off
                            }
                        )
                        // The listener is reset on each bind and covers the whole row; onItemClick
                        // ignores which view was clicked.
                        setOnClickListener(this@TestViewAdapter::onItemClick)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder = when (viewType) {
            TYPE_SETTING -> {
                object : RecyclerView.ViewHolder(
                    inflater.inflate(
                        R.layout.viewholder_editable_setting,
                        parent,
                        false
                    )
                ) {
                }
            }
            else -> {
                // Any other view type gets a bare empty View.
                object : RecyclerView.ViewHolder(View(inflater.context)) {
                }
            }
        }

        private fun onItemClick(view: View) {
            listener.onChanged()
        }
    }

    companion object {

        /**
         * Тег фрагмента
         */
        val TAG: String = DevSettingsFragmentSwitchOn::class.java.simpleName

        /**
         * Ключ для передачи заголовка на тулбаре в аргументах
         */
        private const val ARG_TITLE = "arg.title"

        /**
         * Ключ для передачи наименования настройки в аргументах
         */
        private const val ARG_NAME = "arg.name"

        /**
         * Ключ для передачи описания настройки в аргументах
         */
        private const val ARG_DESCRIPTION = "arg.desc"

        /**
         * Ключ для передачи свойства [property], которое управляет значением настройки
         */
        private const val ARG_PROPERTY = "arg.property"

        /**
         * Создание фрагмента работы с показами
         *
         * @param title заголовок тулбара
         * @param name наименование настройки
         * @param desc описание настройки
         * @param property свойство, которое управляет значением настройки
         * @return фрагмент
         */
        @JvmStatic
        fun newInstance(
            title: String,
            name: String,
            desc: String,
            property: IDeveloperSettingsViewModel.PROPERTY
        ) = DevSettingsFragmentSwitchOn().apply {
            // The property is stored as its ordinal, and handleArguments maps it back by index, so
            // both sides rely on the same entry order.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_NAME, name)
                putString(ARG_DESCRIPTION, desc)
                putInt(ARG_PROPERTY, property.ordinal)
            }
        }
    }

    /**
     * Обработка аргументов, переданных фабрикой [newInstance]
     */
    private fun handleArguments(bundle: Bundle) {
        // A missing string key gives an empty string instead of null.
        screenTitle = bundle.getString(ARG_TITLE, "")
        name = bundle.getString(ARG_NAME, "")
        description = bundle.getString(ARG_DESCRIPTION, "")
        // A missing ARG_PROPERTY reads as 0, which maps to the first entry.
        property = IDeveloperSettingsViewModel.PROPERTY
            .entries
            .toTypedArray()[bundle.getInt(ARG_PROPERTY)]
    }
}
