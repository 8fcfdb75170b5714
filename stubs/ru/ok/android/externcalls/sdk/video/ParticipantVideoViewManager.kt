// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Binds participants' video tracks to views. The stand-in made by newInstance keeps which views show
// which track and the last display layout; it renders nothing, since frames come only from the
// calls media engine, which is not part of this build.
package ru.ok.android.externcalls.sdk.video

import android.content.Context
import android.view.View
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.layout.ConversationDisplayLayoutItem
import ru.ok.android.externcalls.sdk.layout.ConversationVideoTrackParticipantKey

interface ParticipantVideoViewManager<T : View> {

    fun createVideoViewInstance(context: Context): T

    fun setParticipantView(key: ConversationVideoTrackParticipantKey, view: T)

    fun removeParticipantView(key: ConversationVideoTrackParticipantKey, view: T)

    fun releaseParticipantView(view: T)

    fun updateDisplayLayout(items: List<ConversationDisplayLayoutItem>)

    fun clear()

    companion object {
        @JvmStatic
        fun <T : View> newInstance(
            callConversationSupplier: () -> Conversation?,
            vcsaViewRendererFactory: (Context) -> T,
        ): ParticipantVideoViewManager<T> = ViewBindings(callConversationSupplier, vcsaViewRendererFactory)
    }
}

private class ViewBindings<T : View>(
    private val conversationSupplier: () -> Conversation?,
    private val viewFactory: (Context) -> T,
) : ParticipantVideoViewManager<T> {
    private val views = LinkedHashMap<ConversationVideoTrackParticipantKey, MutableSet<T>>()
    private var layout: List<ConversationDisplayLayoutItem> = emptyList()

    override fun createVideoViewInstance(context: Context): T = viewFactory(context)

    @Synchronized
    override fun setParticipantView(key: ConversationVideoTrackParticipantKey, view: T) {
        views.getOrPut(key) { LinkedHashSet() }.add(view)
    }

    @Synchronized
    override fun removeParticipantView(key: ConversationVideoTrackParticipantKey, view: T) {
        views[key]?.let {
            it.remove(view)
            if (it.isEmpty()) views.remove(key)
        }
    }

    @Synchronized
    override fun releaseParticipantView(view: T) {
        val keys = views.keys.toList()
        keys.forEach { removeParticipantView(it, view) }
    }

    @Synchronized
    override fun updateDisplayLayout(items: List<ConversationDisplayLayoutItem>) {
        layout = items.toList()
    }

    @Synchronized
    override fun clear() {
        views.clear()
        layout = emptyList()
    }
}
