/*
 * Runs the name step of a registration cascade. The view binding exists only while the fragment
 * has a view, and the next button is enabled only once the typed name has more than two
 * characters. A click hides the keyboard, stores the name in the shared cascade view model and
 * asks the hosting activity's navigation manager to advance. View model observers are registered
 * in onCreate, before any view exists, so they reach widgets only through the nullable binding.
 * Keyboard inset changes adjust the title and bottom panel margins and the promo container's
 * visibility.
 */
package ru.lorrevio.client.v3.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.ui.onImeInsetsChanged
import ru.lorrevio.client.v2.view.addTextListener
import ru.lorrevio.client.v2.view.applyVisibility
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.CascadeUiFactory
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import androidx.lifecycle.Observer
import ru.lorrevio.client.databinding.FragmentV3RegistrationNameBinding

class RegistrationCascadeNameFragment : MvpFragment() {


    /**
     * Created lazily on first access, which is bindViewModel during onCreate.
     */
    val cascadeViewModel by lazy { extractViewModel(RegistrationCascadeViewModel::class.java, false) }

    @Inject
    lateinit var registrationCascadeUiFactory: CascadeUiFactory

    /**
     * Non-null only between onCreateView and onDestroyView; every callback checks it before
     * touching widgets.
     */
    private var binding: FragmentV3RegistrationNameBinding? = null

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.apply {
            setNavigationIcon(R.drawable.universal_ic_back)
            setNavigationOnClickListener {
                // When the view is already gone, the back click neither hides the keyboard nor
                // navigates.
                binding?.also { binding ->
                    MambaUiUtils.hideKeyboardFromWindow(context, binding.name.windowToken)
                    getNavigationManager()?.goBack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
    }

    fun getNavigationManager(): RegistrationCascadeNavigationManager? {
        // Null when the host is not a RegistrationCascadeActivity, which turns every navigation
        // call here into a no-op.
        return (activity as? RegistrationCascadeActivity)?.navigationManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentV3RegistrationNameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment holds no references to destroyed views.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(this, "SOFTINPUT", "onStop \n\n")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar(view)
        Logger.debug(this, "SOFTINPUT", "onViewCreated")

        binding?.also { viewBinding ->
            viewBinding.root?.also { scrollView ->
                // Shifts the content while the keyboard is shown and restores the paddings when it hides
                scrollView.onImeInsetsChanged { _, imeInset ->
                    Logger.debug(this, "SOFTINPUT", "On Changed. IME INSETS: $imeInset")
                    binding?.title?.also { titleView ->
                        run {
                            val params = titleView.layoutParams as ConstraintLayout.LayoutParams
                            // A positive inset means the keyboard is showing, so the top margin
                            // collapses to 0 to free vertical space.
                            if (imeInset > 0) {
                                params.topMargin = 0
                            } else {
                                params.topMargin = resources.getDimension(R.dimen.universal_top_content_padding).toInt()
                            }
                            titleView.layoutParams = params
                        }
                    }

                    binding?.bottomPanel?.also { button ->
                        run {
                            val params = button.layoutParams as ConstraintLayout.LayoutParams
                            if (imeInset > 0) {
                                // The panel is lifted by exactly the keyboard height: an 800 px
                                // inset gives an 800 px bottom margin.
                                params.bottomMargin = imeInset
                            } else {
                                params.bottomMargin = resources.getDimension(R.dimen.universal_side_double_padding).toInt()
                            }
                            button.layoutParams = params
                        }
                    }

                    // Visibility follows the same test, whether the keyboard inset is positive.
                    binding?.promoContainer?.also { it.applyVisibility(imeInset > 0) }
                }
            }
        }

        // The button is enabled only at three or more characters: "Ann" enables it, "Al" does not.
        binding?.also { binding ->

            binding.name.addTextListener { res ->
                binding.nextButton.isEnabled  = res.isNotEmpty() && res.length > 2
            }

            binding.nextButton.setOnClickListener {
                MambaUiUtils.hideKeyboard(activity)
                val text: String = binding.name.text.toString()
                // The name is stored before advance, so the next step can already read it from the
                // shared view model.
                cascadeViewModel.setName(text)
                getNavigationManager()?.advance()
            }
        }

    }

    fun bindViewModel() {
        cascadeViewModel.promoCodeResultData.observe(asLifecycle(), Observer {
            // Each emission adds another factory-built view to the container without removing
            // earlier ones, using the fragment's root view as the parent argument.
            binding?.promoContainer?.addView(registrationCascadeUiFactory.createView(view as ViewGroup, it))
        })

        // A null name is shown as empty text, clearing the field.
        cascadeViewModel.nameData.observe(asLifecycle(), Observer { qTextName ->
            binding?.also { binding ->
                binding.name?.setText(qTextName ?: "")
            }
        })
    }

    companion object {

        fun newInstance(): RegistrationCascadeNameFragment {
            return RegistrationCascadeNameFragment()
        }
    }

}
