/*
 * Shows a developer screen that lists billing payment test cases, each switched on or off,
 * followed by one block of explanatory text. Test wrappers flow from the view model's LiveData
 * through updateTests into the adapter, which replaces its whole list and redraws every row.
 * Tapping a row flips that wrapper's enabled flag in place, reports it through TestChangeListener
 * to the presenter's onChangeRequest, and redraws the row; the reset button goes to
 * onResetRequest. The binding and adapter exist only between onViewCreated and onDestroyView, and
 * observation follows the view lifecycle.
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
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.databinding.FragmentV3BillingTestsSettingsBinding
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.SpaceItemDecorator
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IBillingTestsSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IBillingTestsSettingsView

/**
 * Acts as both the MVP view for the presenter and the host of the RecyclerView; all user actions
 * are forwarded to the presenter rather than handled here.
 */
class BillingTestsSettingsFragment : MvpSimpleFragment<IBillingTestsSettingsViewPresenter>(), IBillingTestsSettingsView {

    companion object {

        /**
         * Derives the tag from the class's simple name, so every instance shares one tag.
         */
        fun getTag() = BillingTestsSettingsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): BillingTestsSettingsFragment {
            // Passes no arguments; the empty Bundle only ensures arguments is non-null.
            val args = Bundle()
            val fragment = BillingTestsSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; updateTests reads it with a safe
     * call, so any update outside that window is silently dropped.
     */
    private var adapter: TestViewAdapter? = null
    /**
     * Same lifetime as adapter; onCreateView sets it, and onDestroyView clears it.
     */
    private var binding: FragmentV3BillingTestsSettingsBinding? = null
    /**
     * Resolved lazily on first access, which in this class is observeTests during onViewCreated.
     */
    override val viewModel: DeveloperSettingsViewModel by lazy { createViewModel(this) }

    private fun observeTests() {
        // Uses viewLifecycleOwner, so this must run after the view exists; the observer is
        // detached automatically when the view is destroyed.
        viewModel.getBillingTestWrappers().observe(viewLifecycleOwner) { onTestsChanged(it) }
    }

    private fun onTestsChanged(tests: List<IDeveloperSettingsViewModel.BillingTestWrapper>) {
        updateTests(tests)
    }

    private fun onResetClicked(view: View) {
        // The clicked view is ignored; the reset logic lives in the presenter.
        presenter.onResetRequest()
    }

    /**
     * Always shows one row per wrapper plus one footer row at the end, so an empty list still
     * shows the footer.
     */
    class TestViewAdapter(private val inflater: LayoutInflater, private val listener: TestChangeListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            /**
             * Takes the adapter explicitly because this companion function has no access to an
             * adapter instance's members otherwise.
             */
            private fun onItemClicked(wrapper: IDeveloperSettingsViewModel.BillingTestWrapper, adapter: TestViewAdapter, position: Int, view: View) {
                // Mutates the wrapper object itself, which is the same reference the adapter
                // received in setItems, so the flag changes without any new list arriving.
                wrapper.enabled = !wrapper.enabled
                // Runs after the flip, so the listener sees the new enabled value.
                adapter.listener.onTestChanged(wrapper)
                // Redraws only this row so its checkbox image reflects the new state.
                adapter.notifyItemChanged(position)
            }

            /**
             * Serves as the predicate for setItems, which therefore removes every element.
             */
            private fun alwaysTrue(it: IDeveloperSettingsViewModel.BillingTestWrapper): Boolean {
                return true
            }
        }

        /**
         * Holds the rows shown before the footer; replaced only through setItems.
         */
        private val items = mutableListOf<IDeveloperSettingsViewModel.BillingTestWrapper>()

        // One extra row at the end holds the description footer
        override fun getItemCount(): Int = items.size + 1
        /**
         * The last position is the footer (type 1); all others are test rows (type 0). With 3
         * wrappers the count is 4, positions 0 to 2 are rows and position 3 is the footer.
         */
        override fun getItemViewType(position: Int): Int {
            if (position == itemCount - 1) {
                return 1
            }
            return 0
        }

        /**
         * Test cases without a branch here fall back to the generic title from the else branch.
         */
        fun getTitle(test: BaseOrderPaymentProvider.TestCase) = when (test) {
            BaseOrderPaymentProvider.TestCase.MARKET_UNAVAILABLE -> "Магазин Недоступен"
            BaseOrderPaymentProvider.TestCase.ORDER_PLACE_ERROR -> "Ошибка размещения заказа"
            BaseOrderPaymentProvider.TestCase.MARKET_DETAILS_ERROR -> "Ошибка загрузки витрины магазина"
            BaseOrderPaymentProvider.TestCase.PAYED_NOT_PROVIDED -> "Обрыв запроса на предоставление услуги"
            BaseOrderPaymentProvider.TestCase.PROVIDED_NOT_REPORTED -> "Обрыв ответа о предоставлении услуги"
            BaseOrderPaymentProvider.TestCase.NOT_CONSUMED -> "Ошибка погашения чека"
            BaseOrderPaymentProvider.TestCase.FORCE_CONSUME -> "Сброс инвентаря"
            BaseOrderPaymentProvider.TestCase.FORCE_ORDERS_DROP -> "Сброс базы заказов Сорбы"
            BaseOrderPaymentProvider.TestCase.MARKET_DISCONNECT -> "Отключение магазина"
            BaseOrderPaymentProvider.TestCase.COMPENSATED_NOT_REPORTED -> "Обрыв ответа о восстановлении заказа"
            BaseOrderPaymentProvider.TestCase.NOT_COMPENSATED -> "Обрыв запроса на восстановление заказа"
            else -> "Неизвестный"
        }

        /**
         * Follows the same cases as getTitle, with its own fallback text for unmatched values.
         */
        fun getDescription(test: BaseOrderPaymentProvider.TestCase) = when (test) {
            BaseOrderPaymentProvider.TestCase.MARKET_UNAVAILABLE -> "Имитируется недоступность Нативного Магазина."
            BaseOrderPaymentProvider.TestCase.ORDER_PLACE_ERROR -> "Имитируется ошибка выполнения запроса на размещение Заказа в Сорбе. Разрывается запрос к API placeOrder"
            BaseOrderPaymentProvider.TestCase.MARKET_DETAILS_ERROR -> "Имитируется ошибка запроса к Магазину для деталей продукта. Этот запрос осуществляется перед рендерингом витрины, для уточнения стоимости"
            BaseOrderPaymentProvider.TestCase.PAYED_NOT_PROVIDED -> "После успешной оплаты в Магазине имитируется обрыв связи, оплаченный заказ не уходит в Биллинг, запрос к API provide не выполняется"
            BaseOrderPaymentProvider.TestCase.PROVIDED_NOT_REPORTED -> "После успешного предоставления услуги, ответа от API метода provide, имитируется обрыв связи. Клиент не узнаёт о предоставлении услуги"
            BaseOrderPaymentProvider.TestCase.NOT_CONSUMED -> "После успешной оплаты и предоставления услуги Биллингом, оплаченный заказ не погашается в Магазине. Чек за заказ остаётся в Инвентаре"
            BaseOrderPaymentProvider.TestCase.FORCE_CONSUME -> "При загрузке витрины нативного Магазина все совершённые покупки из Инвентаря погашаются безусловно, без каких-либо запросов к Биллингу"
            BaseOrderPaymentProvider.TestCase.FORCE_ORDERS_DROP -> "Перед оплатой услуги в Магазине сбрасывается локальная база Сорба-Заказов (orderId). Все чеки этапа восстановления заказа отправятся в компенсацию – /requestPaymentOrCompensate"
            BaseOrderPaymentProvider.TestCase.MARKET_DISCONNECT -> "Имитируется разрыв связи с Магазином во время оплаты"
            BaseOrderPaymentProvider.TestCase.COMPENSATED_NOT_REPORTED -> "После каждой успешной компенсации и восстановления заказа имитируется обрыв связи. Клиент не узнаёт об успешной обработке заказа и чек остаётся в Инвентаре"
            BaseOrderPaymentProvider.TestCase.NOT_COMPENSATED -> "Имитация ошибки компенсации или восстановления: каждый запрос на компенсацию будет заканчиваться ошибкой, чек не будет уходить в Биллинг"
            else -> "Неизвестно"
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The footer binds only the fixed description text and returns early, so it never
            // reaches the items lookup, which would be out of range at that position.
            if (getItemViewType(position) == 1) {
                // The text is rebuilt on every bind of the footer row.
                StringBuffer().apply {
                    append("• Под Магазином подразумевается нативный магазин приложений – Google Play или AppGallery.\n\n")
                    append("• Биллинг – совокупность методов API, бэкенд Сорбы.\n\n")
                    append("• Заказ – уникальный orderId, формируется API Сорбы и выдаётся при каждой отдельной попытке отрисовать витрину услуги. Размещение заказа – связывание нового заказа с конкретной Услугой.\n\n")
                    append("• Чек – платёжная сущность нативного магазина. Формируется после успешной оплаты и хранится в инвентаре магазина до погашения клиентом.\n\n")
                    append("• Предоставление услуги – действие бэкенда в ответ на отправку клиентом чека оплаченного заказа. Пост в Фотолинейку, поднятие анкеты и т.д..\n\n")
                    append("• Восстановление заказа – процедура обработки непогашенных чеков инвентаря. Запускается каждый раз ПЕРЕД оплатой нового заказа.\n\n")
                    append("• В процессе восстановления для каждого чека инвентаря клиент ищет номер заказа в локальном хранилище и либо повторно пытается запросить оказание услуги, либо просит Биллинг выполнить компенсацию.\n\n")
                    append("• Чеки с заказами отправляются в Биллинг на повторный запрос предоставления услуги: POST billing/v2/requestPayment/\n\n")
                    append("• Чеки без заказов отправляются в Биллинг на компенсацию: POST billing/v2/requestPaymentOrCompensate/\n\n")
                    append("• База заказов стирается вместе с данными приложения или по запросу Теста с текущего экрана.\n\n")
                    append("• Инвентарь привязан к аккаунту магазина пользователя и не очищается неявно. Либо по запросу клиента (только как тест), либо в результате возврата денег по инициативе магазина.\n\n")
                    append("• Например, магазин Google Play возвращает пользователю деньги и удаляет чек, если клиент за три дня не погасил этот чек самостоятельно.\n\n")
                    append("• Клиент гасит только те чеки, которые успешно доставил в Биллинг в requestPayment или requestPaymentOrCompensate.\n\n")
                    append("• Успешной доставкой считается запрос к API со статусом ответа 200+ или ответы с известными ошибками (order_was_already_paid / purchased_and_completed). Ответы со статусом 500 или с неизвестными типами ошибок считаются неудачной попыткой доставки, такие чеки остаются в Инвентаре.\n\n")
                    append("+++ Как тестировать +++\n\n")
                    append("• Компенсацию. Установить два теста: 1. Обрыв связи после оплаты. 2. Сброс базы заказов.\nТаким образом каждый оплаченный заказ будет оставаться в инвентаре. При следующей попытке оплаты будет отправлен на компенсацию т.к. его заказ будет утерян. \n\n")
                    append("• Восстановление заказа. Установить один тест: 1. Обрыв связи после оплаты. Таким образом при повторной попытке оплаты клиент будет находить и чек и заказ. Оба будут уходить в повторное предоставление услуги. \n\n")
                    append("• Погашение чека успешного заказа. Установить один тест: 1. Ошибка погашения чека. Заказ будет оплачен, услуга предоставлена, но в Инвентаре повиснет чек, что блокирует повторную оплату такого продукта. При следующей попытке оплаты нового заказа Клиент должен будет обнаружить чек, его заказ и отправить в Биллинг на восстановление. Биллинг должен адекватно ответить и позволить клиенту его погасить. \n\n")
                    append("• Погашение чека потеряннеого заказа. Установить два теста: 1. Ошибка погашения чека. 2. Сброс базы заказов. Аналогично предыдущему тесту, но Биллинг должен позволить погасить чек с неизвестным заказом, пришедший в компенсацию. \n\n")
                    append("• Прочие комбинации тестов заведены для разработчиков – ими регрессятся разные нюансы логик работы новых витрин и более редкие, пользовательские кейсы. \n\n")
                }.toString().let {
                    holder.itemView.findViewById<TextView>(R.id.description)
                        .apply { text = it }
                }
                return
            }
            // Safe only for non-footer positions, which are always less than items.size.
            val item = items[position]
            // Stores the wrapper on the view so it can be found from the view itself.
            holder.itemView.tag = item
            holder.itemView.findViewById<TextView>(R.id.choice_name)
                .apply { text = getTitle(item.test) }
            holder.itemView.findViewById<TextView>(R.id.choice_description)
                .apply { text = getDescription(item.test) }
            // The indicator image is set in both branches, so a recycled view never keeps the
            // previous item's state.
            if (item.enabled) {
                holder.itemView.findViewById<ImageView>(R.id.choosen_indicator)
                    .apply { setImageResource(R.drawable.ic_checkbox_on) }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.choosen_indicator)
                    .apply { setImageResource(R.drawable.ic_checkbox_off) }
            }

            // The listener is reassigned on every bind, so a recycled view always acts on the item
            // and position of its latest bind.
            holder.itemView.setOnClickListener {
                onItemClicked(item, this, position, it)
            }
        }

        /**
         * Any viewType other than 0 produces the footer layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                // Uses an anonymous ViewHolder with no fields; binding looks views up by id each
                // time.
                return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_editable_setting, parent, false)) {}
            }
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_billing_test_description, parent, false)) {}
        }

        /**
         * Does not notify the RecyclerView; the caller must call a notify method afterwards, as
         * updateTests does.
         */
        fun setItems(newItems: List<IDeveloperSettingsViewModel.BillingTestWrapper>) {
            // Clears the list before adding, so repeated calls replace rather than append.
            items.removeAll {
                alwaysTrue(it)
            }
            // Copies the references, not the wrappers, so later toggles change the same objects
            // the observer delivered.
            items.addAll(newItems)
        }
    }

    /**
     * Lets the adapter report toggles without depending on the fragment or presenter.
     */
    interface TestChangeListener {
        fun onTestChanged(test: IDeveloperSettingsViewModel.BillingTestWrapper)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentV3BillingTestsSettingsBinding.inflate(inflater, container, false)
        // Non-null here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the adapter lets the view hierarchy be released while the
        // fragment instance lives on.
        binding?.list?.adapter = null
        adapter = null
        binding = null
    }

    /**
     * Builds the list only when the binding exists, then starts observing last so the adapter is
     * in place before the first update arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        binding?.apply {
            // Function reference; onResetClicked receives the clicked view but does not use it.
            resetButton.setOnClickListener(::onResetClicked)
            adapter = TestViewAdapter(LayoutInflater.from(context), object : TestChangeListener {
                override fun onTestChanged(test: IDeveloperSettingsViewModel.BillingTestWrapper) {
                    // Sends the wrapper's already-flipped enabled value together with its test
                    // case.
                    presenter.onChangeRequest(test.test, test.enabled)
                }
            })
            // The dimension in pixels is truncated to an Int; for example 16.7 becomes 16.
            val margin = resources.getDimension(R.dimen.cascade_profile_side_padding).toInt()

            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            list.addItemDecoration(SpaceItemDecorator(margin, 1))
            // Attaches the adapter created above; until observeTests delivers data it shows only
            // the footer.
            list.adapter = adapter

            // Must stay after the adapter is assigned, or early updates would reach a null adapter
            // and be lost.
            observeTests()
        }
    }

    /**
     * Supplies the title text shown by the common fragment base, taken from a string resource.
     */
    override fun getTitle(): String = getString(R.string.settings_billing_tests)

    /**
     * Called only from the lazy viewModel initializer.
     */
    private fun createViewModel(fragment: BillingTestsSettingsFragment) =
        fragment.extractViewModel(DeveloperSettingsViewModel::class.java, false)

    /**
     * Replaces all rows and redraws the whole list, footer included, because setItems itself does
     * not notify.
     */
    fun updateTests(tests: List<IDeveloperSettingsViewModel.BillingTestWrapper>) {
        adapter?.setItems(tests)
        adapter?.notifyDataSetChanged()
    }
}
