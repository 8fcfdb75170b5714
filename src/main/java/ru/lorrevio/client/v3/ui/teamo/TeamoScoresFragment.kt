/*
 * Shows Teamo results for an optional user id in a RecyclerView. newInstance stores the id in the
 * fragment arguments, onCreate hands those arguments to the view model, and onViewCreated starts
 * observing teamoResults and sets up the list and its adapter. Each update that carries data
 * switches between the list and a progress animation, then passes the data to the adapter. The
 * view binding exists only between onCreateView and onDestroyView, so view code goes through a
 * null-checked binding.
 */
package ru.lorrevio.client.v3.ui.teamo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentTeamoScoresBinding
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.teamo.model.TeamoViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.teamo.adapter.TeamoResultsAdapter

internal class TeamoScoresFragment : MvpFragment() {

    companion object {
        val TAG: String = TeamoScoresFragment::class.java.simpleName
        fun newInstance(userId: Long?): TeamoScoresFragment {
            val instance = TeamoScoresFragment()
            val args = Bundle()
            // Writes the id into args before they are attached to the fragment, so onCreate can
            // later read it back through the view model.
            instance.saveUserId(args, userId)

            instance.arguments = args
            return instance
        }
    }

    /**
     * Created in onViewCreated only when a context is available; until then the safe call drops
     * incoming results.
     */
    private var adapter: TeamoResultsAdapter? = null
    @Inject
    lateinit var scopes: Scopes
    private var binding: FragmentTeamoScoresBinding? = null
    /**
     * Resolved on first access, which is the applyArguments call in onCreate.
     */
    private val viewModel by lazy { extractViewModel(TeamoViewModel::class.java) }

    private fun saveUserId(args: Bundle?, userId: Long?) {
        args?.let {
            // with(BundleOptions) brings its Bundle.userId extension into scope; a null args
            // bundle stores nothing.
            with(TeamoViewModel.BundleOptions) { it.userId = userId }
        }
    }

    private fun observeStatus() {
        // Tied to the view lifecycle, so observation stops once the view is destroyed. Updates
        // with null statusData are ignored entirely, including their loading state.
        viewModel.teamoResults.observe(viewLifecycleOwner) { status ->
            status.statusData?.let {
                updateLoadingState(status.state)
                adapter?.submitResult(it)
            }
        }
    }

    private fun updateLoadingState(loadingState: LoadingState) {
        binding?.let {
            // LOADING hides the list and shows progress, SUCCESS does the reverse, and any other
            // state leaves both views as they are.
            when (loadingState) {
                LoadingState.LOADING -> {
                    it.scores.gone()
                    it.pageProgress.progressAnim.show()
                }

                LoadingState.SUCCESS -> {
                    it.scores.show()
                    it.pageProgress.progressAnim.gone()
                }

                else -> {

                }

            }
        }
    }

    override fun releaseResources() {

    }

    override fun attachPresenter() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.applyArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentTeamoScoresBinding.inflate(inflater, container, false)
        // binding was assigned just above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view; later updateLoadingState calls
        // then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStatus()

        binding?.let { binding ->
            context?.let {
                binding.scores.layoutManager = LinearLayoutManager(it)
                // Items slide in when added; updated items reuse their holder
                binding.scores.itemAnimator = object : DefaultItemAnimator() {
                    override fun canReuseUpdatedViewHolder(
                        viewHolder: RecyclerView.ViewHolder,
                        payloads: MutableList<Any>
                    ): Boolean {
                        return true
                    }

                    override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                        super.onAddStarting(item)
                        val animation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.item_animation_vertical
                        )
                        item?.itemView?.startAnimation(animation)
                    }
                }
                // Needs the injected scopes, so injection must have run before the view is
                // created.
                adapter = TeamoResultsAdapter(it, scopes)
                binding.scores.adapter = adapter
            }
        }
    }

}
