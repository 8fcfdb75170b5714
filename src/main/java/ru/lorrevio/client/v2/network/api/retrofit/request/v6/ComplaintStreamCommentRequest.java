/*
 * Plain request body naming a stream, a comment in it and a reason.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class ComplaintStreamCommentRequest {

    public long streamId;
    public long commentId;
    public String reason;
}
