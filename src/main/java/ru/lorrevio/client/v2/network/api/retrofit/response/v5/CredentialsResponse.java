/*
 * Holds the profile id, IP and tracker string sent for the account, exposed through ICredentials
 * on top of the shared version 5 reply fields.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.ICredentials;

@SuppressWarnings({"UnusedDeclaration"})
public class CredentialsResponse extends RetrofitResponseApi5 implements ICredentials {

	@SerializedName("anketaId") private long anketaId;
	@SerializedName("ip") private String ip;
	@SerializedName("tracker") private String tracker;

	@Override
	public long getAnketaId() {
		return anketaId;
	}

	@Override
	public String getIP() {
		return ip;
	}

	@Override
	public String getTracker() {
		return tracker;
	}

	@Override
	public String toString() {
		// Formats as "Anketa #<id>, from ip: <ip>, with tracker: <tracker>"; null fields print as
		// "null".
		return "Anketa #" + anketaId + ", from ip: " + ip + ", with tracker: " + tracker;
	}

}
