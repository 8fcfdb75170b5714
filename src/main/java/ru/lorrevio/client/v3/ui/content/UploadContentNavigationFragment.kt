/*
 * Builds a screen with two lists, upload groups laid out horizontally and upload methods, and
 * links both to one shared view model. Views are inflated in onCreateView, and the adapters are
 * created and attached in onViewCreated before bindViewModel subscribes, so every observer finds
 * its adapter ready. Taps in the group list call selectGroup, and taps in the method list call
 * setMethodEnabled with true. The view model's streams then push groups, the selected group,
 * methods and the chosen method back into the adapters, while its flags show or hide each list.
 */
package ru.lorrevio.client.v3.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.observe
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.databinding.FragmentV3UploadContentNavigationBinding
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.adapter.UploadContentGroupsAdapter
import ru.lorrevio.client.v3.ui.content.adapter.UploadContentMethodsAdapter
import ru.lorrevio.client.v3.ui.content.adapter.UploadGroupLayoutManager
import ru.lorrevio.client.v3.mvp.content.viewmodel.UploadContentViewModel

class UploadContentNavigationFragment : MvpFragment() {

    /**
     * Read first inside bindViewModel, because the adapter lambdas only run later on taps, so the
     * lookup happens once the view exists.
     */
    val viewModel: IUploadContentViewModel by lazy {
        extractViewModel(UploadContentViewModel::class.java, false)
    }
    private lateinit var contentGroupsAdapter: UploadContentGroupsAdapter
    private lateinit var contentMethodsAdapter: UploadContentMethodsAdapter
    /**
     * Set only in onCreateView; observers reach views through safe calls, so a null binding just
     * skips the view change.
     */
    private var binding: FragmentV3UploadContentNavigationBinding? = null

    fun initDependencies() {
        // пока ничего
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localBinding = FragmentV3UploadContentNavigationBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both adapters are rebuilt on every onViewCreated, so a recreated view gets fresh
        // adapters before any observer fires.
        contentGroupsAdapter = UploadContentGroupsAdapter(requireContext()) {
            viewModel.selectGroup(it)
        }
        contentMethodsAdapter = UploadContentMethodsAdapter(requireContext()) {
            viewModel.setMethodEnabled(it, true)
        }
        binding?.apply {
            groupsRecycler.adapter = contentGroupsAdapter
            methodsRecycler.adapter = contentMethodsAdapter

            groupsRecycler.layoutManager = UploadGroupLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        }

        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.run {
            observe(contentGroups) {
                // With exactly one group the group row is hidden; a null list skips this and also
                // leaves the adapter untouched.
                if (it?.size == 1) {
                    binding?.groupsRecycler?.hide()
                }
                // return@observe exits only this callback, so a null emission keeps the adapter's
                // current data; the observers below use the same pattern.
                contentGroupsAdapter.setGroups(it ?: return@observe)
            }
            observe(selectedGroup) {
                contentGroupsAdapter.updateGroup(it ?: return@observe)
            }
            observe(contentMethods) {
                contentMethodsAdapter.setMethods(it ?: return@observe)
            }
            observe(methodChangeEvent) {
                contentMethodsAdapter.selectMethod(it ?: return@observe)
                binding?.methodsRecycler?.apply {
                    // прокручиваем список к выбранному методу отложенно
                    post {
                        // Runs on a later frame, after selectMethod has updated the adapter, so
                        // binding is read again here and the position reflects the new selection.
                        binding?.methodsRecycler?.scrollToPosition(contentMethodsAdapter.findPosition(it.selectedMethod))
                    }
                }
            }
            observe(isContentLoaded) {
                // Null counts as not loaded, so the methods list appears only on an explicit true.
                if (it == true) {
                    binding?.methodsRecycler?.show()
                } else {
                    binding?.methodsRecycler?.hide()
                }
            }
            observe(isLoading) {
                // The opposite rule: null counts as still loading, and only an explicit false
                // shows the groups row.
                if (it == false) {
                    binding?.groupsRecycler?.show()
                } else {
                    binding?.groupsRecycler?.hide()
                }
            }
            observe(isPermissionsRequired) {
                // A null value turns selection mode off.
                contentGroupsAdapter.setSelectionMode(it == true)
            }
        }
    }

    override fun releaseResources() {
        // тоже пока ничего
    }

    companion object {

        val TAG: String = UploadContentNavigationFragment::class.java.simpleName

        fun newInstance() = UploadContentNavigationFragment().apply {
            arguments = Bundle()
        }
    }
}
