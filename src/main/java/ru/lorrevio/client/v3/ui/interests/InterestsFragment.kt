/*
 * Lets the user edit a list of interests. Chosen interests appear as removable blobs in a
 * collapsible flow layout, and a search field below shows results or popular suggestions as blobs
 * the user can tap. LiveData from the view model, observed from onViewCreated, drives render
 * methods that rebuild the containers, and blob clicks call back into the view model. The binding
 * exists only between onCreateView and onDestroyView, so every helper checks it for null first.
 * Keyboard status, observed from onAttach, collapses the list and adds or removes a spacer so the
 * search area can scroll up.
 */
package ru.lorrevio.client.v3.ui.interests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import com.mamba.lite.R
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.onTextChange
import ru.lorrevio.client.v2.view.setTextColorRes
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.interests.model.InterestsSource
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel
import ru.lorrevio.client.v3.mvp.interests.widget.InterestsFlowLayout
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior

import unnamed.Logger
import ru.lorrevio.client.databinding.InterestsBinding
import ru.lorrevio.client.util.MambaUiUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer

class InterestsFragment : MvpFragment() {

    companion object {
        val TAG: String = InterestsFragment::class.java.simpleName

        /**
         * The destination is stored as its ordinal and read back with values()[ordinal], so the
         * order of InterestDestination must stay stable. The interests list may be null.
         */
        fun newInstance(destination: InterestDestination, interests: ArrayList<IInterest>?) =
            InterestsFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_DESTINATION", destination.ordinal)
                    putParcelableArrayList("ARG_INTERESTS", interests)
                }
            }
    }

    /**
     * This is non-null only from onCreateView until onDestroyView. Callbacks that arrive outside
     * that window do nothing.
     */
    private var binding: InterestsBinding? = null
    /**
     * The listener is kept so it is added only once per view and can be removed in onDestroyView.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Created in onViewCreated and used as a spacer below the content while the keyboard is open.
     */
    private lateinit var emptyView : FrameLayout

    /**
     * The first access configures the view model, and only once. OWN_PROFILE switches it to the
     * search interactor, while any other destination seeds it with the argument list, or an empty
     * list if that is missing. A missing destination argument falls back to ordinal 0.
     */
    private val viewModel: InterestsSource by lazy {
        val vm = extractViewModel(InterestsViewModel::class.java, false)
        val destination =  InterestDestination.values()[arguments?.getInt("ARG_DESTINATION", 0) ?: 0]

        if (destination == InterestDestination.OWN_PROFILE) {
            vm.useSearchInteractor()
        } else {
            val interests = arguments?.getParcelableArrayList<IInterest>("ARG_INTERESTS") ?: arrayListOf()
            vm.setInterests(interests)
        }
        vm
    }

    private var keyboardBehavior: KeyboardTriggerBehavior? = null
    
    /**
     * Every status first collapses an expanded list. OPEN then adds the spacer and CLOSED removes
     * it, while any other status only collapses.
     */
    private val keyboardListener = Observer<KeyboardTriggerBehavior.Status> { status ->
        binding?.let{
            if (!it.interestsContainer.isCollapsed()){
                it.interestsContainer.collapse()
            }
        }

        when(status) {
            KeyboardTriggerBehavior.Status.OPEN -> {
                showEmptyView()
            }
            KeyboardTriggerBehavior.Status.CLOSED -> {
                removeEmptyView()
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return InterestsBinding.inflate(inflater, container,false).let {
            binding = it
            it.root
        }
    }

    /**
     * Both listeners are detached while the binding still exists, because removing the scroll
     * listener needs the scroll view's tree observer. The binding is nulled last.
     */
    override fun onDestroyView() {
        binding?.interestsContainer?.setOnExpandChangedListener(null)
        scrollListener?.let { listener ->
            binding?.scrollView?.viewTreeObserver?.removeOnScrollChangedListener(listener)
        }
        scrollListener = null
        binding = null
        super.onDestroyView()
    }

    /**
     * The activity is the lifecycle owner here, not the view. The observer therefore outlives
     * individual views and is only removed in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            keyboardBehavior = KeyboardTriggerBehavior(it)
            keyboardBehavior?.observe(it, keyboardListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        keyboardBehavior?.removeObserver(keyboardListener)
    }

    fun injectDependencies() {

    }
    fun initPresenter() {

    }

    /**
     * Returns false when there is no binding.
     */
    private fun isContentTallerThanScreen(): Boolean {
        return binding?.let { it.interestsContainer.height > MambaUiUtils.getScreenHeight(requireContext()) } ?: false
    }

    /**
     * renderState calls this on every idle state, so the click and text listeners are set again
     * each time.
     */
    private fun initView() {
        binding?.let { binding ->
            updateDescriptionState(InterestsDescriptionState.EMPTY)

            binding.otterCloseInterests.setOnClickListener {
                collapseInterests()
            }

            binding.innerCloseInterests.setOnClickListener {
                collapseInterests()
            }

            // Clearing the field puts the description back to FIND. Every change, including the
            // empty string, is still passed to searchInterests.
            binding.findInterest.onTextChange { text ->
                if (text.isEmpty()){
                    updateDescriptionState(InterestsDescriptionState.FIND)
                }
                viewModel.searchInterests(text)
            }

            // Sends the typed text to updateQuery first, then clears the field, so the query is
            // read before it is wiped.
            binding.addInterestButton.setOnClickListener {
                viewModel.updateQuery(binding.findInterest.text.toString())
                binding.findInterest.setText("")
            }
        }
    }

    private fun collapseInterests(){
        binding?.let {
            it.interestsContainer.collapse()
        }
    }

    /**
     * Blobs are appended to whatever the container already holds. It is not cleared here.
     */
    private fun addInterestsToContainer(interests: List<IInterest>) {
       binding?.let{ binding ->
           addEditBlobs(binding.interestsContainer, interests)
           // Called on every interests emission, so the expand listener is replaced each time
           // while the scroll listener is added only once per view.
           setupExpandListener()
       }
    }

    private fun setupExpandListener() {
        binding?.let {
            it.interestsContainer.setOnExpandChangedListener(ExpandStateListener(it, this))
            if (scrollListener == null) {
                val listener = ViewTreeObserver.OnScrollChangedListener {
                    // The close buttons are only repositioned while the list is expanded and
                    // taller than the screen.
                    if (isContentTallerThanScreen() && !it.interestsContainer.isCollapsed()){
                        updateCloseContainers(it.scrollView.scrollY)
                    }
                }
                scrollListener = listener
                it.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
            }
        }
    }

    /**
     * offset is the container height plus a quarter of the outer close container height. Example:
     * a container of 2400 and an outer container of 80 give an offset of 2420. On a 1920 screen,
     * scrollY 600 gives 2520 >= 2420, so the inner button shows. scrollY 400 gives 2320, so the
     * outer button shows.
     */
    internal fun updateCloseContainers(scrollY: Int) {
        binding?.let{
            val offset = it.interestsContainer.height + it.otterCloseInterestsContainer.height / 4
            if ((scrollY + MambaUiUtils.getScreenHeight(requireContext())) >= offset) {
                it.otterCloseInterestsContainer.hide()
                it.innerCloseInterestsContainer.show()
            } else {
                it.innerCloseInterestsContainer.hide()
                it.otterCloseInterestsContainer.show()
            }
        }
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer{
            renderState(it)
        })
        viewModel.interests.observe(viewLifecycleOwner, Observer {
            // An empty list hides the container, but addInterestsToContainer still runs and
            // re-attaches the listeners.
            if (it.isEmpty() ){
                hideInterestsContainer()
            } else {
                showInterestsContainer()
            }
            addInterestsToContainer(it)
        })

        viewModel.interestsLiveData.observe(viewLifecycleOwner, Observer {
            showSearchResults(it)
        })

        viewModel.selectedInterests.observe(viewLifecycleOwner, Observer{
            showPopularInterests(it)
        })

        // A single newly selected interest is appended as an edit blob after the container is made
        // visible.
        viewModel.selectedInterestEvent.observe(viewLifecycleOwner, Observer { interest ->
            showInterestsContainer()
            binding?.let{
                it.interestsContainer.addInterestView(createEditBlob(interest)) }
        })

        // The destination is re-read from the arguments on each emission. OWN_PROFILE always shows
        // the popular title. Other destinations show the account title while the flag is true and
        // the popular title when it is false.
        viewModel.loadingFlag.observe(viewLifecycleOwner, Observer{ flag ->
            val destination =  InterestDestination.values()[arguments?.getInt("ARG_DESTINATION", 0) ?: 0]


            binding?.let {

                if (destination == InterestDestination.OWN_PROFILE) {
                    it.popularTitle.text = getString(R.string.popular_interest)
                } else {
                    if (flag) {
                        it.popularTitle.text = getString(R.string.account_interests_title)
                    } else {
                        it.popularTitle.text = getString(R.string.popular_interest)
                    }
                }


            }
        })
    }

    /**
     * A click removes the interest from the view model and removes the clicked view from the
     * container, and hides the container once it is empty. A search blob with the same text is
     * then restyled as unselected.
     */
    private fun bindEditBlob(
        interestBlob: View,
        interestBlobTextView: TextView,
        interest: IInterest
    ) {
        interestBlobTextView.text = interest.text
            interestBlob.setOnClickListener { view ->
                viewModel.removeInterest(interest)

                binding?.let{
                    it.interestsContainer.removeInterestView(view)

                    if (it.interestsContainer.isEmpty()) {
                        hideInterestsContainer()
                    }

                    // The match is by displayed text, because the edit blob holds no reference to
                    // its search blob.
                    findBlobByText(interestBlobTextView.text.toString())?.let { blob ->
                        markSearched(blob)
                    }
                }
            }
    }

    /**
     * Clicks on an interest the view model already contains are ignored. Otherwise the interest is
     * toggled and the blob is styled as selected.
     */
    private fun bindActiveBlob(interestBlob: TextView, interest: IInterest) {
        interestBlob.text = interest.text
        interestBlob.setOnClickListener {
            if (!viewModel.containsInterest(interest.id)){
                viewModel.toggleInterest(interest)
                markSelected(it as TextView)
            }
        }
    }

    /**
     * The view is inflated without a parent, so its layout params come from the container when it
     * is added.
     */
    private fun createEditBlob(interest: IInterest): View {
        val blobEdit = LayoutInflater.from(
            context
        ).inflate(R.layout.interest_blob_active_edit, null, false)

        // The cast fails if the layout's interest_blob view is not a TextView.
        val textButton = blobEdit.findViewById<View>(R.id.interest_blob) as TextView
        // bind interest
        bindEditBlob(blobEdit, textButton, interest)

        return blobEdit
    }

    private fun createActiveBlob(interest: IInterest): View {
        // Interests that are already selected use the active layout, so search results show which
        // ones are chosen.
        val layout =  if (viewModel.containsInterest(interest.id)) R.layout.interest_blob_active
                 else R.layout.interest_blob_search

        val blob =
            LayoutInflater.from(
                context
            ).inflate(layout, null, false) as TextView

        bindActiveBlob(blob, interest)
        return blob
    }

    private fun addEditBlobs(container: InterestsFlowLayout, interests: List<IInterest>){
        for (interest in interests) {
            container.addView(createEditBlob(interest))
        }
    }

    private fun addActiveBlobs(container: ViewGroup, interests: List<IInterest>){
        for (interest in interests) {
            container.addView(createActiveBlob(interest))
        }
    }

    private fun showNotFoundView() {
        binding?.notFoundContainer?.show()
    }

    private fun hideNotFoundView() {
        binding?.notFoundContainer?.hide()
    }

    /**
     * The search container is rebuilt from scratch on every emission.
     */
    private fun showPopularInterests(interests: List<IInterest>) {
        binding?.let {
            it.searchInterestsContainer.removeAllViews()
            updateDescriptionState(InterestsDescriptionState.POPULAR)
            addActiveBlobs(it.searchInterestsContainer, interests)
        }
    }

    /**
     * Draw searched interests in active view
     * @param interests : [List<IInterest>]
     */
    private fun showSearchResults(interests: List<IInterest>) {
        binding?.let{
            it.popularTitle.hide()
            it.searchInterestsContainer.removeAllViews()

            // No results with an empty query leave the description unchanged. A non-empty query
            // switches it to NOT_FOUND. The popular title is hidden in both cases.
            if (interests.isEmpty()) {
                if (it.findInterest.text.toString().isNotEmpty()) {
                    updateDescriptionState(InterestsDescriptionState.NOT_FOUND)
                }
            } else {
                updateDescriptionState(InterestsDescriptionState.FOUND)
                addActiveBlobs(it.searchInterestsContainer, interests)
            }
        }
    }

    /**
     * Idle and error both show the content, but only idle re-runs initView. Loading swaps the
     * content for the progress animation, and a null state does nothing.
     */
    private fun renderState(state: InterestsViewModel.InterestsState?) {
        binding?.let{
            when(state){
                InterestsViewModel.InterestsState.STATE_IDLE -> {
                    Logger.i(logTag,"Show idle state as result")
                    initView ()
                    it.pageProgress.progressAnim.hide()
                    it.contentContainer.show()
                }

                InterestsViewModel.InterestsState.STATE_LOADING -> {
                    Logger.i(logTag,"Show loading state as result")
                    it.contentContainer.hide()
                    it.pageProgress.progressAnim.show()
                }

                InterestsViewModel.InterestsState.STATE_ERROR -> {
                    Logger.i(logTag,"Show error state as result")
                    it.pageProgress.progressAnim.hide()
                    it.contentContainer.show()
                }

                else -> {}
            }
        }
    }

    /**
     * state is expected to be an InterestsDescriptionState constant. Any other value only makes
     * the description visible.
     */
    private fun updateDescriptionState(state: Int) {
        binding?.let {
            it.findInterestDescription.show()

            when (state) {
                InterestsDescriptionState.POPULAR -> {
                    hideNotFoundView()
                }
                InterestsDescriptionState.FIND -> {
                    val destination = InterestDestination.values()[arguments?.getInt("ARG_DESTINATION", 0) ?: 0]

                    if (destination == InterestDestination.OWN_PROFILE) {
                        it.findInterestDescription.setText(R.string.find_interest_description)
                    } else {
                        it.findInterestDescription.setText(R.string.find_interest_description_search_filter)
                    }

                    it.popularTitle.show()
                    hideNotFoundView()
                }
                InterestsDescriptionState.EMPTY -> {
                    val destination = InterestDestination.values()[arguments?.getInt("ARG_DESTINATION", 0) ?: 0]

                    if (destination == InterestDestination.OWN_PROFILE) {
                        it.findInterestDescription.setText(R.string.find_interest_description)
                    } else {
                        it.findInterestDescription.setText(R.string.find_interest_description_search_filter)
                    }
                }

                // The not-found container is shown only when the view model reports that it has
                // interests.
                InterestsDescriptionState.NOT_FOUND -> {
                    it.findInterestDescription.text = getString(R.string.interest_not_found)

                    if (viewModel.hasInterests){
                        showNotFoundView()
                    } else{
                        hideNotFoundView()
                    }
                }

                // With interests, the short not-found text is set and the not-found container is
                // shown. Without interests, the description is hidden again.
                InterestsDescriptionState.FOUND -> {
                    if (viewModel.hasInterests){
                        it.findInterestDescription.text = getString(R.string.interest_not_found_short)
                    } else{
                        it.findInterestDescription.hide()
                    }

                    if (viewModel.hasInterests){
                        showNotFoundView()
                    }
                }
            }
        }
    }

    /**
     * Scans the search container's children in order and returns the first whose text equals the
     * given text. Returns null when there is no match or no binding.
     */
    private fun findBlobByText(text: String): TextView? {
        binding?.let{
            for (i in 0 until it.searchInterestsContainer.childCount) {
                // Every child is cast to TextView, which holds for blobs made by createActiveBlob.
                val view = it.searchInterestsContainer.getChildAt(i) as TextView
                if (view.text == text) {
                    return view
                }
            }
        }

        return null
    }

    /**
     * Selected style: active bubble background with white text.
     */
    private fun markSelected(view: TextView) {
        view.background = AppCompatResources.getDrawable(view.context,
            R.drawable.interests_bubble_active
        )
        view.setTextColorRes(android.R.color.white)
    }

    /**
     * Search style, the reverse of markSelected.
     */
    private fun markSearched(view: TextView) {
        view.background = AppCompatResources.getDrawable(view.context,
            R.drawable.interests_bubble_search
        )
        view.setTextColorRes(R.color.light_cian_blue)
    }

    private fun showInterestsContainer(){
        binding?.let{
            it.interestsContainer.show()
            it.findInterestLayout.hint = resources.getString(R.string.find_interest_hint_1)
        }
    }

    private fun hideInterestsContainer(){
        binding?.let{
            it.interestsContainer.hide()
            it.findInterestLayout.hint = resources.getString(R.string.find_interest_hint_1)
        }
    }

    /**
     * Adds a spacer as tall as the display so the content can scroll up above the keyboard. It
     * then scrolls to the container height plus twice the side padding. Example: a 600 px
     * container with 16 px padding scrolls to 632.
     */
    private fun showEmptyView() {
        val displayMetrics = context?.resources?.displayMetrics
        binding?.let {
            val view = emptyView
            it.scrollContent.addView(view)

            // If there is no context, the spacer height is 0.
            view.layoutParams.height = displayMetrics?.heightPixels ?: 0

            it.scrollView.smoothScrollTo(
                0,
                it.interestsContainer.height + 2 * (context?.resources?.getDimension(
                    R.dimen.universal_side_padding
                )?.toInt() ?: 0)
            )
        }

    }

    /**
     * Removing a view that is not a child is a no-op for ViewGroup.
     */
    private fun removeEmptyView(){
        binding?.let {
           it.scrollContent?.removeView(emptyView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spacer must exist before any keyboard status calls showEmptyView.
        emptyView = FrameLayout(requireContext())

        observeViewModel()

        // The global layout listener sets the collapsed height limit once the root has been
        // measured.
        binding?.let {
            it.root
                .viewTreeObserver
                .addOnGlobalLayoutListener(GlobalHeightListener(it))
        }
    }
}

// Description modes handled by updateDescriptionState
private object InterestsDescriptionState {
    /**
     * These values are passed as plain Int to updateDescriptionState and matched by value, so each
     * must stay distinct.
     */
    const val POPULAR = 1
    const val NOT_FOUND = 2
    const val FOUND = 3
    const val EMPTY = 4
    const val FIND = 5
}
