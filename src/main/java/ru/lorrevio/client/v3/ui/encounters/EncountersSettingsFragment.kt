/*
 * Fragment for editing encounters filter settings: gender, location, age range and height range.
 * In onCreate it registers fragment-result listeners that pass values picked on other screens into
 * the view model. In onViewCreated it sets up the toolbar, the gender selector, LiveData observers
 * and the submit button. Submit copies the location widget into the view model and calls
 * savePreferences; a later saveEvent publishes a change result and navigates back. Views are
 * reached through a nullable binding, so every UI helper does nothing once the view is gone.
 */
package ru.lorrevio.client.v3.ui.encounters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.mamba.lite.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.ISettingsVariant
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.formbuilder.model.v6.FieldVariant
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.mvp.encounters.model.EncountersSettingsViewModel
import ru.lorrevio.client.v3.mvp.encounters.model.IEncountersSettingsViewModel
import ru.lorrevio.client.v3.mvp.encounters.model.IEncountersSettingsViewModel.EncountersSettingsState
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widgets.numbervalue.NumberUnit
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.databinding.EncountersSettingsBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import unnamed.LocationData
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.model.VariantRange

class EncountersSettingsFragment : MvpFragment() {

    /**
     * Must be assigned before onViewCreated, because bindGenderSelector reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var antiGayInteractor: AntiGayInteractor

    /**
     * Read only when the look-for restriction is replaced, to pick the variant labels and their
     * order.
     */
    lateinit var accountGateway: AccountGateway

    /**
     * Lazy, so the view model is resolved on first use, which may be in a result listener from
     * onCreate or in bindViewModel.
     */
    private val viewModel: IEncountersSettingsViewModel by lazy {
        extractViewModel(EncountersSettingsViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; safe calls on it turn late callbacks
     * into no-ops.
     */
    private var binding: EncountersSettingsBinding? = null

    companion object {

        private val TAG = EncountersSettingsFragment::class.java.simpleName

        val screenTag: String
            get() = TAG
    }

//--------------------------------------------------------------------------------------------
// region | # Fragment
//--------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so results sent while the view is
        // being recreated still arrive. A missing parcelable ends the listener, and units other
        // than AGE and HEIGHT are dropped; for example, a range with unit HEIGHT goes to
        // setHeight.
        setFragmentResultListener("RESULT_REQUEST_RANGE") { _, result ->
            val range = result.getParcelable<VariantRange>("RESULT_ARG_VARIANT_RANGE") ?: return@setFragmentResultListener
            when (range.unit) {
                NumberUnit.AGE -> viewModel.setAge(range)
                NumberUnit.HEIGHT -> viewModel.setHeight(range)
                else -> Unit
            }
        }

        setFragmentResultListener("RESULT_REQUEST_SELECTED") { _, result ->
            val variant = result.getParcelable<ISettingsVariant>("RESULT_ARG_SELECTED") ?: return@setFragmentResultListener
            // A variant whose value is null leaves the gender unchanged.
            variant.getValue()?.let { viewModel.setGender(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = EncountersSettingsBinding.inflate(inflater, container, false)
        binding = b
        applyWindowInsets(b.root)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, observers and helpers can no longer reach the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        // Runs before bindViewModel, so the selector already has its visibility and variants when
        // the first gender value is applied.
        bindGenderSelector()
        bindViewModel()

        binding?.submitButton?.setOnClickListener {
            submitSettings()
        }
    }

    fun setupViewExtras() {
        // Not used by this screen
    }

    fun releaseViewExtras() {
        // Not used by this screen
    }

// endregion Fragment

    override fun initToolbar(root: View) {
        super.initToolbar(root)

        binding?.toolbar?.apply {
            setNavigationOnClickListener { navigateBack() }
            title = getString(R.string.app_menu_filters)
        }
    }

    private fun bindViewModel() {
        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
            // attached again for each new view.
            state.observe(viewLifecycleOwner, Observer { state ->
                renderState(state)
            })
            // The event payload is ignored; any emission publishes the result and leaves the
            // screen.
            saveEvent.observe(viewLifecycleOwner, Observer {
                publishResultAndExit()
            })
            gender.observe(viewLifecycleOwner, Observer { gender ->
                applyGender(gender)
            })
            location.observe(viewLifecycleOwner, Observer { location ->
                applyLocation(location)
            })
            age.observe(viewLifecycleOwner, Observer { range ->
                applyAgeRange(range)
            })
            height.observe(viewLifecycleOwner, Observer { range ->
                applyHeightRange(range)
            })
        }
    }

// region | # Apply Settings
//--------------------------------------------------------------------------------------------

    private fun publishResultAndExit() {
        // Sends the view model's isSaved flag as it is at the moment the save event fires.
        setFragmentResult(
            "RESULT_REQUEST_CHANGED",
            bundleOf("RESULT_ARG_CHANGED" to viewModel.isSaved)
        )
        navigateBack()
    }

    private fun applyAgeRange(range: VariantRange) {
        binding?.ageRange?.bindVariant(range)
    }

    private fun applyHeightRange(range: VariantRange) {
        binding?.heightRange?.bindVariant(range)
    }

    private fun applyGender(gender: String?) {
        binding?.genderSelect?.value = gender
    }

    private fun applyLocation(state: LocationData) {
        binding?.locationSelect?.applyLocation(state.value, state.locationString, state.nearMe)
    }

// endregion Apply Settings

// region | # Form logic
//--------------------------------------------------------------------------------------------

    private fun submitSettings() {

        binding?.apply {
            // Location is not pushed to the view model while editing. It is copied only here,
            // right before saving, and null value or label fields become empty strings.
            locationSelect?.let {
                viewModel.setLocation(
                    LocationData(
                        value = it.value ?: "",
                        locationString = it.locationString ?: "",
                        nearMe = it.nearMe
                    )
                )
            }
        }

        // Closing the screen is not done here but in the saveEvent observer.
        viewModel.savePreferences()
    }

    private fun bindGenderSelector() {
        binding?.genderSelect?.let {
            val variants: List<ISettingsVariant>
            if (antiGayInteractor.getLookForRestriction().isHidden()) {
                it.hide()
            } else {
                it.show()
                variants = buildGenderVariants()
                it.variants = variants
                it.setTitle(if (antiGayInteractor.getLookForRestriction().isReplaced()) getString(R.string.account_dating_look_for_i_am) else getString(R.string.widget_settings_gender))
            }
        }
    }

    private fun buildGenderVariants(): List<ISettingsVariant> {
        // Replaced case: labels come from the interactor for the current user's gender. A MALE
        // user sees female then male; any other gender sees male then female. The default case
        // always lists girls then boys. In both cases each value is the Gender's toString.
        val variants = if (antiGayInteractor.getLookForRestriction().isReplaced()) {
            val fieldVariantFemale = FieldVariant(antiGayInteractor.getLookForLexeme(accountGateway.gender, Gender.FEMALE), Gender.FEMALE.toString(), null)
            val fieldVariantMale = FieldVariant(antiGayInteractor.getLookForLexeme(accountGateway.gender, Gender.MALE), Gender.MALE.toString(), null)

            // Зависит от пола текущего пользователя
            if (accountGateway.gender == Gender.MALE) {
                listOf(fieldVariantFemale, fieldVariantMale)
            } else {
                listOf(fieldVariantMale, fieldVariantFemale)
            }
        } else {
            listOf(
                    FieldVariant(getString(R.string.girls), Gender.FEMALE.toString(), null),
                    FieldVariant(getString(R.string.boys), Gender.MALE.toString(), null)
            )
        }
        return variants
    }

// endregion Form logic

// region | # Rendering
//--------------------------------------------------------------------------------------------

    private fun renderState(state: EncountersSettingsState?) {
        // Does nothing when the view is gone or the state is null.
        val b = binding ?: return
        state ?: return
        when (state) {
            // Loading shows the full progress animation and hides the content.
            EncountersSettingsState.STATE_LOADING -> {
                Logger.i(logTag, "Show loading state as result")
                b.progressView.show()
                b.pageProgress.progressAnim.show()
                b.contentContainer.hide()
                b.pageError.pageError.hide()
                b.submitButton.progressVisible = false
            }
            EncountersSettingsState.STATE_IDLE -> {
                Logger.i(logTag, "Show idle state as result")
                b.pageError.pageError.hide()
                b.progressView.hide()
                b.contentContainer.show()
                b.submitButton.progressVisible = false
            }
            // Error hides both content and progress, so only the error page stays visible.
            EncountersSettingsState.STATE_ERROR -> {
                Logger.i(logTag, "Show error state as result")
                b.pageError.pageError.show()
                b.contentContainer.hide()
                b.progressView.hide()
                b.submitButton.progressVisible = false
            }
            // Saving keeps the form visible under the progress view without its animation and
            // shows progress on the submit button instead.
            EncountersSettingsState.STATE_SAVING -> {
                Logger.i(logTag, "Show saving state as result")
                b.progressView.show()
                b.pageProgress.progressAnim.hide()
                b.contentContainer.show()
                b.pageError.pageError.hide()
                b.submitButton.progressVisible = true
            }
        }
    }

// endregion Rendering

    class EncountersSettingsScreen : FragmentRoute() {
        /**
         * The route passes no arguments and builds a new fragment each time.
         */
        override val arguments: Nothing?
            get() = null

        override fun createFragment(): EncountersSettingsFragment = EncountersSettingsFragment()
    }

}
