/*
 * Asks the user whether to stop filling in the profile. The stop button posts a
 * fillProfileInterrupt result with an empty bundle and then goes back. The continue button only
 * goes back, so no result means the user chose to continue. The view binding lives from
 * onCreateView to onDestroyView, and Route opens the screen with ClearTop navigation under its
 * tag, with no arguments.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FillProfileInterruptFragmentBinding
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult

class FillProfileInterruptFragment : MvpFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the destroyed
     * view hierarchy is not held.
     */
    private var binding: FillProfileInterruptFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FillProfileInterruptFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar(view)
        binding?.apply {
            titleL.title.text = getString(R.string.anketa_filling_interrupt_question)
            descriptionL.description.text = getString(R.string.anketa_filling_description)
            // Continue maps to onNoClick (no interrupt) and stop maps to onYesClick.
            continueBtn.setOnClickListener { onNoClick(it) }
            stopBtn.setOnClickListener { onYesClick(it) }
        }
    }

    private fun onYesClick(view: View) {
        finishWithResult(true)
    }

    private fun onNoClick(view: View) {
        finishWithResult(false)
    }

    private fun finishWithResult(isInterrupt: Boolean) {
        // Only the interrupt case sends a result; navigateBack runs in both cases.
        if (isInterrupt) {
            setFragmentResult(
                FragmentResultCode.fillProfileInterrupt(),
                Bundle()
            )
        }
        navigateBack()
    }

    class Route : FragmentRoute() {
        override val navigationType = NavigationType.ClearTop(FragmentTag.fillProfileInterrupt)

        override val arguments: Nothing?
            get() = null

        override fun createFragment(): FillProfileInterruptFragment {
            return FillProfileInterruptFragment()
        }
    }
}
