/*
 * Common type for Retrofit reply models, adding a preprocess hook that each reply type implements.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response;

import ru.lorrevio.client.v2.network.api.data.IResponse;

@SuppressWarnings({"UnusedDeclaration"})
public interface RetrofitResponse extends IResponse {
	void preprocess();
}
