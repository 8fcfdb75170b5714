/*
 * Wraps each comment request in a fresh ControllerApiResponse listener, hands that listener to
 * NetworkManager to build the call, and passes the call with the caller's callback to
 * bindAndExecute. Delete, edit, report, like and unlike share the action listener, which reports a
 * bare onSuccess. Fetching uses a listener that forwards the ICommentsList, and posting text or a
 * sticker uses one that forwards the IComment. Every listener finds its callback lazily through
 * findCallback, so the lookup waits until the first error or response, and errors flagged
 * resolvable never reach the caller.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.network.api.data.comments.ICommentsList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import unnamed.ResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import unnamed.NetworkManager

class CommentController(private val networkManager: NetworkManager) : BaseController() {
    companion object {
        /**
         * Simple class name, used as the log tag by the error paths of all three listeners.
         */
        private val TAG: String = CommentController::class.java.simpleName
    }

    fun createActionCommentListener(): ControllerApiResponse<RetrofitResponseApi6> {
        return object : ControllerApiResponse<RetrofitResponseApi6>() {
            /**
             * Resolved once, on first use; if the found callback is not an ApiSuccessCallback, the
             * as? cast yields null and both overrides below silently do nothing.
             */
            private val storedCallback: ApiSuccessCallback? by lazy {
                findCallback<Callbacks.Callback>(this) as? ApiSuccessCallback
            }

            /**
             * Resolvable errors are dropped here (they are retried through the error lock), but
             * handleResponse has no such check and still reports success.
             */
            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    val requester = storedCallback

                    // A missing callback means the error is dropped without being logged.
                    if (null != requester) {
                        Logger.log(TAG, "Delete comment error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            /**
             * The response body is ignored: callers of the action methods learn only that the call
             * succeeded.
             */
            override fun handleResponse(responseData: RetrofitResponseApi6?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onSuccess()
                }
            }
        }
    }

    fun createGetCommentsListener(): ControllerApiResponse<ICommentsList> {
        return object: ControllerApiResponse<ICommentsList>() {
            private val storedCallback: ResultCallback<ICommentsList>? by lazy {
                // The cast is unchecked for the generic argument; only the ResultCallback type
                // itself is verified.
                findCallback<Callbacks.Callback>(this) as? ResultCallback<ICommentsList>
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    val requester = storedCallback

                    if (null != requester) {
                        Logger.log(TAG, "Get comments error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            /**
             * A null responseData is forwarded as is, so the ResultCallback must accept null.
             */
            override fun handleResponse(responseData: ICommentsList?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onSuccess(responseData)
                }
            }
        }
    }

    fun createPostCommentListener(): ControllerApiResponse<IComment> {
        return object: ControllerApiResponse<IComment>() {
            /**
             * Same unchecked cast as in the get-comments listener: a ResultCallback bound for some
             * other type still passes the as? check.
             */
            private val storedCallback: ResultCallback<IComment>? by lazy {
                findCallback<Callbacks.Callback>(this) as? ResultCallback<IComment>
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // Errors reach the ResultCallback's onError only when they are not resolvable and
                // a callback was found.
                if (!isErrorResolvable) {
                    val requester = storedCallback

                    if (null != requester) {
                        Logger.log(TAG, "Post comment error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            override fun handleResponse(responseData: IComment?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onSuccess(responseData)
                }
            }
        }
    }

    /**
     * The listener is built before the call because NetworkManager needs it to create the call; a
     * new listener per request keeps each lazy callback lookup separate.
     */
    fun deleteComment(commentId: String, callback: ApiSuccessCallback) {
        val listener = createActionCommentListener()
        val call = networkManager.deleteComment(commentId, listener)

        bindAndExecute(call, callback)
    }

    /**
     * Uses the action listener, so the callback gets onSuccess with no edited comment returned.
     */
    fun editComment(
        commentId: String,
        newText: String,
        callback: ApiSuccessCallback
    ) {
        val listener = createActionCommentListener()
        val call = networkManager.editComment(
            commentId,
            newText,
            listener
        )

        bindAndExecute(call, callback)
    }

    /**
     * limit and afterCursor go to NetworkManager unchanged; nothing is validated here.
     */
    fun getComments(
        contentId: String,
        limit: Int,
        afterCursor: String?,
        callback: ResultCallback<ICommentsList>
    ) {
        val listener = createGetCommentsListener()
        val call = networkManager.getComments(
            contentId,
            limit,
            afterCursor,
            listener
        )

        bindAndExecute(call, callback)
    }

    /**
     * Same flow as deleteComment, differing only in the NetworkManager request.
     */
    fun reportComment(commentId: String, callback: ApiSuccessCallback) {
        val listener = createActionCommentListener()
        val call = networkManager.reportComment(commentId, listener)

        bindAndExecute(call, callback)
    }

    /**
     * Shares the post listener with postComment, so a sticker comes back to the caller as an
     * IComment.
     */
    fun postSticker(
        stickerId: Int,
        contentId: String,
        callback: ResultCallback<IComment>
    ) {
        val listener = createPostCommentListener()
        val call = networkManager.postSticker(
            stickerId,
            contentId,
            listener
        )

        bindAndExecute(call, callback)
    }
    

    fun postComment(
        text: String,
        contentId: String,
        callback: ResultCallback<IComment>
    ) {
        val listener = createPostCommentListener()
        val call = networkManager.postComment(
            text,
            contentId,
            listener
        )

        bindAndExecute(call, callback)
    }

    /**
     * Like and unlike both use the action listener, so success carries no updated like state.
     */
    fun likeComment(
        commentId: String,
        callback: ApiSuccessCallback
    ) {
        val listener = createActionCommentListener()
        val call = networkManager.likeComment(commentId, listener)

        bindAndExecute(call, callback)
    }

    /**
     * The counterpart of likeComment: takes the user's like off the comment.
     */
    fun unlikeComment(
        commentId: String,
        callback: ApiSuccessCallback
    ) {
        val listener = createActionCommentListener()
        val call = networkManager.unlikeComment(commentId, listener)

        bindAndExecute(call, callback)
    }
}
