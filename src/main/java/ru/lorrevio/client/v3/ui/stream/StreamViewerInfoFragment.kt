/*
 * Shows a stream commenter's profile card with actions to open the profile, start a chat, file a
 * complaint or ignore the author. newInstance packs the inputs into the fragment arguments, and
 * the lazy properties read them back on first use. onCreateView builds the binding. onViewCreated
 * fills the card, wires the buttons to the private handlers and subscribes to view model results
 * that show notices. A successful ignore and a profile click both remove the fragment by tag from
 * a FragmentHost activity.
 */
package ru.lorrevio.client.v3.ui.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IStreamComplaints
import ru.lorrevio.client.v2.view.stream.profile.ProfileView
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import unnamed.ActivityUtils
import unnamed.AuthorizationHost
import unnamed.FragmentHost
import unnamed.ProfileOpener
import unnamed.StreamViewerInfoViewModel

class StreamViewerInfoFragment : MvpFragment() {

    companion object {
        /**
         * These bundle keys are shared by newInstance and the lazy readers below, so a key must
         * not change on one side only.
         */
        private const val COMMENT = "rg3gev4tgwrwth4teh"
        private const val COMPLAINTS = "gggg89hhhhherghuh3u"
        private const val BY_STREAMER = "4thgytjk7ip0phgccxfgwe"
        private const val STREAM_ID = "35g3rfg43rtg44g3g34"

        /**
         * A null complaints value leaves the complaint button in place, but onComplaintClick then
         * returns without doing anything.
         */
        fun newInstance(comment: IStreamUserComment, complaints: IStreamComplaints?, streamId: Long, byStreamer: Boolean): StreamViewerInfoFragment {
            val fragment = StreamViewerInfoFragment()
            fragment.arguments = Bundle().also {
                it.putSerializable(COMMENT, comment)
                it.putParcelable(COMPLAINTS, complaints)
                it.putBoolean(BY_STREAMER, byStreamer)
                it.putLong(STREAM_ID, streamId)
            }
            return fragment
        }
    }

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var noticeInteractor: NoticeInteractor

    private lateinit var binding: StreamViewerBinding

    /**
     * requireArguments throws when the fragment was not built through newInstance, and the cast
     * fails if the comment entry is missing.
     */
    private val comment: IStreamUserComment by lazy { requireArguments().getSerializable(COMMENT) as IStreamUserComment }
    private val complaints: IStreamComplaints? by lazy { requireArguments().getParcelable<IStreamComplaints>(COMPLAINTS) }
    private val byStreamer: Boolean by lazy { requireArguments().getBoolean(BY_STREAMER) }
    private val streamId: Long by lazy { requireArguments().getLong(STREAM_ID) }
    private val viewModel: StreamViewerInfoViewModel by lazy { extractViewModel(StreamViewerInfoViewModel::class.java) }

    fun onInitialize() {}

    fun onLoadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set here because onViewCreated and the click handlers use it, and a
        // lateinit property throws if read before this.
        binding = StreamViewerBinding(inflater, container)

        // When the fragment is not shown as a dialog, dialog is null and this line does nothing.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only streamers get ignore and chat, while the profile and complaint buttons stay visible
        // for everyone.
        if (!byStreamer) {
            binding.ignoreButton.visibility = View.GONE
            binding.chatButton.visibility = View.GONE
        } else {
            binding.ignoreButton.visibility = View.VISIBLE
            binding.chatButton.visibility = View.VISIBLE
        }

        comment.author.profile.let { profile ->
            binding.profileView.setPhoto(profile.photo, profile.gender)
            binding.profileView.setName(profile.name)
            binding.profileView.setAge(profile.age)
            // Uses value inequality, so the VIP badge is skipped whenever userCommentType equals
            // this literal, wherever the string was built.
            if (comment.userCommentType != "gift_comment") {
                binding.profileView.setVipStatus(comment.isPremium)
            }
            // The location row is set only when the profile has one.
            profile.spaceTimeLocation?.let {
                binding.profileView.setSpaceTimeLocation(it)
            }
        }

        binding.profileButton.setOnClickListener { onProfileClick() }
        binding.chatButton.setOnClickListener { onChatClick() }
        binding.complaintButton.setOnClickListener { onComplaintClick() }
        binding.ignoreButton.setOnClickListener { onIgnoreClick() }

        // The tag passed to removeFragment has to match the tag the host used when it added this
        // fragment, or the fragment stays open.
        viewModel.ignoreComplete.observe(asLifecycle()) {
            noticeInteractor.showNoticeOfTypeRes(requireActivity(), R.string.stream_ignore_success_title, R.string.stream_ignore_success_text)
            (requireActivity() as? FragmentHost)?.removeFragment("FRAGMENT_TAG_StreamViewerInfoFragment")
        }
        viewModel.errorIgnore.observe(asLifecycle()) {
            noticeInteractor.showErrorNotice(requireActivity())
        }
        // After a complaint succeeds the fragment stays open, unlike after a successful ignore.
        viewModel.complaintComplete.observe(asLifecycle()) {
            noticeInteractor.showNoticeOfTypeRes(requireActivity(), R.string.stream_complaint_success_title, R.string.stream_complaint_success_text)
        }
        viewModel.errorComplaint.observe(asLifecycle()) {
            noticeInteractor.showErrorNotice(requireActivity())
        }
    }

    private fun onComplaintClick() {
        // The local copy gives a non-null value that the dialog lambda can capture.
        val complaints = complaints ?: return
        ActivityUtils.showComplaintDialog(requireActivity(), complaints) { s -> sendComplaint(s) }
    }

    private fun sendComplaint(s: String) {
        // The reason string chosen in the dialog is sent with the stream id and the comment id.
        viewModel.sendComplaint(streamId, comment.id, s)
    }

    private fun onIgnoreClick() {
        // Ignoring, opening the profile and the chat all use the profile id.
        viewModel.addToIgnore(comment.author.profile.id)
    }

    private fun onProfileClick() {
        (requireActivity() as? ProfileOpener)?.openProfile(comment.author.profile.id)
        (requireActivity() as? FragmentHost)?.removeFragment("FRAGMENT_TAG_StreamViewerInfoFragment")
    }

    private fun onChatClick() {
        runWithAuth {
            navigator.openChat(this, comment.author.profile.id)
        }
    }

    // Runs the action after the hosting activity confirms authorization, or right away if it cannot check it
    fun runWithAuth(action: () -> Unit) {
        // A detached fragment has a null activity, which fails the check below, so the action then
        // runs at once.
        val activity = getActivity()
        if (activity is AuthorizationHost) {
            // The action runs only from onSuccess, and this callback does nothing in any other
            // case.
            activity.checkAuthorization(object : AuthorizationHost.Callback {
                override fun onSuccess() {
                    action()
                }
            })
        } else {
            action()
        }
    }

    /**
     * The layout is inflated unattached because onCreateView returns the root. Each id must exist
     * in that layout, or the non-null properties fail during construction.
     */
    class StreamViewerBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val root: View = inflater.inflate(R.layout.stream_viewer_fragment, container, false)
        val profileButton: View = root.findViewById(R.id.action_view_profile)
        val complaintButton: View = root.findViewById(R.id.action_complaint)
        val ignoreButton: View = root.findViewById(R.id.action_add_to_ignore)
        val chatButton: View = root.findViewById(R.id.action_chat)
        val profileView: ProfileView = root.findViewById(R.id.stream_profile)
    }
}
