/*
 * Dagger module supplying one shared participant video view manager that draws into
 * TextureViewRenderer views.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager

@Module
class CallModule {
    @Singleton
    @Provides
    fun provideParticipantVideoViewManager(
            conversation: CurrentConversation
    ) : ParticipantVideoViewManager<TextureViewRenderer> {
        // The bound reference fetches the conversation each time the manager asks for it, rather
        // than once here.
        return ParticipantVideoViewManager.newInstance(
                callConversationSupplier = conversation::conversation,
                vcsaViewRendererFactory = ::TextureViewRenderer
        )
    }
}
