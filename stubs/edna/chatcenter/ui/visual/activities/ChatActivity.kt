// Stand-in for the missing part of the edna chat center SDK: the activity that shows the chat
// screen on its own (the default target of the chat's notifications).
package edna.chatcenter.ui.visual.activities

import android.os.Bundle
import android.widget.FrameLayout
import edna.chatcenter.ui.visual.fragments.ChatFragment
import java.lang.ref.WeakReference

class ChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weakInstance = WeakReference(this)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(CONTAINER_ID, ChatFragment.newInstance(intent.getIntExtra(EXTRA_MODE, 0)), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        /** BaseActivity looks the chat screen up by this tag. */
        const val FRAGMENT_TAG = "frag_chat"
        const val EXTRA_MODE = "edna_chat_mode"
        private const val CONTAINER_ID = android.R.id.content + 1

        var weakInstance: WeakReference<ChatActivity> = WeakReference(null)
    }
}
