/*
 * Result of sending a chat message: the id assigned to it and the last message in the
 * conversation.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v5.chat.Message;
import ru.lorrevio.client.v2.network.api.data.IMessageSentResult;

public class MessageSentResponse extends RetrofitResponseApi5 implements IMessageSentResult {
	
	/**
	 * Parsed as an int and widened to long by getSentMessageId.
	 */
	@SerializedName("sentMessageId") private int mSentMessageId;
	/**
	 * May be null, as getLastMessage is marked nullable.
	 */
	@SerializedName("lastMessage") private Message mMessage;
	
	public MessageSentResponse() {
    }
	
	@Override
	public long getSentMessageId() {
		return mSentMessageId;
	}
	
	@Override
	@Nullable
	public ru.lorrevio.client.core_module.entities.chat.Message getLastMessage() {
		return mMessage;
	}
}
