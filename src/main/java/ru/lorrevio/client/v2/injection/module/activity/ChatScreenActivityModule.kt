/*
 * Aggregates seventeen chat fragment modules and adds two view model map entries, each keyed by a
 * class through ViewModelKey. A component installing this module can therefore look up
 * ChatMessagePanelViewModel and ChatScreenViewModel by class. NavigationHostActivityModule binds
 * the same two keys, so these two modules must not end up in one component, or Dagger reports
 * duplicate map keys.
 */
package ru.lorrevio.client.v2.injection.module.activity

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.lorrevio.client.v2.injection.scope.ViewModelKey
import ru.lorrevio.client.v3.ui.chat.ChatScreenViewModel
import ru.lorrevio.client.v3.ui.chat.message.ChatMessagePanelViewModel

@Module(
    includes = [
        ChatScreenActivityModule_BottomSheetFragment::class,
        ChatScreenActivityModule_ChatAttachPhotoFragment::class,
        ChatScreenActivityModule_ChatMessageActionsFragment::class,
        ChatScreenActivityModule_ChatMessagePanelFragment::class,
        ChatScreenActivityModule_ComplaintBottomSheetFragment::class,
        ChatScreenActivityModule_ConfirmationBottomSheetFragment::class,
        ChatScreenActivityModule_Fragment::class,
        ChatScreenActivityModule_IcebreakerVariantsBottomSheetFragment::class,
        ChatScreenActivityModule_MessageActionsContextualMenuFragment::class,
        ChatScreenActivityModule_PhotoRestrictedFragment::class,
        ChatScreenActivityModule_PhotoUploadAlbumsFragment::class,
        ChatScreenActivityModule_PhotoUploadGalleryFragment::class,
        ChatScreenActivityModule_PhotoUploadSourceFragment::class,
        ChatScreenActivityModule_SharedContactFragment::class,
        ChatScreenActivityModule_StickerFragment::class,
        ChatScreenActivityModule_UploadPermissionsInitFragment::class,
        ChatScreenActivityModule_UploadSocialSourceInitFragment::class,
    ]
)
/**
 * Deprecated, so each Kotlin use of this module, including its place in another module's includes
 * list, compiles with a deprecation warning.
 */
@Deprecated("")
abstract class ChatScreenActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(ChatMessagePanelViewModel::class)
    abstract fun bindChatMessagePanelViewModel(viewModel: ChatMessagePanelViewModel) : ViewModel

    /**
     * Same pattern for ChatScreenViewModel. A second entry with this key in the same component
     * would fail the Dagger build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatScreenViewModel::class)
    abstract fun bindChatScreenViewModel(viewModel: ChatScreenViewModel) : ViewModel

}
