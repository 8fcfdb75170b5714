/*
 * Bare RetrofitResponse whose preprocess step does nothing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response;

public class RetrofitResponseImpl implements RetrofitResponse {
	@Override
	public void preprocess() {
	}
}
