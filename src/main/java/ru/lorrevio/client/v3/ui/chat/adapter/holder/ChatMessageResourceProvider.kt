/*
 * Supplies chat message view holders with colors, dimensions, styles, drawables and strings from
 * one shared provider instance. getInstance returns the instance held through a weak reference and
 * builds a new one from the given context when none is alive. Colors and dimensions are looked up
 * on first read through lazy delegates. The two drawables and all the text values are loaded as
 * soon as the instance is constructed. Reading pictureSize also resolves maxMessageWidthFactor,
 * because the size is computed from it.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.mamba.lite.R
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat

/*
    Keeps the context and resolves most resources lazily, only when they are first requested.
 */
class ChatMessageResourceProvider private constructor(
    private val appContext: Context
) {
    companion object {
        /**
         * Held weakly, so once no caller keeps a strong reference the provider can be collected,
         * and the next getInstance call builds a fresh one.
         */
        private var weakInstance: WeakReference<ChatMessageResourceProvider?> =
            WeakReference<ChatMessageResourceProvider?>(null)

        /**
         * The passed context is used only when a new instance is built, so while an instance is
         * alive, contexts passed in later calls are ignored.
         */
        fun getInstance(context: Context): ChatMessageResourceProvider {
            var instance = weakInstance.get()
            if (instance == null) {
                synchronized(ChatMessageResourceProvider::class.java) {
                    // Read again under the lock so that two threads which both saw null do not
                    // each build a provider.
                    instance = weakInstance.get()
                    if (instance == null) {
                        // The local variable keeps the new instance strongly reachable until it is
                        // returned, so the weak reference cannot lose it first.
                        instance = ChatMessageResourceProvider(context).also {
                            weakInstance = WeakReference(it)
                        }
                    }
                }
            }
            return instance!!
        }
    }

    val context: Context
        get() = appContext

    /**
     * Kotlin lazy delegates use synchronized mode by default, so each value is looked up once per
     * instance, even if several threads read it first at the same time.
     */
    val cornerRadius by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_message_round_corner_radius).toFloat()
    }

    val backgroundIncomingColor by lazy {
        context.resources.getColor(R.color.chat_incoming_message_color)
    }

    val backgroundOutcomingColor by lazy {
        context.resources.getColor(R.color.chat_outcoming_message_color)
    }

    val backgroundErrorColor by lazy {
        context.resources.getColor(R.color.chat_error_message_color)
    }

    val photoFrameColor by lazy {
        context.resources.getColor(R.color.MambaWhite)
    }

    val photoOverlayColor by lazy {
        context.resources.getColor(R.color.chat_photo_message_frame_overlay)
    }

    val commentColor by lazy {
        context.resources.getColor(R.color.chat_incoming_message_comment_color)
    }

    val deleteColor by lazy {
        context.resources.getColor(R.color.brown_grey)
    }

    val repliedMessageBackgroundColor by lazy {
        context.resources.getColor(R.color.MambaWhite)
    }

    val repliedMessageBorderColor by lazy {
        context.resources.getColor(R.color.chat_incoming_message_color)
    }

    val deliveredIconRes = R.drawable.ic_tagged_delivered_x_14

    val readIconRes = R.drawable.ic_tagged_read_x_14

    val incomingTextStyle = R.style.Universal_Chat_Message_Incoming_Text

    val outcomingTextStyle = R.style.Universal_Chat_Message_Outcoming_Text

    val incomingTimeStyle = R.style.Universal_Chat_Message_Incoming_Time

    val outcomingTimeStyle = R.style.Universal_Chat_Message_Outcoming_Time

    val placeholderRes = 2131233706

    /**
     * Not lazy: these drawable lookups run during construction, in declaration order, and either
     * result may be null.
     */
    val noPhotoDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_list_no_photo)

    val defaultAvatar: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_default_avatar)

    val itemBlinkColorTo by lazy {
        context.resources.getColor(R.color.light_cian_blue)
    }

    val itemBlinkColorFrom by lazy {
        context.resources.getColor(R.color.TransparentColor)
    }

    val maxMessageWidthFactor by lazy {
        TypedValue().let {
            // The resource must hold a float value, and it.float reads it as a fraction of the
            // screen width.
            context.resources.getValue(R.dimen.chat_message_max_width_percent, it, true)
            it.float
        }
    }

    /**
     * Example: on a screen 1080 pixels wide with a factor of 0.7, the picture size is 756 pixels;
     * toInt drops any fractional part.
     */
    val pictureSize by lazy {
        (context.resources.displayMetrics.widthPixels * maxMessageWidthFactor).toInt()
    }

    val messageStatusSidePadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_photo_frame_width)
    }

    val messagePadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_message_main_padding)
    }

    val reactionsListMinWidth by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_message_reactions_list_min_width)
    }

    val messageReactionsPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_message_reactions_top_margin)
    }

    val repliedMessageMinWidth by lazy {
        context.resources.getDimensionPixelSize(R.dimen.chat_replied_message_min_width)
    }

    /**
     * These strings are read once, at construction, so they keep the locale of the context the
     * provider was built with.
     */
    val giftBackText: String = context.getString(R.string.chat_message_frame_gift_back)

    val youWereGivenVipText: String = context.getString(R.string.you_were_given_vip)

    val youGaveVipText: String = context.getString(R.string.you_gave_vip)

    val youWereProlongVipText: String = context.getString(R.string.you_were_prolong_vip)

    val youProlongVipText: String = context.getString(R.string.you_prolong_vip)

    val messageDeletedText: String = context.getString(R.string.chat_message_deleted)

    val replyTypeGiftText: String = context.getString(R.string.chat_reply_message_type_gift)

    val replyTypePhotoText: String = context.getString(R.string.chat_reply_message_type_photo)

    val replyTypeSharedContactText: String = context.getString(R.string.chat_reply_message_type_shared_contact)

    val replyTypeStickerText: String = context.getString(R.string.chat_reply_message_type_sticker)

    val selectableBackgroundRes by lazy {
        TypedValue().let {
            // The Boolean result is ignored; if the attribute does not resolve, resourceId keeps
            // TypedValue's initial value of 0.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
            it.resourceId
        }
    }

}
