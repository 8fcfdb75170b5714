/*
 * Response with no payload beyond the base class's code, message and notice.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

public class VerificationUploadResponse extends RetrofitResponseApi6 {
}
