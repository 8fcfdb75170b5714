/*
 * Holds the state of a multi-step payment screen: the offered payment types, the form of the
 * chosen type, the current step number and a stream of payment results. Callers record the order
 * with saveParams and then build the type list with setPaymentTypes. That list turns API entries
 * into PaymentTypeImpl objects whose forms start as loading (web), loaded native or loaded empty.
 * selectType publishes the chosen type's form, and updateForm later swaps in a fetched web form,
 * republishing it only for the selected type. The notify methods pack the saved order data and the
 * selected type's id into a ResultImpl, and postResult drops a result equal to the current one.
 */
package ru.lorrevio.client.v3.mvp.sales.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.products.payment.IPaymentForm
import ru.lorrevio.client.core_module.products.payment.IPaymentTypeList
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.Issue
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.PaymentResult

class AdvancedPaymentViewModel @Inject constructor() : BaseViewModel(), IAdvancedPaymentViewModel {

    /**
     * Holds 1, 2 or 3 as set by the showXStep methods, or null after reset.
     */
    private val step = MutableLiveData<Int>()
    private val typesShowcase = MutableLiveData<IAdvancedPaymentViewModel.ITypesShowcase>()
    private val remoteForm = MutableLiveData<IAdvancedPaymentViewModel.IViewRemoteForm>()
    private val results = EventLiveData<PaymentResult>()
    /**
     * Set by selectType and by setPaymentTypes for an entry that arrives chosen; the notify
     * methods read its id. reset does not clear it.
     */
    var selectedType: IAdvancedPaymentViewModel.IViewPaymentType? = null

    override fun getRemoteForm(): LiveData<IAdvancedPaymentViewModel.IViewRemoteForm>  = remoteForm

    override val paymentResultLiveData: EventLiveData<PaymentResult> get() = results

    override fun getStep(): LiveData<Int> = step

    override fun getTypesShowcase(): LiveData<IAdvancedPaymentViewModel.ITypesShowcase> = typesShowcase

    /**
     * Both stay empty strings until saveParams runs, and every ResultImpl carries orderId as it is
     * at notify time.
     */
    override var orderId: String = ""
    override var serviceId: String = ""
    /**
     * Sent as amount in every result; it defaults to 1 if saveParams was never called.
     */
    private var productVolume: Long = 1L
    private var renewable: Boolean = false

    override fun getProductVolume() = productVolume
    override fun isRenewable(): Boolean = renewable
    /**
     * Null until setPaymentTypes has run, after reset, or when the list is empty; otherwise the
     * last selected type or the first one.
     */
    override fun getDefaultPaymentType(): IAdvancedPaymentViewModel.IViewPaymentType? = typesShowcase.value?.takeIf { it.types.isNotEmpty() }?.getSelectedType()

    /**
     * Matching is exact and case-sensitive, so any other spelling is logged and becomes
     * UNSUPPORTED, which setPaymentTypes then drops.
     */
    fun toPaymentTypeEnum(type: String): IAdvancedPaymentViewModel.IViewPaymentType.Type = when (type) {
        "HuaweiStore" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.APP_GALLERY
        "SbpNspk" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.SBP
        "MobileId" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.MOBILE_ID
        "Erip" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.ERIP
        "BankCards" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.BANK_CARD
        "GooglePlay" -> IAdvancedPaymentViewModel.IViewPaymentType.Type.GOOGLE_PLAY
        else -> {
            logUnsupportedType("Ignore PaymentType=$type from API")
            IAdvancedPaymentViewModel.IViewPaymentType.Type.UNSUPPORTED
        }
    }

    /**
     * MOBILE_ID never needs a web form whatever its native flag; every other type needs one
     * exactly when it is not native. For example, a non-native BANK_CARD gives true, while a
     * non-native MOBILE_ID gives false and setPaymentTypes marks its form empty instead.
     */
    fun isWebFormRequired(paymentType: IAdvancedPaymentViewModel.IViewPaymentType) = when(paymentType.type) {
        IAdvancedPaymentViewModel.IViewPaymentType.Type.MOBILE_ID -> false
        else -> !paymentType.native
    }

    fun postResult(result: ResultImpl) {
        // The != goes through ResultImpl.equals, so a second identical notification (same outcome,
        // order, type, amount and issue) is not re-sent, while a change in any field replaces the
        // value.
        if (results.value != result) { // don't post the same result
            results.setValueNow(result)
        }
    }

    fun notifyCancelled() {
        logBilling("Notify cancel by user.")
        // Falls back to "unknown" when no type has been selected yet; the other notify methods
        // build their results the same way and differ only in successful and issue.
        val typeId = selectedType?.id ?: "unknown"
        postResult(ResultImpl(
                successful = false,
                orderId = orderId,
                paymentType = typeId,
                amount = productVolume,
                issue = Issue.CANCELLED_BY_USER
        ))
    }

    fun notifyError(issue: Issue) {
        logBilling("Notify error. Issue: $issue")
        val typeId = selectedType?.id ?: "unknown"
        postResult(ResultImpl(
                successful = false,
                orderId = orderId,
                paymentType = typeId,
                amount = productVolume,
                issue = issue
        ))
    }

    fun notifySuccess() {
        logBilling("Notify complete. Success!")
        val typeId = selectedType?.id ?: "unknown"
        postResult(ResultImpl(
                successful = true,
                orderId = orderId,
                paymentType = typeId,
                amount = productVolume,
                issue = Issue.NO_ISSUE
        ))
    }

    /**
     * A pending purchase counts as not completed; the url travels inside Issue.PendingPayment for
     * the observer to use.
     */
    fun notifyPendingPurchase(url: String) {
        logBilling("Notify pending purchase for order ${orderId}")
        val typeId = selectedType?.id ?: "unknown"
        postResult(ResultImpl(
                successful = false,
                orderId = orderId,
                paymentType = typeId,
                amount = productVolume,
                issue = Issue.PendingPayment(url)
        ))
    }

    fun showFirstStep() {
        // Each step setter assigns through value, so it must run on the main thread, as LiveData
        // requires for setValue.
        step.value = 1
    }

    fun showSecondStep() {
        step.value = 2
    }

    fun showThirdStep() {
        step.value = 3
    }

    // True when the type with this id already has a loaded form
    fun isFormLoaded(typeID: String): Boolean {
        // findLast means that if several types share an id, the last one decides; a showcase entry
        // that is not a PaymentTypeImpl yields false.
        val type = typesShowcase.value?.types?.findLast { it.id == typeID }
        return (type as? PaymentTypeImpl)?.getRemoteForm()?.status == IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADED
    }

    /**
     * Only the three LiveData values are cleared; orderId, serviceId, productVolume, renewable and
     * selectedType keep their values until saveParams, setPaymentTypes or selectType change them.
     */
    override fun reset() {
        logBilling("Reset ViewModel state")
        remoteForm.value = null
        step.value = null
        typesShowcase.value = null
    }

    fun selectType(selectedType: IAdvancedPaymentViewModel.IViewPaymentType) {
        val current = typesShowcase.value
        // Does nothing unless the showcase is a PaymentTypesShowcaseImpl. Matching is by enum
        // type, not id, so if two entries share a type both become selected, and the later one's
        // form and reference win.
        if (current is PaymentTypesShowcaseImpl) {
            for (type in current.types) {
                if (type.type == selectedType.type) {
                    logBilling("Choose $type")
                    type.selected = true
                    // This can be a LOADING form from startLoading; updateForm republishes it once
                    // the web form arrives.
                    remoteForm.value = type.getRemoteForm()
                    this.selectedType = type
                } else {
                    logBilling("Cancel $type")
                    type.selected = false
                }
            }
        }
    }

    fun updateForm(form: IPaymentForm, typeID: String) {
        logBilling("Update form request for '$typeID'")
        // An unknown id, or no showcase, makes the whole call a no-op apart from the log line.
        val typeSafe = typesShowcase.value?.types?.findLast { it.id == typeID }
        if (typeSafe is PaymentTypeImpl) {
            typeSafe.applyWebForm(form)
            // Forms for types that are not selected are stored silently and reach remoteForm only
            // when selectType picks that type.
            if (typeSafe.selected) {
                logBilling("Dispatch this new form, because it's selected now")
                remoteForm.value = typeSafe.getRemoteForm()
            }
        }
    }

    /**
     * A null productNativePrice means native prices are unavailable, so every native type is
     * dropped rather than shown without a price.
     */
    fun setPaymentTypes(types: IPaymentTypeList, productNativePrice: String?) {
        val viewTypes = mutableListOf<PaymentTypeImpl>()

        for (type in types.getPaymentTypes()) {
            val viewType = PaymentTypeImpl(
                    id = type.getType(),
                    type = toPaymentTypeEnum(type.getType()),
                    nativeFlag = type.getNative(),
                    name = type.getDescription(),
                    productName = type.getTariffDescription(),
                    price = type.getPrice().toString(),
                    currency = type.getCurrency(),
                    _selected = type.getChoosen(),
                    productId = type.getProductId()
            )

            // Filter not supported types
            if (viewType.type == IAdvancedPaymentViewModel.IViewPaymentType.Type.UNSUPPORTED) {
                continue
            }

            // Skip not supported native types
            if (viewType.native && (productNativePrice == null)) {
                continue
            }

            // Save this type
            if (isWebFormRequired(viewType)) {
                // Every web type is 'loading' at start.
                viewType.startLoading()
            } else {
                if (viewType.native) {
                    // Native form can be obtained instantly. Update price first.
                    if (productNativePrice != null) {
                        viewType.applyNativeForm(productNativePrice)
                    }
                } else {
                    // There is no form for this type at all, so let's mark it as 'loaded' empty form.
                    viewType.markEmpty()
                }
            }
            viewTypes.add(viewType)

            // Remember selected type
            if (viewType.selected) {
                selectedType = viewType
            }
        }

        // Log cases of not supported types
        when (val filteredCount = types.getPaymentTypes().size - viewTypes.size) {
            0 -> logBilling("All types supported")
            else -> logBilling("$filteredCount types ignored")
        }

        // Update list of viewTypes
        typesShowcase.value = PaymentTypesShowcaseImpl(viewTypes)
    }

    /**
     * Should run before any notify call, since the results copy these fields at the moment they
     * are built.
     */
    override fun saveParams(orderId: String, serviceId: String, productVolume: Long, renewable: Boolean) {
        this.orderId = orderId
        this.serviceId = serviceId
        this.productVolume = productVolume
        this.renewable = renewable
        logBilling("Save Params of AdvancedPayment for '$serviceId' (#$orderId) [$productVolume]. Renewable=$renewable")
    }

    private fun logBilling(message: String) =
            logTraceGroup("Billing", message)

    /**
     * Writes to the same "Billing" group as logBilling, so unsupported-type notices appear
     * alongside the other billing logs.
     */
    private fun logUnsupportedType(message: String) =
            logTraceGroup("Billing", message)

    class PaymentTypesShowcaseImpl(override val types: List<PaymentTypeImpl>): IAdvancedPaymentViewModel.ITypesShowcase {

        override fun getSelectedType(): IAdvancedPaymentViewModel.IViewPaymentType {
            // If nothing is selected, this falls back to the first type, and an empty list makes
            // types[0] throw. getDefaultPaymentType returns null for an empty list instead of
            // calling this.
            return types.findLast { it.selected } ?: types[0]
        }
    }

    /**
     * Each instance owns one remoteForm, replaced whole by markEmpty, startLoading,
     * applyNativeForm or applyWebForm; each of these returns the new RemoteFormImpl that it
     * stored.
     */
    class PaymentTypeImpl(
            override val id: String,
            override val type: IAdvancedPaymentViewModel.IViewPaymentType.Type,
            private val nativeFlag: Boolean,
            override val name: String,
            override val productName: String,
            override var price: String,
            override val currency: String,
            _selected: Boolean,
            override val productId: String?
    ) : IAdvancedPaymentViewModel.IViewPaymentType {

        private var remoteForm: RemoteFormImpl? = null

        /**
         * Starts from the API's chosen flag and is flipped afterwards by selectType.
         */
        override var selected: Boolean = _selected

        override val native get() = nativeFlag

        fun getRemoteForm() = remoteForm

        fun markEmpty(): IAdvancedPaymentViewModel.IViewRemoteForm {
            // No url, phone or flow, with nativeForm false; applyNativeForm builds the same shape
            // but with true.
            val notices = FormImpl(null, null, false, null)
            val remoteForm = RemoteFormImpl(
                    IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADED,
                    this,
                    notices
            )
            this.remoteForm = remoteForm

            remoteForm.logTraceGroup("Billing", "Type '${remoteForm.type.id}' now has empty")

            return remoteForm
        }

        fun startLoading(): IAdvancedPaymentViewModel.IViewRemoteForm {
            val remoteForm = RemoteFormImpl(
                    IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADING,
                    this,
                    null
            )
            this.remoteForm = remoteForm
            return remoteForm
        }

        fun applyNativeForm(price: String): IAdvancedPaymentViewModel.IViewRemoteForm {
            // Overwrites the price string taken from the API with the native store price.
            this.price = price

            val notices = FormImpl(null, null, true, null)
            val remoteForm = RemoteFormImpl(
                    IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADED,
                    this,
                    notices
            )
            this.remoteForm = remoteForm

            remoteForm.logTraceGroup("Billing", "Type '${remoteForm.type.id}' now has native form with price=$price")

            return remoteForm
        }

        /**
         * Status is LOADED whatever the form contains, even a null url.
         */
        fun applyWebForm(form: IPaymentForm): IAdvancedPaymentViewModel.IViewRemoteForm {
            // Remote notices
            val remoteFlow = ViewPaymentFlow(
                    flowDescription = form.flowDescription,
                    priceDescription = form.priceDescription,
                    onSuccessUniNoticeId = form.onSuccessUniNoticeId,
                    onErrorUniNoticeId = form.onErrorUniNoticeId
            )

            // Form object
            val remoteForm = FormImpl(
                    form.url,
                    form.phone,
                    false,
                    remoteFlow
            )

            // Main DTO
            val rawForm = RemoteFormImpl(
                    IAdvancedPaymentViewModel.IViewRemoteForm.Status.LOADED,
                    this,
                    remoteForm
            )

            // Save it!
            this.remoteForm = rawForm
            rawForm.logTraceGroup("Billing", "Type '${rawForm.type.id}' now has web form with url=${form.url} and phone=${form.phone}")

            return rawForm
        }
    }

    class FormImpl(
            override val url: String?,
            private val phone: String?,
            private val nativeForm: Boolean,
            override val flow: IAdvancedPaymentViewModel.IViewPaymentFlow?
    ) : IAdvancedPaymentViewModel.IViewPaymentForm {

        /**
         * Field-by-field comparison; flow is compared through ViewPaymentFlow.equals, so two
         * separately built forms with equal data count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FormImpl) return false

            if (url != other.url) return false
            if (phone != other.phone) return false
            if (nativeForm != other.nativeForm) return false
            if (flow != other.flow) return false

            return true
        }

        /**
         * Uses the same fields as equals, combined with the usual multiply-by-31 scheme, so equal
         * forms hash equally.
         */
        override fun hashCode(): Int {
            var result = url?.hashCode() ?: 0
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + nativeForm.hashCode()
            result = 31 * result + (flow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FormImpl(url=$url, phone=$phone, native=$nativeForm, flow=$flow)"
        }
    }

    class ViewPaymentFlow(
            override val flowDescription: String?,
            override val priceDescription: String?,
            override val onSuccessUniNoticeId: String?,
            override val onErrorUniNoticeId: String?
    ) : IAdvancedPaymentViewModel.IViewPaymentFlow {

        /**
         * Two flows built from the same IPaymentForm values compare equal, which lets FormImpl
         * equality work by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewPaymentFlow) return false

            if (flowDescription != other.flowDescription) return false
            if (priceDescription != other.priceDescription) return false
            if (onSuccessUniNoticeId != other.onSuccessUniNoticeId) return false
            if (onErrorUniNoticeId != other.onErrorUniNoticeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flowDescription?.hashCode() ?: 0
            result = 31 * result + (priceDescription?.hashCode() ?: 0)
            result = 31 * result + (onSuccessUniNoticeId?.hashCode() ?: 0)
            result = 31 * result + (onErrorUniNoticeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewPaymentFlow(flowDescription=$flowDescription, priceDescription=$priceDescription, " +
                    "onSuccessUniNoticeId=$onSuccessUniNoticeId, onErrorUniNoticeId=$onErrorUniNoticeId)"
        }
    }

    class RemoteFormImpl(
            override val status: IAdvancedPaymentViewModel.IViewRemoteForm.Status,
            override val type: IAdvancedPaymentViewModel.IViewPaymentType,
            override val form: IAdvancedPaymentViewModel.IViewPaymentForm?
    ) : IAdvancedPaymentViewModel.IViewRemoteForm {

        /**
         * type is a PaymentTypeImpl, which does not override equals or hashCode, so it compares by
         * identity. That also keeps hashCode from looping back through the type's own remoteForm.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoteFormImpl) return false

            if (status != other.status) return false
            if (type != other.type) return false
            if (form != other.form) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (form?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RemoteFormImpl(status=$status, type=$type, form=$form)"
        }
    }

    class ResultImpl(
            private val successful: Boolean,
            override val orderId: String,
            override val paymentType: String,
            override val amount: Long,
            override val issue: Issue
    ) : PaymentResult {
        /**
         * isCompleted exposes the successful flag; only notifySuccess sets it to true.
         */
        override val isCompleted get() = successful

        /**
         * This value comparison is what postResult relies on to skip re-sending a result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultImpl) return false

            if (successful != other.successful) return false
            if (orderId != other.orderId) return false
            if (paymentType != other.paymentType) return false
            if (amount != other.amount) return false
            if (issue != other.issue) return false

            return true
        }

        override fun hashCode(): Int {
            var result = successful.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + paymentType.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + issue.hashCode()
            return result
        }

        override fun toString(): String {
            return "ResultImpl(successful=$successful, orderId=$orderId, paymentType=$paymentType, amount=$amount, issue=$issue)"
        }
    }
}
