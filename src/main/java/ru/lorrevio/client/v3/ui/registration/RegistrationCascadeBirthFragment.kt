/*
 * Shows the birth-date step of a registration cascade, made of a date picker and a next button.
 * Every day, month or year change writes the picked date into the shared
 * RegistrationCascadeViewModel. The next button asks that view model to validate the date. Results
 * come back through observed LiveData: a stored birth date is put back into the picker, a
 * validation result either advances the activity's navigation manager or stops the button's
 * progress, and promo code results add views built by the injected factory. The binding lives only
 * between onCreateView and onDestroyView.
 */
package ru.lorrevio.client.v3.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mamba.lite.R
import java.util.Calendar
import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widgets.DatePicker
import unnamed.CascadeUiFactory
import ru.lorrevio.client.databinding.FragmentV3RegistrationBirthBinding

class RegistrationCascadeBirthFragment : MvpFragment() {

    @Inject
    lateinit var registrationCascadeUiFactory: CascadeUiFactory

    private var binding: FragmentV3RegistrationBirthBinding? = null
    /**
     * Created on first access, which is bindViewModel during onViewCreated.
     */
    private val cascadeViewModel by lazy {
        extractViewModel(RegistrationCascadeViewModel::class.java, false)
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            setNavigationIcon(R.drawable.universal_ic_back)
            setNavigationOnClickListener { findNavigationManager()?.stepBack() }
        }
    }

    /**
     * The progress shown here is turned off only by a failed validation in the birthValidData
     * observer; on success it stays on while navigation advances.
     */
    private fun submitBirthDate() {
        binding?.nextButton?.progressVisible = true
        cascadeViewModel.validateBirthDate(getSelectedCalendar().time)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = FragmentV3RegistrationBirthBinding.inflate(inflater, container, false)
        binding = result
        return result.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers and listeners reach views only through binding?., so after this they do
        // nothing instead of touching a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar(view)
        bindViewModel()

        binding?.run {
            descriptionLayout.descriptionText.setText(R.string.birth_select_description)

            // ui#calendar - setup dp, add listeners
            datePicker.setOnDateChangedListener(object : DatePicker.OnDateChangedListener {
                override fun onDayChanged() {
                    saveSelectedDate()
                }

                override fun onMonthChanged() {
                    saveSelectedDate()
                }

                override fun onYearChanged() {
                    saveSelectedDate()
                }
            })

            // ui#calendar - set current date
            datePicker.setCurrentDate(Calendar.getInstance().time)

            // ui#button.next - set click listener
            nextButton.setOnClickListener { submitBirthDate() }
        }
    }

    private fun bindViewModel() {
        cascadeViewModel.run {
            // dynamic ui
            this.promoCodeResultData.observe(asLifecycle(), Observer {
                binding?.apply {
                    // cascadeContainer is nullable in the binding, so the view is added only in
                    // layouts that contain it; each emission appends another view and none are
                    // removed.
                    cascadeContainer?.let { container ->
                        container.addView(registrationCascadeUiFactory.createView(view as ViewGroup, it))
                    }
                }
            })

            // dp set
            this.birthDateData.observe(asLifecycle(), Observer {
                // A null stored date leaves the picker on whatever it already shows.
                if (it != null) {
                    binding?.datePicker?.setCurrentDate(it)
                }
            })

            // after validation
            this.birthValidData.observe(asLifecycle(), Observer { valid ->
                if (valid) {
                    findNavigationManager()?.advance()
                } else {
                    binding?.nextButton?.progressVisible = false
                }
            })
        }
    }

    private fun getSelectedCalendar(): Calendar {
        // Without a binding this falls back to the current moment.
        return binding?.datePicker?.getCurrentValue() ?: Calendar.getInstance()
    }

    private fun saveSelectedDate() {
        cascadeViewModel.setBirthDate(getSelectedCalendar().time)
    }

    /**
     * Returns null when the host is not a RegistrationCascadeActivity, so back and advance then do
     * nothing.
     */
    private fun findNavigationManager(): RegistrationCascadeNavigationManager? {
        return (activity as? RegistrationCascadeActivity)?.navigationManager
    }

    companion object {
        fun newInstance() = RegistrationCascadeBirthFragment()
    }
}
