/*
 * Collects the order details for a compatibility horoscope: the recipient's name, email and birth
 * date, plus a read-only view of the partner's gender and masked birth date. newInstance writes
 * the user id into the arguments, onCreate passes them to the lazily created
 * AstrostarPopupViewModel, and onViewCreated prepares the date picker and three spinners before
 * subscribing to the status, recipient, target and order URL streams. Recipient data fills the
 * form and installs validators that switch the submit button on and off. The button sends the form
 * to the model's submitOrder, and any order URL that comes back is passed to the presenter to
 * open.
 */
package ru.lorrevio.client.v3.ui.astrostar

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.databinding.FragmentAstrostarSubmitBinding
import ru.lorrevio.client.model.api.ICompatibleHoroscopeTarget
import ru.lorrevio.client.model.api.IHoroscopeRecipient
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.astrostar.model.AstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.model.IAstrostarPopupViewModel
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarSubmitPresenter
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarSubmitView
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v3.ui.widgets.DatePicker

class AstrostarSubmitFragment : MvpSimpleFragment<IAstrostarSubmitPresenter>(), IAstrostarSubmitView {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that fire without a view
     * find null and change nothing.
     */
    private var binding: FragmentAstrostarSubmitBinding? = null
    private val viewModelLazy = lazy<IAstrostarPopupViewModel> { createViewModel() }

    /**
     * Null when the host is not an AstrostarPopupActivity, which turns the terms link into a plain
     * focus clear.
     */
    private fun getNavigationManager(): AstrostarNavigationManager? {
        return (activity as? AstrostarPopupActivity)?.navigationManager
    }

    /* --- Model --- */
    private fun observeViewModel() {
        getViewModel().apply {
            statusLiveData.observe(lifecycleOwner2, { onStatusChanged(it) })
            recipientLiveData.observe(lifecycleOwner2, { onRecipientChanged(it) })
            targetLiveData.observe(lifecycleOwner2, { onTargetChanged(it) })
            // Each emitted URL is forwarded unchanged to the presenter.
            orderUrlEvent.observe(lifecycleOwner2, { onOrderUrlReceived(it!!) })
        }
    }

    fun getViewModel(): IAstrostarPopupViewModel {
        return viewModelLazy.value
    }

    private fun createViewModel(): AstrostarPopupViewModel {
        return extractViewModel(AstrostarPopupViewModel::class.java)
    }

    private fun onStatusChanged(status: Status<*>) {
        applyLoadingState(status.state)
    }

    private fun onRecipientChanged(recipient: IHoroscopeRecipient?) {
        recipient?.let { bindRecipient(it) }
    }

    private fun onTargetChanged(target: ICompatibleHoroscopeTarget?) {
        target?.let { bindTarget(it) }
    }

    private fun onOrderUrlReceived(url: String) {
        presenter.openOrderUrl(url)
    }

    /**
     * Writes the id through the view model's BundleOptions extension on the same bundle that
     * initFromArguments later reads; a null bundle is skipped.
     */
    private fun storeUserId(args: Bundle?, userId: Long?) {
        args?.let { with(AstrostarPopupViewModel.BundleOptions) { it.userId = userId } }
    }

    /**
     * Exactly one pane stays visible per state; for example, ERROR hides the content and the
     * progress and shows only the error page.
     */
    private fun applyLoadingState(state: LoadingState) {
        binding?.apply {
            when (state) {
                LoadingState.LOADING -> {
                    contentContainer.setGone()
                    pageProgress.progressAnim.show()
                    pageError.pageError.setGone()
                }
                LoadingState.SUCCESS -> {
                    contentContainer.show()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.setGone()
                }
                LoadingState.ERROR -> {
                    contentContainer.setGone()
                    pageProgress.progressAnim.setGone()
                    pageError.pageError.show()
                }
            }
        }
    }

    private fun bindRecipient(recipient: IHoroscopeRecipient) {
        binding?.apply {
            // The watchers are added before the setText calls below, so filling the fields fires
            // them once and validates the initial values: an empty stored name shows the
            // required-field error and disables submission.
            name.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                    if (char.isNullOrEmpty()) {
                        // Any field error disables the submit button; clearing one field's error
                        // enables it only when no other field still shows an error.
                        showError(resources.getString(R.string.field_must_be_filled_error), nameLayout)
                    } else {
                        clearError(nameLayout)
                    }
                }

            })

            email.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                    if (char.isNullOrEmpty()) {
                        showError(resources.getString(R.string.field_must_be_filled_error), emailLayout)
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(char).matches()) {
                        showError(resources.getString(R.string.email_error), emailLayout)
                    } else {
                        clearError(emailLayout)
                    }
                }
            })

            // Both inputs lose focus before the terms screen opens.
            socialTermsView.setupTermsLink {
                email.clearFocus()
                name.clearFocus()
                getNavigationManager()?.openTermsScreen()
            }

            name.setText(recipient.name)
            email.setText(recipient.email)

            // Without a stored birth date, the picker keeps the date it already shows.
            recipient.birthDate?.let { datePicker.setCurrentDate(it) }

            getHoroscope.setOnClickListener {
                val dateString = datePicker.getCurrentValue()
                // Email, name and the picker date's time value are passed to submitOrder in that
                // order, read at click time.
                getViewModel().submitOrder(email.text.toString(), name.text.toString(), dateString.time)
            }
        }
    }

    /**
     * Enables submit only when neither the name nor the email layout shows an error.
     */
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        binding?.apply { getHoroscope.isEnabled = nameLayout.error == null && emailLayout.error == null }
    }

    /**
     * Disables the button before setting the text, so an error on either field blocks submission
     * until clearError has rechecked both layouts.
     */
    private fun showError(text: String, layout: TextInputLayout) {
        binding?.getHoroscope?.isEnabled = false
        layout.error = text
    }

    /**
     * Each spinner starts with its own empty adapter, and values appear only when bindTarget adds
     * them.
     */
    private fun setupSpinner(spinner: Spinner, context: Context) {
        spinner.adapter = EnemySpinnerDateAdapter(context)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }

    private fun setSpinnerValue(spinner: Spinner, value: String) {
        // Disabling keeps the user from changing the shown value; on a fresh adapter the appended
        // value sits at position 0, which setSelection then picks.
        spinner.isEnabled = false
        (spinner.adapter as? EnemySpinnerDateAdapter)?.apply {
            addItem(value)
            spinner.setSelection(0)
        }
    }

    private fun bindTarget(target: ICompatibleHoroscopeTarget) {
        binding?.apply {
            // The partner group becomes visible only once a non-null target arrives.
            enemyGroup.show()

            // Any gender string other than the raw value of M, including null, selects the "her
            // name" title.
            if (target.gender == Gender.M.rawValue) {
                enemyTitle.text = getString(R.string.astrostar_his_name)
            } else {
                enemyTitle.text = getString(R.string.astrostar_her_name)
            }

            // The masked date holds day, month and year separated by spaces
            target.maskedBirthDate?.let {
                // Only an exact three-part split fills the spinners: "12 03 1990" sends "12", "03"
                // and "1990" to day, month and year, while "12 03" leaves all three untouched.
                if (it.split(" ").size == 3) {
                    setSpinnerValue(enemySpinnerDay, it.split(" ")[0])
                    setSpinnerValue(enemySpinnerMonth, it.split(" ")[1])
                    setSpinnerValue(enemySpinnerYear, it.split(" ")[2])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the userId that newInstance stored in the arguments.
        getViewModel().initFromArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAstrostarSubmitBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        binding?.apply {
            // All three date callbacks are empty, so picker changes have no effect until the
            // submit click reads the picker.
            datePicker.setOnDateChangedListener(object : DatePicker.OnDateChangedListener {
                override fun onDayChanged() {

                }

                override fun onMonthChanged() {

                }

                override fun onYearChanged() {

                }
            })

            // Without a context, the spinners get no adapter, and setSpinnerValue's adapter cast
            // then yields null, so nothing is added.
            context?.let {
                setupSpinner(enemySpinnerDay, it)
                setupSpinner(enemySpinnerMonth, it)
                setupSpinner(enemySpinnerYear, it)
            }

            // Runs last, after the spinners have adapters, so a target delivered at once can
            // already fill them; a null binding skips the observers entirely.
            observeViewModel()
        }
    }

    companion object {
        private val tag = AstrostarSubmitFragment::class.java.simpleName
        fun getTag() = tag

        /**
         * The id goes into a fresh bundle before it becomes the arguments, which onCreate reads.
         */
        fun newInstance(userId: Long): AstrostarSubmitFragment {
            val fragment = AstrostarSubmitFragment()
            val bundle = Bundle()
            fragment.storeUserId(bundle, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Keeps its own list in place of ArrayAdapter's storage, so getItem and getCount see only the
     * values added through addItem.
     */
    class EnemySpinnerDateAdapter(context: Context) :
        ArrayAdapter<String>(context, R.layout.simple_spinner_item) {

        private val items = ArrayList<String>()

        override fun getItem(position: Int): String {
            return items[position]
        }

        /**
         * Notifying after the append makes the spinner redraw with the new count.
         */
        fun addItem(value: String) {
            items.add(value)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return items.size
        }
    }
}
