/*
 * Decodes one push-channel event into ChannelData. The envelope is bound first. Its content
 * element is then decoded separately into a ChannelContent subtype, picked by substring tests on
 * the channel name, and for one channel also on the action. deserialize drives the flow: it clears
 * array content, binds the envelope, routes the content through deserializeChannelContent to a
 * per-group helper, saves a cursor through the injected account gateway for one channel kind, and
 * stamps the cursor onto the decoded content. Each helper builds its own Gson, so no Gson state is
 * shared between calls. The only shared state is the injected gateway.
 */
package ru.lorrevio.client.v2.network.api.retrofit.serialization;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.inject.Inject;

import ru.lorrevio.client.model.api.v5.chat.Message;
import ru.lorrevio.client.model.api.v6.comet.ChannelData;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;
import ru.lorrevio.client.model.api.v6.comet.content.CompatibilityCheckEvent;
import ru.lorrevio.client.model.api.v6.comet.content.call.HangUpEvent;
import ru.lorrevio.client.model.api.v6.comet.content.call.IncomingCallEvent;
import ru.lorrevio.client.model.api.v6.comet.content.contact.ContactCometEvent;
import ru.lorrevio.client.model.api.v6.comet.content.contact.ContactCometEventType;
import ru.lorrevio.client.model.api.v6.comet.content.contact.ContactEventContent;
import ru.lorrevio.client.model.api.v6.comet.content.global.MessageCountEvent;
import ru.lorrevio.client.model.api.v6.comet.content.global.VipChangedEvent;
import ru.lorrevio.client.model.api.v6.comet.content.hitlist.CometAccountEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.IcebreakerCompleteEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerAutodeleteContactEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerContentEdit;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerContentFolderCounter;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerContentIgnore;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerContentMessage;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerContentReadEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerOwnActionEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerOwnEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerRemoveMessagesEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerRequestCount;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerRequestStatus;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.MessengerTypingEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.SupportTicketClosedEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction.MessageReactionAddEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction.MessageReactionReadEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction.MessageReactionRemoveEvent;
import ru.lorrevio.client.model.api.v6.comet.content.messenger.reaction.MessageReactionReplaceEvent;
import ru.lorrevio.client.model.api.v6.comet.content.notice.NoticeChannelContent;
import ru.lorrevio.client.model.api.v6.comet.content.verification.LivenessSessionResultEvent;
import ru.lorrevio.client.model.api.v6.comet.content.verification.PhoneVerificationSuccessEvent;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.injection.Injector;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;

public class ChannelDataDeserializer implements JsonDeserializer<ChannelData> {

    private final static String TAG = ChannelDataDeserializer.class.getSimpleName();
    private static final String CHANNEL_ID_STATUS = "status.";
    private static final String CHANNEL_ID_GIFT = "gift";
    private static final String CHANNEL_ID_COMMENT = "comment";
    private static final String CHANNEL_ID_DELETE_COMMENT = "delete.comment";
    private static final String CHANNEL_ID_VIEWERS = "viewers";
    private static final String CHANNEL_ID_BALANCE = "balance";
    private static final String CHANNEL_ID_GLYPH = "glyph";
    private static final String CHANNEL_ID_GLYPHS_COUNT = "glyphs.count";
    /** Действие удаления, приходящее в комете */
    private static final String CHANNEL_ACTION_REMOVE = "remove";

    /**
     * Список каналов объединенных в группы.
     */
    private static final String CHANNEL_GROUP_ID_STREAMS = "streams";
    /**
     * Group markers are tested with contains, so a channel name holding this text anywhere, not
     * only at the start, is treated as part of the group.
     */
    private static final String CHANNEL_GROUP_ID_MESSENGER = "messenger";
    private static final String CHANNEL_GROUP_ID_CALL = "calls";
    /**
     * Канал, в котором получаем уведомления
     */
    private static final String CHANNEL_ID_NOTICE = "uni_notice";
    /**
     * Группа атрибутов отдельного канала
     */
    private static final String JSON_ELEMENT_CONTENT = "content";
    private static final String JSON_CURSOR_CONTENT = "cursor";

    /**
     * Filled in by the injection call in the constructor and read only in saveCursorIfNeed.
     */
    @Inject
    IAccountGateway mAccountGateway;

    @Override
    public ChannelData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Gson gson = new Gson();
        LogHelper.logWarning(TAG, "Deserialize json: " + json);

        // getAsJsonObject throws IllegalStateException when the event is not a JSON object, so
        // only object-shaped events get past this line.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement contentObject = jsonObject.get(JSON_ELEMENT_CONTENT);
        // Array content counts as no content. The field is overwritten with JSON null so the
        // envelope binding below does not meet an array. The local reference is also cleared, so
        // deserializeChannelContent returns an empty ChannelContent.
        if (contentObject != null && contentObject.isJsonArray()) {
            LogHelper.logVerbose(TAG, "Content is array, treating as null");
            jsonObject.add(JSON_ELEMENT_CONTENT, null);
            contentObject = null;
        }

        //Сам канал каналом не будет, он будет типом коммета
        ChannelData channelData = gson.fromJson(json, ChannelData.class);

        // Content is decoded after the envelope because the routing needs the envelope's name,
        // action, identity and cursor. The result may be null, for example when the message type
        // is unsupported.
        ChannelContent channelContent = deserializeChannelContent(channelData, contentObject);
        // The value passed on is one past the event's cursor, e.g. cursor 41 is handed over as 42.
        // This call runs for every event, but only one channel kind stores it.
        saveCursorIfNeed(channelData.getName(), channelData.getCursor() + 1);

        //TODO Вынести это, наверное, в отдельный класс парсер, который пакует в объект ChunkedResponse  данные с трансом cursor
        if (channelContent != null) {
            // Content gets the event's own cursor, not the incremented one, and null content stays
            // null on the envelope.
            channelContent.setCursor(channelData.getCursor());
        }
        channelData.setContent(channelContent);

        return channelData;

    }

    public ChannelDataDeserializer() {
        // Injection runs inside the constructor, so the Injector's component must already exist
        // whenever an instance is created.
        Injector.getComponent().inject(this);
    }

    /**
     * Десериализация ban/unban
     *
     * @param channel имя канала пользователя, для каждого свои свойства
     * @param content содержимое контента
     * @return содержимое контента
     */
    private ChannelContent deserializeBanContent(String channel, JsonElement content) {
        LogHelper.logVerbose(TAG, "Return ban/unban content for channel: " + channel);
        return new Gson().fromJson(content, ChannelContent.class);
    }

    private ChannelContent deserializeCallContent(String channel, JsonElement content) {

        // Only the two ringing markers are recognised; any other call channel gets an empty
        // ChannelContent rather than null.
        if (channel.contains("mamba.calls.stop_ringing.")) {
            LogHelper.logVerbose(TAG, "Return hang up content=" + content);
            return new Gson().fromJson(content, HangUpEvent.class);
        } else if (channel.contains("mamba.calls.incoming_call.")) {
            LogHelper.logVerbose(TAG, "Return incoming call content=" + content);
            return new Gson().fromJson(content, IncomingCallEvent.class);
        }

        LogHelper.logWtf(TAG, "Return call channel unknown content");
        return new ChannelContent();

    }

    /**
     * Метод распаковки контента в зависимости от типа канала и действия
     *
     * @param channelData данные канала с которым пришло сообщение, используем для определения способа распаковки контента
     * @param content     данные события
     * @return данные события
     */
    @Nullable
    private ChannelContent deserializeChannelContent(ChannelData channelData, JsonElement content) {
        final String channel = channelData.getName();
        String action = channelData.getAction();
        LogHelper.logWarning(TAG, String.format("Read channel content. Channel %s, action %s, content: %s", channel, action, content));

        // Only a missing content field or cleared array content is caught here. An explicit JSON
        // null is a JsonElement, so it passes on to the helpers, where Gson binds it to null.
        if (TextUtils.isEmpty(channel) || (content == null)) {
            LogHelper.logWtf(TAG, "Return channel unknown content");
            return new ChannelContent();
        }

        // The tests run in this order and the first match wins. A name containing the messenger
        // marker is therefore never checked against the notice, call or later markers, and a name
        // matching none falls through to an empty ChannelContent.
        if (channel.contains(CHANNEL_GROUP_ID_MESSENGER)) {
            String identity = channelData.getIdentity();
            // Identity is passed along only because one messenger event copies it into its
            // payload.
            return deserializeMessengerContent(channel, action, identity, content);
        } else if (channel.contains(CHANNEL_ID_NOTICE)) {
            // The cursor is passed because the notice uses it as its timestamp.
            return deserializeNoticeContent(content, channelData.getCursor());
        } else if (channel.contains("mamba.hit_list.")) {
            return deserializeHitListContent(content);
        } else if (channel.contains(CHANNEL_GROUP_ID_CALL)) {
            return deserializeCallContent(channel, content);
        } else if (channel.contains("mamba.vip.status_changed.")) {
            return deserializeVipStatusContent(channel, content);
        } else if (channel.contains("mamba.phone_verification.mobile_id_success.")) {
            return deserializePhoneVerification(channel, content);
        } else if (channel.contains("mamba.support.ticket_closed.")) {
            return deserializeSupportContent(channel, content);
        } else if (channel.contains("mamba.liveness.session_result.")) {
            return deserializeLivenessContent(content);
        } else if (channel.contains("mamba.compatibility.calculation-is-completed.")) {
            return deserializeCompatibilityCheckContent(content);
        } else if (channel.contains("mamba.icebreaker.calculation-is-completed.")) {
            return deserializeIcebreakerContent(content);
        }

        LogHelper.logWtf(TAG, "Return channel unknown content");
        return new ChannelContent();
    }

    private ChannelContent deserializeCompatibilityCheckContent(JsonElement content) {
        LogHelper.logVerbose(TAG, "Return compatibility check content =" + content);
        // Like the other single-type helpers, this binds the payload directly, so JSON null
        // content gives a null result.
        return new Gson().fromJson(content, CompatibilityCheckEvent.class);
    }

    @Nullable
    private ContactEventContent deserializeContactEvent(JsonElement content, ContactCometEventType eventType) {
        // Each known event type maps to its own ContactEventContent subclass. Any other value
        // gives null, which the messenger branch then stores as the event's content.
        switch (eventType) {
            case UNREAD_CHANGED:
                return new Gson().fromJson(content, ContactEventContent.UnreadChanged.class);
            case FAVORITE_CHANGED:
                return new Gson().fromJson(content, ContactEventContent.FavoriteChanged.class);
            case IS_MUTE_CHANGED:
                return new Gson().fromJson(content, ContactEventContent.IsMuteChanged.class);
            case MESSAGE_DELETED:
                return new Gson().fromJson(content, ContactEventContent.MessageDeleted.class);
            case NEW_MESSAGE:
                return new Gson().fromJson(content, ContactEventContent.NewMessage.class);
            case AGREED_FROM_REQUEST:
                return new Gson().fromJson(content, ContactEventContent.AgreedFromRequest.class);
            default:
                // TODO Добавить логирование: мы получили непонятную структуру в контенте, может быть  не поддерживаемую версию?
                return null;
        }
    }

    private ChannelContent deserializeHitListContent(JsonElement content) {
        LogHelper.logVerbose(TAG, "Return hitlist content=" + content);
        return new Gson().fromJson(content, CometAccountEvent.class);
    }

    private ChannelContent deserializeIcebreakerContent(JsonElement content) {
        LogHelper.logVerbose(TAG, "Return icebbreaker content =" + content);
        return new Gson().fromJson(content, IcebreakerCompleteEvent.class);
    }

    private ChannelContent deserializeLivenessContent(JsonElement content) {
        LogHelper.logVerbose(TAG, "Return liveness content =" + content);
        return new Gson().fromJson(content, LivenessSessionResultEvent.class);
    }

    /**
     * Десериализуем все, что приходит в канале мессенджера, включая контакты, счетчики и т.д.
     */
    private ChannelContent deserializeMessengerContent(String channel, String action, String identity, JsonElement content) {

        // The first marker found in the channel name decides the payload type, and no marker here
        // is a substring of another. A name matching none, or the last_user channel with an action
        // other than remove, gets an empty ChannelContent.
        if (channel.contains("mamba.messenger.message_readed.")) {
            LogHelper.logVerbose(TAG, "Return message read content=" + content);
            return new Gson().fromJson(content, MessengerContentReadEvent.class);
        } else if (channel.contains("mamba.messenger.message.")) {
            LogHelper.logVerbose(TAG, "Return message content=" + content);
            MessengerContentMessage contentMessage = new Gson().fromJson(content, MessengerContentMessage.class);
            // The cast gives access to the message's type check and creation time.
            Message message = (Message) contentMessage.getMessage();

            // A missing message or an unsupported type drops the whole event by returning null, so
            // the envelope ends up with null content.
            if (message != null && message.isTypeSupported()) {
                try {
                    // The time arrives as a string of seconds and is stored in milliseconds, e.g.
                    // "120" becomes 120000. A null or non-numeric time throws
                    // NumberFormatException, which is only logged, and the event is still returned
                    // with the message's existing creation time.
                    message.setTimeCreated(Long.parseLong(contentMessage.getTime()) * 1000);
                } catch (NumberFormatException e) {
                    LogHelper.logDebug(TAG, "Failed to parse message time created");
                }
            } else {
                LogHelper.logVerbose(TAG, "Unsupported message type" + (message != null ? message.getType() : null));
                return null;
            }

            return contentMessage;
        } else if (channel.contains("mamba.messenger.ignored.")) {
            LogHelper.logVerbose(TAG, "Return ignore content=" + content);
            return new Gson().fromJson(content, MessengerContentIgnore.class);
        } else if (channel.contains("mamba.messenger.folder.counter.")) {
            LogHelper.logVerbose(TAG, "Return folder counter content=" + content);
            return new Gson().fromJson(content, MessengerContentFolderCounter.class);
        } else if (channel.contains("mamba.messenger.message_typing_progress.")) {
            LogHelper.logVerbose(TAG, "Return message type content=" + content);
            return new Gson().fromJson(content, MessengerTypingEvent.class);
        } else if (channel.contains("mamba.messenger.message_removed.")) {
            LogHelper.logVerbose(TAG, "Return messages removed content=" + content);
            return new Gson().fromJson(content, MessengerRemoveMessagesEvent.class);
        } else if (channel.contains("mamba.messenger.autodelete.")) {
            LogHelper.logVerbose(TAG, "Return autodelete contact content=" + content);
            return new Gson().fromJson(content, MessengerAutodeleteContactEvent.class);
        } else if (channel.contains("mamba.messenger.counter.")) {
            LogHelper.logVerbose(TAG, "Return messages counter content=" + content);
            return new Gson().fromJson(content, MessageCountEvent.class);
        } else if (channel.contains("mamba.messenger.message_edited.")) {
            LogHelper.logVerbose(TAG, "Return messages edit content=" + content);
            return new Gson().fromJson(content, MessengerContentEdit.class);
        } else if (channel.contains("mamba.messenger.last_user_out.")) {
            LogHelper.logVerbose(TAG, "Return messages own content=" + content);
            return new Gson().fromJson(content, MessengerOwnEvent.class);
        } else if (channel.contains("mamba.messenger.request_for_communication_count.")) {
            LogHelper.logVerbose(TAG, "Return messages request count=" + content);
            return new Gson().fromJson(content, MessengerRequestCount.class);
        } else if (channel.contains("mamba.messenger.request_for_communication_status_changed.")) {
            LogHelper.logVerbose(TAG, "Return messages request status=" + content);
            return new Gson().fromJson(content, MessengerRequestStatus.class);
        } else if (channel.contains("mamba.messenger.last_user.")) {
            // Only the remove action is handled here; any other action on this channel falls to
            // the empty ChannelContent below, and so does a missing action.
            if (CHANNEL_ACTION_REMOVE.equals(action)) {
                LogHelper.logVerbose(TAG, "Return messages own action REMOVED content=" + content);
                MessengerOwnActionEvent messengerOwnActionEvent = new Gson().fromJson(content, MessengerOwnActionEvent.class);
                // The reader is taken from the envelope's identity, not from the content.
                messengerOwnActionEvent.setReadBy(identity);
                return messengerOwnActionEvent;
            } else {
                LogHelper.logVerbose(TAG, "Not recognized messages own content=" + content);
            }

        } else if (channel.contains("mamba.messenger.reactions.add_reaction.")) {
            LogHelper.logVerbose(TAG, "Return messages reaction add=" + content);
            return new Gson().fromJson(content, MessageReactionAddEvent.class);
        } else if (channel.contains("mamba.messenger.reactions.replace_reaction.")) {
            LogHelper.logVerbose(TAG, "Return messages reaction replace=" + content);
            return new Gson().fromJson(content, MessageReactionReplaceEvent.class);
        } else if (channel.contains("mamba.messenger.reactions.remove_reaction.")) {
            LogHelper.logVerbose(TAG, "Return messages reaction remove=" + content);
            return new Gson().fromJson(content, MessageReactionRemoveEvent.class);
        } else if (channel.contains("mamba.messenger.reactions.read_reaction.")) {
            LogHelper.logVerbose(TAG, "Return messages reaction read=" + content);
            return new Gson().fromJson(content, MessageReactionReadEvent.class);
        } else if (channel.contains("mamba.messenger.event.")) {
            // The nested payload is kept as raw JSON because its class depends on the event type,
            // which is known only after the envelope is bound. getAsJsonObject throws
            // IllegalStateException if this channel's content is not an object.
            JsonElement contentRaw = content.getAsJsonObject().get(JSON_ELEMENT_CONTENT);
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // The envelope is bound with the lenient Gson. The nested payload is bound separately
            // afterwards with a plain Gson in deserializeContactEvent.
            ContactCometEvent contactEvent = gson.fromJson(content, ContactCometEvent.class);
            ContactCometEventType eventTypeParsed = contactEvent.getEventType();
            // With no event type there is no payload class to choose, so the whole event is
            // dropped as null.
            if (eventTypeParsed == null) return null;
            // An event type outside the switch still returns the event, only with null content.
            contactEvent.setContent(deserializeContactEvent(contentRaw, eventTypeParsed));
            return contactEvent;
        }

        LogHelper.logWtf(TAG, "Return messenger channel unknown content");
        return new ChannelContent();
    }

    private ChannelContent deserializeNoticeContent(JsonElement content, long cursor) {
        LogHelper.logVerbose(TAG, "Return notice content=" + content);

        ApiNotice notice = new Gson().fromJson(content, ApiNotice.class);
        // The notice timestamp is the event cursor as given, not the incremented value handed to
        // saveCursorIfNeed.
        notice.setTimestamp(cursor);
        return new NoticeChannelContent(notice);
    }

    private ChannelContent deserializePhoneVerification(String channel, JsonElement content) {
        // This repeats the caller's test, so when reached from deserializeChannelContent this
        // branch is taken. The content is only logged, and the event is built from a fixed
        // argument carrying nothing from the payload.
        if (channel.contains("mamba.phone_verification.mobile_id_success.")) {
            LogHelper.logVerbose(TAG, "Return phone verification content=" + content);
            return new PhoneVerificationSuccessEvent(1);
        }

        LogHelper.logWtf(TAG, "Return phone verification channel unknown content");
        return new ChannelContent();
    }

    /**
     * Обработка события о закрытии тикета
     *
     * @param channel название канала контента
     * @param content данные для события
     * @return контент
     */
    private ChannelContent deserializeSupportContent(String channel, JsonElement content) {
        // This repeats the caller's test, so when reached from deserializeChannelContent the
        // fallback below is not used.
        if (channel.contains("mamba.support.ticket_closed.")) {
            LogHelper.logVerbose(TAG, "Return support ticket closed content=" + content);
            return new Gson().fromJson(content, SupportTicketClosedEvent.class);
        }

        LogHelper.logWtf(TAG, "Return support channel unknown content");
        return new ChannelContent();
    }

    /**
     * Обработка события об изменении статуса вип-аккаунта
     *
     * @param channel название канала контента
     * @param content данные для события
     * @return контент
     */
    private ChannelContent deserializeVipStatusContent(String channel, JsonElement content) {
        // This repeats the caller's test, so when reached from deserializeChannelContent the
        // payload is always bound as VipChangedEvent.
        if (channel.contains("mamba.vip.status_changed.")) {
            LogHelper.logVerbose(TAG, "Return vip status content=" + content);
            return new Gson().fromJson(content, VipChangedEvent.class);
        }

        LogHelper.logWtf(TAG, "Return vip status channel unknown content");
        return new ChannelContent();
    }

    /**
     * Only names containing the streams suspiciousness marker update the last sync time. A null
     * name or any other channel leaves the gateway untouched.
     */
    private void saveCursorIfNeed(String channel, long cursor) {
        //Сохраняем курсор для канала подозрительности стримов
        if (channel != null && channel.contains("mamba.streams.suspiciousness.")) {
            mAccountGateway.setLastSyncTime(cursor);
        }
    }

}
