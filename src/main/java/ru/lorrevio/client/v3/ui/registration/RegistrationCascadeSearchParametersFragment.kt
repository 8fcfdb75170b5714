/*
 * Builds, in code, a vertical list of buttons for one step of the registration cascade, with one
 * button per value of that step's enum. The step comes from the arguments that instance() sets. A
 * tap first calls the matching setter on the cascade view model, then asks the host
 * RegistrationCascadeActivity's navigation manager to advance. The when expressions that map each
 * value to a string resource are exhaustive, so every enum constant needs a title here.
 */
package ru.lorrevio.client.v3.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.mamba.lite.R
import ru.lorrevio.client.v3.mvp.registration.model.CascadeRegistrationStep
import ru.lorrevio.client.v3.mvp.registration.model.GoalValues
import ru.lorrevio.client.v3.mvp.registration.model.HeightValues
import ru.lorrevio.client.v3.mvp.registration.model.PartnerValues
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.mvp.registration.model.WeightValues
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * A cascade step that picks one search parameter (partner gender, goal, height or weight): one
 * button per value; a tap stores the value in the cascade's view model and goes to the next step.
 */
class RegistrationCascadeSearchParametersFragment : MvpFragment() {

    /**
     * Resolved lazily, on the first button tap, so building the view does not touch it.
     */
    private val cascadeViewModel by lazy {
        extractViewModel(RegistrationCascadeViewModel::class.java, false)
    }

    /**
     * Read from the arguments on every access, and GOAL is used when no step is stored.
     * requireArguments throws if the fragment was created without arguments, which is why
     * instance() always sets them.
     */
    private val step: CascadeRegistrationStep
        get() = requireArguments().getParcelable(STEP_ARG) ?: CascadeRegistrationStep.GOAL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // There is no layout file: the screen is a plain vertical LinearLayout filled with
        // buttons.
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // PARTNER, HEIGHT and WEIGHT each get their own list; every other step, GOAL included,
        // shows the goal values.
        when (step) {
            // values() returns constants in declaration order, so the buttons appear in that
            // order.
            CascadeRegistrationStep.PARTNER -> PartnerValues.values().forEach { value ->
                list.addChoice(partnerTitle(value)) { cascadeViewModel.setPartnerGender(value) }
            }
            CascadeRegistrationStep.HEIGHT -> HeightValues.values().forEach { value ->
                list.addChoice(heightTitle(value)) { cascadeViewModel.setHeight(value) }
            }
            CascadeRegistrationStep.WEIGHT -> WeightValues.values().forEach { value ->
                list.addChoice(weightTitle(value)) { cascadeViewModel.setWeight(value) }
            }
            else -> GoalValues.values().forEach { value ->
                list.addChoice(goalTitle(value)) { cascadeViewModel.setGoal(value) }
            }
        }
        return list
    }

    /**
     * title is a string resource id and is passed to setText(Int).
     */
    private fun LinearLayout.addChoice(title: Int, onChoice: () -> Unit) {
        addView(Button(context).apply {
            setText(title)
            setOnClickListener {
                // The value is stored before advancing so that the next step can see it. If the
                // host is not a RegistrationCascadeActivity or has no navigation manager, the
                // value is still stored but nothing advances.
                onChoice()
                (activity as? RegistrationCascadeActivity)?.navigationManager?.advance()
            }
        })
    }

    /**
     * An expression when over an enum without an else branch, so a new PartnerValues constant will
     * not compile until it gets a title; the same holds for the three mappers below.
     */
    private fun partnerTitle(value: PartnerValues) = when (value) {
        PartnerValues.WITH_MEN -> R.string.registration_cascade_partner_men
        PartnerValues.WITH_WOMEN -> R.string.registration_cascade_partner_women
        PartnerValues.WITH_OTHER -> R.string.registration_cascade_partner_any
    }

    private fun goalTitle(value: GoalValues) = when (value) {
        GoalValues.RELATIONSHIP -> R.string.registration_cascade_goal_relationship
        GoalValues.COMMUNICATION -> R.string.registration_cascade_goal_communication
        GoalValues.FLIRT -> R.string.registration_cascade_goal_flirt
        GoalValues.UNDECIDED -> R.string.registration_cascade_goal_undecided
    }

    private fun heightTitle(value: HeightValues) = when (value) {
        HeightValues.LESS -> R.string.registration_cascade_height_less
        HeightValues.RANGE -> R.string.registration_cascade_height_range
        HeightValues.MORE -> R.string.registration_cascade_height_more
        // Height and weight share one string for ANY.
        HeightValues.ANY -> R.string.registration_cascade_any
    }

    private fun weightTitle(value: WeightValues) = when (value) {
        WeightValues.LESS -> R.string.registration_cascade_weight_less
        WeightValues.RANGE_1 -> R.string.registration_cascade_weight_range_1
        WeightValues.RANGE_2 -> R.string.registration_cascade_weight_range_2
        WeightValues.MORE -> R.string.registration_cascade_weight_more
        WeightValues.ANY -> R.string.registration_cascade_any
    }

    companion object {
        private const val STEP_ARG = "REGISTRATION_CASCADE_STEP"

        /**
         * Stores the step as a Parcelable under STEP_ARG, the key that the step property reads.
         */
        fun instance(step: CascadeRegistrationStep) = RegistrationCascadeSearchParametersFragment().apply {
            arguments = Bundle().apply { putParcelable(STEP_ARG, step) }
        }
    }
}
