/*
 * Shows a list of entries as a Material bottom sheet and reports the user's choice through
 * fragment results. newInstance stores the list in the arguments. After injection in onAttach and
 * view inflation, onViewCreated has the view model read those arguments, then setupList appends
 * the optional cancel and back entries and installs BottomSheetAdapter. A tap publishes the
 * element under the selected key and may close the sheet, and every dismissal publishes an empty
 * bundle under the dismissed key.
 */
package ru.lorrevio.client.v3.ui.widget.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.BottomSheetDialogBinding
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetList
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetViewModel
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult

class BottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    companion object {
        @JvmStatic
        fun newInstance(list: BottomSheetList) = BottomSheetFragment().apply {
            arguments = Bundle().apply {
                BottomSheetViewModel.putListToArguments(this, list)
            }
        }
    }

    /**
     * Lazy so the provider is built only after onAttach has injected viewModelFactory; touching it
     * earlier would hit the uninitialized lateinit property.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it keeps the fragment from
     * holding a destroyed view hierarchy.
     */
    private var binding: BottomSheetDialogBinding? = null

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector() = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready before any later
        // lifecycle step, including the lazy view model, reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // expand the sheet fully once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the expansion happens once per view rather than on every later
                // layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // If the dialog or its sheet container is missing, the callback does nothing.
                val dialog = dialog as BottomSheetDialog? ?: return
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        })

        // Must run before setupList, which reads viewModel.list filled from these arguments.
        viewModel.initFromArguments(arguments)
        setupList()
    }

    private fun setupList() {
        // With no context or no list, no adapter is set and the sheet stays empty.
        val context = context ?: return
        val list = viewModel.list ?: return

        // A new list is built so the appended entries don't change the stored list; cancel goes
        // before back, e.g. elements [A, B] with both options become [A, B, cancel, back].
        val elements = mutableListOf<BottomSheetListElement>().apply {
            addAll(list.elements)

            if (list.options.addCancelElement) {
                add(createCancelItem())
            }

            if (list.options.addBackElement) {
                add(createBackItem())
            }
        }
        binding?.apply {
            itemsList.layoutManager = LinearLayoutManager(context)
            itemsList.adapter = BottomSheetAdapter(
                context,
                elements,
                object : BottomSheetAdapter.BottomSheetListener {
                    override fun onItemClick(item: BottomSheetListElement) {
                        publishResult(item)
                    }
                }
            )
        }
    }

    private fun createCancelItem(): BottomSheetListElement {
        val title = resources.getString(R.string.cancel)
        // The -100 type routes this entry to the cancel row layout in BottomSheetAdapter.
        return BottomSheetListElement(type = -100, title = title)
    }

    private fun createBackItem(): BottomSheetListElement {
        val title = resources.getString(R.string.action_back)
        return BottomSheetListElement(type = -101, title = title)
    }

    /**
     * This also runs after an auto-closing selection, so a receiver gets the selected result
     * followed by the dismissed result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(FragmentResultCode.dismissedKey(), Bundle())
    }

    /**
     * The element goes into the bundle through the BundleResult.resultListItem delegate, and
     * receivers read it back through the same property.
     */
    private fun publishResult(item: BottomSheetListElement) {
        setFragmentResult(FragmentResultCode.selectedKey(), Bundle().apply {
            with(BundleResult) {
                resultListItem = item
            }
        })

        // When autoClose is false the sheet stays open, and each further tap publishes another
        // selected result.
        if (item.autoClose) {
            this@BottomSheetFragment.dialog?.dismiss()
        }
    }

    private fun createViewModel() = ViewModelProvider(this, viewModelFactory)[BottomSheetViewModel::class.java]

    object BundleResult {
        /**
         * Declared inside an object so the extension is in scope only through with(BundleResult)
         * or an import, as publishResult does.
         */
        var Bundle.resultListItem: BottomSheetListElement? by BundleExtra.Parcelable()
    }
}
