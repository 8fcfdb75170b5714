/*
 * Shows a panel about a stream's author, with the avatar, location, name and age, live duration,
 * and viewer and diamond counts, plus actions to favourite, complain, open the profile, open the
 * viewers list or pay diamonds. Every input arrives through the arguments Bundle built by
 * newInstance and is read lazily on first access. The host context supplies optional callbacks,
 * which onAttach captures. onCreate passes the stream info to the view model, and onViewCreated
 * fills the views and subscribes to the view model's favourite state and events. One shared click
 * listener then dispatches by view id.
 */
package ru.lorrevio.client.v3.ui.stream

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.mamba.lite.R

import javax.inject.Inject

import ru.lorrevio.client.model.api.IStreamInfo
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

import unnamed.ActivityUtils
import unnamed.AvatarLoader
import unnamed.DiamondRates
import unnamed.DiamondsHandler
import unnamed.DismissCallback
import unnamed.FavouriteListener
import unnamed.StreamActivityCallback
import ru.lorrevio.client.databinding.StreamAuthorInfoBinding
import unnamed.StreamAuthorInfoViewModel

class StreamAuthorInfoFragment : MvpFragment() {
    /**
     * Created on first access, which happens in onCreate when the stream info is handed over.
     */
    val viewModel: StreamAuthorInfoViewModel by lazy { extractViewModel(StreamAuthorInfoViewModel::class.java) }
    /**
     * Null when newInstance received a null stream info, so every use below goes through ?. and
     * skips its work in that case.
     */
    val streamInfo: IStreamInfo? by lazy {
        requireArguments().getParcelable(ARG_STREAM_INFO)
    }
    val isLive: Boolean by lazy {
        requireArguments().getBoolean(
            ARG_IS_LIVE
        )
    }
    /**
     * Falls back to 0 when the key is absent, which is also what the single-argument getInt calls
     * below return.
     */
    val viewersCount: Int by lazy {
        requireArguments().getInt(ARG_VIEWERS_COUNT, 0)
    }
    val diamondsBalance: Int by lazy {
        requireArguments().getInt(
            ARG_DIAMONDS_BALANCE
        )
    }
    val complaints: IStreamComplaints? by lazy {
        requireArguments().getParcelable(
            ARG_COMPLAINTS
        )
    }
    val diamondCoinRate: Int by lazy {
        requireArguments().getInt(ARG_DIAMOND_COIN_RATE)
    }
    val diamondCashRate: Int by lazy {
        requireArguments().getInt(ARG_DIAMOND_CASH_RATE)
    }
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor
    /**
     * Each host callback comes from an as? cast in onAttach, so a host that lacks an interface
     * leaves its field null and the matching action does nothing.
     */
    private var diamondsHandler: DiamondsHandler? = null
    private var dismissCallback: DismissCallback? = null
    private var favouriteListener: FavouriteListener? = null
    private var shareHandler: StreamActivityCallback? = null
    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    private var binding: StreamAuthorInfoBinding? = null
    fun initPresenter() {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        diamondsHandler = context as? DiamondsHandler
        dismissCallback = context as? DismissCallback
        favouriteListener = context as? FavouriteListener
        shareHandler = context as? StreamActivityCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setStreamInfo(streamInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature has to be requested before the window gets content, so this runs
        // before inflation. It is skipped when there is no dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = StreamAuthorInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied to a local val so the nullable property smart-casts inside the lambdas below.
        val binding = binding
        if (binding != null) {
            streamInfo?.let { streamInfo ->
                streamInfo.author?.let { author ->
                    AvatarLoader.loadAvatar(requireActivity(), binding.avatar, author.photo, author.gender)
                    // show stream author location
                    author.spaceTimeLocation?.let { location ->
                        binding.location.text = location
                    }
                    binding.nameAgeView.setName(author.name)
                    binding.nameAgeView.setAge(author.age)
                }
            }
            // Duration shows only for a positive length on a live stream. For example, 0 or isLive
            // false gives GONE. If streamInfo is null, the view keeps its layout visibility.
            streamInfo?.let { info ->
                val duration = info.streamDuration
                var hasDuration = false
                if (duration > 0 && isLive) {
                    hasDuration = true
                    binding.duration.text = AvatarLoader.formatDuration(duration)
                }
                binding.duration.visibility = if (hasDuration) View.VISIBLE else View.GONE
            }
            // Counts come from the arguments, so they show even when streamInfo is null.
            binding.itvViewersCount.setCount(viewersCount)
            binding.itvDiamondsCount.setCount(diamondsBalance)
            binding.itvViewersCount.setOnClickListener(onClickListener)
            binding.actionViewProfile.setOnClickListener(onClickListener)
            binding.actionComplaint.setOnClickListener(onClickListener)
            binding.itvDiamondsCount.setOnClickListener(onClickListener)
            binding.actionFavourite.setOnClickListener(onClickListener)
        }
        // Favourite state sets the button label and is forwarded to the host, so the host stays in
        // step with every toggle made here.
        viewModel.favouriteState().observe(
            viewLifecycleOwner
        ) { isFavourite ->
            this.binding?.actionFavourite?.setText(
                if (isFavourite!!) R.string.action_remove_from_favourites else R.string.action_add_to_favourites
            )
            favouriteListener?.setFavourite(isFavourite == true)
        }
        // The blocked and VIP events show different notices through the injected NoticeInteractor.
        viewModel.blockedNoticeEvent().observe(
            viewLifecycleOwner
        ) { noticeInteractor.showNoticeOfTypeRes(requireActivity(), R.string.stream_favourite_blocked_title, R.string.stream_favourite_blocked_text) }
        viewModel.vipNoticeEvent().observe(
            viewLifecycleOwner
        ) { noticeInteractor.showNoticeOfTypeRes(requireActivity(), R.string.stream_favourite_vip_title, R.string.stream_favourite_vip_text) }
        // Lets the view model close the panel through the same close() path the click handler
        // uses.
        viewModel.closeEvent().observe(
            viewLifecycleOwner
        ) { close() }
    }

    fun releasePresenter() {}

    // Shared click handler for all action views of the dialog
    private val onClickListener = View.OnClickListener { view: View ->
        when (view.id) {
            R.id.action_favourite -> {
                viewModel.toggleFavourite()
            }
            // Without complaint data the button does nothing. Otherwise the panel stays open while
            // the complaint dialog runs, and the chosen reason goes to the view model.
            R.id.action_complaint -> {
                complaints?.let { complaints ->
                    ActivityUtils.showComplaintDialog(requireActivity(), complaints) { reason -> viewModel.sendComplaint(reason) }
                }
            }
            // Opens the profile with the STREAM place code and then closes the panel. If there is
            // no author, nothing happens.
            R.id.action_view_profile -> {
                streamInfo?.author?.let { author ->
                    val userId = author.id
                    navigator.openProfile(this, userId, PlaceCode.STREAM)
                    close()
                }
            }
            // The dialog is closed before the viewers list (with its share button) opens, so it
            // opens without the dialog still on screen.
            R.id.itv_viewers_count -> {
                close()
                streamInfo?.let { streamInfo ->
                    shareHandler?.openViewers(streamInfo.id, streamInfo.shareUrl)
                }
            }
            // Closes first, then asks the host for the payment flow with the author id, stream id
            // and both rates read from the arguments.
            R.id.itv_diamonds_count -> {
                close()
                streamInfo?.let { streamInfo ->
                    diamondsHandler?.showDiamondsPayment(
                        streamInfo.author.id,
                        streamInfo.id,
                        DiamondRates(diamondCoinRate, diamondCashRate)
                    )
                }
            }
        }
    }

    /**
     * Dismissal goes to the host with this fixed tag, so if no host DismissCallback exists,
     * close() has no effect.
     */
    private fun close() {
        dismissCallback?.dismissDialog("StreamAuthorInfoFragment")
    }

    /**
     * Each argument has its own key. The write in newInstance and the lazy read above must use the
     * same constant.
     */
    companion object {
        private val ARG_STREAM_INFO = "sdgerg435v3f31"
        private val ARG_IS_LIVE = "sdgerg435v3f32"
        private val ARG_VIEWERS_COUNT = "sdgerg435v3f33"
        private val ARG_DIAMONDS_BALANCE = "sdgerg435v3f34"
        private val ARG_COMPLAINTS = "sdgerg435v3f35"
        private val ARG_DIAMOND_COIN_RATE = "sdgerg435v3f36"
        private val ARG_DIAMOND_CASH_RATE = "sdgerg435v3f37"
        /**
         * Nullable stream info and complaints are stored as given, so the lazy properties can come
         * back null.
         */
        fun newInstance(
            streamInfo: IStreamInfo?,
            complaints: IStreamComplaints?,
            isLive: Boolean,
            viewersCount: Int,
            diamondsBalance: Int,
            diamondCoinRate: Int,
            diamondCashRate: Int
        ): StreamAuthorInfoFragment {
            val fragment = StreamAuthorInfoFragment()
            val args = Bundle()
            args.putParcelable(ARG_STREAM_INFO, streamInfo)
            args.putBoolean(ARG_IS_LIVE, isLive)
            args.putInt(ARG_VIEWERS_COUNT, viewersCount)
            args.putInt(ARG_DIAMONDS_BALANCE, diamondsBalance)
            args.putParcelable(ARG_COMPLAINTS, complaints)
            args.putInt(ARG_DIAMOND_COIN_RATE, diamondCoinRate)
            args.putInt(ARG_DIAMOND_CASH_RATE, diamondCashRate)
            fragment.arguments = args
            // Allows the panel to be cancelled, for example with the back button, without going
            // through close().
            fragment.isCancelable = true
            return fragment
        }
    }
}
