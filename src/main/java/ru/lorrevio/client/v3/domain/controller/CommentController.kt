package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.network.api.data.comments.ICommentsList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback as CompletionCallback
import unnamed.ResultCallback as DataCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo as ErrorInfo
import unnamed.Logger as Logger2
import unnamed.NetworkManager
import unnamed.ResponseListener

/**
 * Wraps comment network calls; each call is registered with its callback so the listener can find
 * it later through getCallback.
 */
class CommentController(private val networkManager: NetworkManager) : BaseController() {
    companion object {
        private val TAG: String = javaClass.simpleName
    }

    /**
     * Shared by delete, edit, report and like, so the log message says "Delete comment error" for
     * all four.
     */
    fun createActionCommentListener(): BaseController.BaseListener<RetrofitResponseApi6> {
        return object : BaseListener<RetrofitResponseApi6>() {
            /**
             * Lazy because the callback is registered only after the listener is created and
             * passed to the network manager; an eager lookup would find nothing. A callback of the
             * wrong type becomes null and is ignored.
             */
            private val storedCallback: CompletionCallback? by lazy {
                getCallback(this) as? CompletionCallback
            }

            /**
             * Errors are dropped once the call is cancelled, but onResponse has no such check and
             * still reports success.
             */
            override fun onProcessError(processErrorInfo: ErrorInfo) {
                if (!isCancelled()) {
                    val requester = storedCallback

                    if (null != requester) {
                        Logger2.log(TAG, "Delete comment error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            override fun onResponse(responseData: RetrofitResponseApi6?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onSuccess()
                }
            }
        }
    }

    fun createGetCommentsListener(): ResponseListener<ICommentsList> {
        return object: BaseListener<ICommentsList>() {
            private val storedCallback: DataCallback<ICommentsList>? by lazy {
                // The cast is unchecked for the generic argument; only the DataCallback type
                // itself is verified.
                getCallback(this) as? DataCallback<ICommentsList>
            }

            override fun onProcessError(processErrorInfo: ErrorInfo) {
                if (!isCancelled()) {
                    val requester = storedCallback

                    if (null != requester) {
                        Logger2.log(TAG, "Get comments error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            /**
             * responseData may be null and is passed on as is.
             */
            override fun onResponse(responseData: ICommentsList?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onDataReceived(responseData)
                }
            }
        }
    }

    fun createPostCommentListener(): ResponseListener<IComment> {
        return object: BaseListener<IComment>() {
            private val storedCallback: DataCallback<IComment>? by lazy {
                getCallback(this) as? DataCallback<IComment>
            }

            override fun onProcessError(processErrorInfo: ErrorInfo) {
                if (!isCancelled()) {
                    val requester = storedCallback

                    if (null != requester) {
                        Logger2.log(TAG, "Post comment error")
                        requester.onError(processErrorInfo)
                    }
                }
            }

            override fun onResponse(responseData: IComment?) {
                val callback = storedCallback
                if (callback != null) {
                    callback.onDataReceived(responseData)
                }
            }
        }
    }

    /**
     * The listener must exist before the call is made, and registerCall links the callback
     * afterwards; the lazy lookup depends on this order.
     */
    fun deleteComment(commentId: String, callback: CompletionCallback) {
        val listener = createActionCommentListener()
        val call = networkManager.deleteComment(commentId, listener)

        registerCall(call, callback)
    }

    fun editComment(
        commentId: String,
        newText: String,
        callback: CompletionCallback
    ) {
        val listener = createActionCommentListener()
        val call = networkManager.editComment(
            commentId,
            newText,
            listener
        )

        registerCall(call, callback)
    }

    /**
     * afterCursor is nullable; presumably null requests the first page, though only the
     * pass-through is shown.
     */
    fun getComments(
        contentId: String,
        limit: Int,
        afterCursor: String?,
        callback: DataCallback<ICommentsList>
    ) {
        val listener = createGetCommentsListener()
        val call = networkManager.getComments(
            contentId,
            limit,
            afterCursor,
            listener
        )

        registerCall(call, callback)
    }

    fun reportComment(commentId: String, callback: CompletionCallback) {
        val listener = createActionCommentListener()
        val call = networkManager.reportComment(commentId, listener)

        registerCall(call, callback)
    }

    fun postSticker(
        stickerId: Int,
        contentId: String,
        callback: DataCallback<IComment>
    ) {
        val listener = createPostCommentListener()
        val call = networkManager.postSticker(
            stickerId,
            contentId,
            listener
        )

        registerCall(call, callback)
    }
    

    fun postComment(
        text: String,
        contentId: String,
        callback: DataCallback<IComment>
    ) {
        val listener = createPostCommentListener()
        val call = networkManager.postComment(
            text,
            contentId,
            listener
        )

        registerCall(call, callback)
    }

    fun likeComment(
        commentId: String,
        callback: CompletionCallback
    ) {
        val listener = createActionCommentListener()
        val call = networkManager.likeComment(commentId, listener)

        registerCall(call, callback)
    }
}
