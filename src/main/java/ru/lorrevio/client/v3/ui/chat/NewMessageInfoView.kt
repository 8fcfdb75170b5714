package ru.lorrevio.client.v3.ui.chat

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.mamba.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import ru.lorrevio.client.util.delayOn
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.gone
import ru.lorrevio.client.v2.view.visible

class NewMessageInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Chat info state
     */
    internal enum class State {
        /**
         * The opponent is typing a message.
         */
        TYPING,

        /**
         * The opponent has sent a new message.
         */
        NEW_MESSAGE;
    }

    /**
     * Actions deferred until the view is laid out
     */
    private enum class Actions {
        /**
         * Notify about the new message received.
         */
        NEW_MESSAGE,

        /**
         * The opponent is typing text message.
         */
        TEXT_TYPING,

        /**
         * Switch from [State.NEW_MESSAGE] to [State.TYPING].
         */
        SWITCH_TO_TYPING;
    }

    /**
     * Actions collected before the view is laid out
     */
    private val pendingActions = mutableListOf<Actions>()
    var listener: Listener? = null
    var bottomContainer: ViewGroup? = null

    /**
     * Whether this view is already laid out
     */
    private var laidOut = false

    /**
     * A state of the view.
     */
    private var state = State.TYPING

    /**
     * Pending switch back to [State.TYPING] after the indicator hides.
     */
    private var switchJob: Job? = null
    private val translationAnimator = TranslationAnimator()
    private val newMessageAnimator = NewMessageAnimator()
    private val typingAnimator = TypingAnimator()

    /**
     * Shows the "New message" indicator.
     */
    fun showNewMessage() {
        if (!laidOut) {
            pendingActions.add(Actions.NEW_MESSAGE)
            return
        }
        switchJob?.cancel()
        applyState(State.NEW_MESSAGE)
        // Stops the typing animation and its timer first, so a pending tick cannot overwrite the
        // "New message" text or hide the view.
        newMessageAnimator.dismiss()
        translationAnimator.show()
        setOnClickListener { handleNewMessageClick(it) }
    }

    /**
     * Shows text info that the opponent is typing a message.
     */
    fun showTyping() {
        if (!laidOut) {
            pendingActions.add(Actions.TEXT_TYPING)
            return
        }
        // While the "New message" indicator is up, typing updates are ignored so the arrow and
        // text are not overwritten.
        if (state != State.NEW_MESSAGE) {
            applyState(State.TYPING)
            newMessageAnimator.start()
            setOnClickListener { ignoreClick(it) }
        }
    }

    /**
     * Hides the animated indicator.
     */
    fun hideNewMessage() {
        newMessageAnimator.stop()
    }

    /**
     * Hides the indicator and switches state from [State.NEW_MESSAGE]
     * back to [State.TYPING] after a delay.
     */
    fun switchToTyping() {
        if (!laidOut) {
            pendingActions.add(Actions.SWITCH_TO_TYPING)
            return
        }
        if (state == State.NEW_MESSAGE) {
            translationAnimator.hide()
            // Waits 500 ms, the same as the hide animation, so the text changes back to typing
            // only after the view has slid away.
            switchJob = delayOn(500L, Dispatchers.Main) {
                applyState(State.TYPING)
            }
        }
    }

    /**
     * Runs the pending actions once the view is laid out.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Actions queued before the first non-zero height are replayed once, in arrival order;
        // laidOut is set first so the replayed calls run instead of queuing again.
        if (h > 0 && !laidOut) {
            laidOut = true
            for (action in pendingActions) {
                when (action) {
                    Actions.NEW_MESSAGE -> showNewMessage()
                    Actions.TEXT_TYPING -> showTyping()
                    Actions.SWITCH_TO_TYPING -> switchToTyping()
                }
            }
        }
    }

    /**
     * Apply a [state] to the view.
     */
    private fun applyState(state: State) {
        this.state = state
        when (state) {
            State.TYPING -> {
                text = typingText
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            State.NEW_MESSAGE -> {
                text = newMessageText
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_downward, 0, 0, 0)
            }
        }
    }

    /**
     * Clicks while typing is shown do nothing.
     */
    private fun ignoreClick(view: View) {}

    private fun handleNewMessageClick(view: View) {
        // The listener is notified before the indicator starts hiding.
        listener?.onNewMessageClick()
        switchToTyping()
    }

    /**
     * Handler or listener of events from [NewMessageInfoView].
     */
    interface Listener {
        /**
         * User clicks "New message" indicator.
         */
        fun onNewMessageClick()
    }

    /**
     * Animates translation of "New message" info view
     * to the top or bottom of the parent container.
     */
    private inner class TranslationAnimator {
        private var shown = false

        /**
         * Make the "new message" indicator visible over the chat input.
         */
        fun show() {
            // Show and hide only act on a change of state, so repeated calls do not restart the
            // animation.
            if (shown) {
                return
            }
            shown = true
            // Moves the view up by its own height plus 10 dp, above its resting place; height is
            // only known after layout, which is why calls before that are deferred.
            animateTranslation(-height.toFloat() - dpToPx(10), true)
        }

        fun hide() {
            if (!shown) {
                return
            }
            shown = false
            animateTranslation(0f, false)
        }

        /**
         * Animates the view to [translationY]; [showing] tells whether it is being shown or hidden.
         */
        fun animateTranslation(translationY: Float, showing: Boolean) {
            // Each call replaces the running animation and its listener, so only the latest show
            // or hide decides visibility.
            this@NewMessageInfoView.animate()
                    .setDuration(500)
                    .setInterpolator(OvershootInterpolator(1.5f))
                    .setListener(TranslationEndListener(showing, this@NewMessageInfoView))
                    .translationY(translationY)
        }
    }

    /**
     * Runs one delayed task at a time on the [NewMessageInfoView].
     */
    private abstract inner class OneTaskAnimator {
        var isRunning = false
        private var job: Job? = null

        open fun start() {
            if (isRunning) {
                return
            }
            isRunning = true
            onStart()
        }

        open fun stop() {
            if (!isRunning) {
                return
            }
            cancel()
            onStop()
        }

        fun cancel() {
            isRunning = false
            val j = job
            if (j != null) {
                j.cancel()
            }
        }

        open fun onStop() {}
        abstract fun onStart()
        fun post(delay: Long = 0) {
            // Replaces the stored job without cancelling the previous one; callers cancel before
            // posting again.
            val j = this@NewMessageInfoView.delayOn(delay, Dispatchers.Main) { onTick() }
            job = j
        }

        abstract fun onTick()
    }

    /**
     * New message arrived.
     * Show the indicator and update with type animations.
     */
    private inner class NewMessageAnimator : OneTaskAnimator() {
        /**
         * Restarting cancels the pending hide, so each new typing event extends the 5 second
         * timeout instead of adding a second one.
         */
        override fun start() {
            if (isRunning) {
                cancel()
            }
            isRunning = true
            translationAnimator.show()
            typingAnimator.start()
            // With no further start within 5 seconds, onTick calls stop and the view slides away.
            post(5000)
        }

        /**
         * Unlike the base stop, this always hides, even if the animator is not running.
         */
        override fun stop() {
            translationAnimator.hide()
            dismiss()
        }

        fun dismiss() {
            typingAnimator.stop()
            cancel()
        }

        override fun onStart() {}
        override fun onTick() {
            //When the delay is complete, hide the view.
            stop()
        }

    }

    /**
     * Updates [NewMessageInfoView] with type animation.
     */
    private inner class TypingAnimator : OneTaskAnimator() {
        var dotCount = 0
        override fun onStart() {
            post(0)
        }

        override fun onTick() {
            // Cycles 0, 1, 2, 3 dots, then back to 0; at 500 ms per tick a full cycle takes 2
            // seconds.
            dotCount = (dotCount + 1) % 4
            text = typingText + ".".repeat(dotCount)
            // stop clears isRunning, which ends the chain of ticks after the current one.
            if (isRunning) {
                post(500)
            }
        }
    }

    /**
     * Shows the view when the show animation starts
     * and hides it when the hide animation ends.
     */
    private class TranslationEndListener(
            private val showing: Boolean,
            private val view: NewMessageInfoView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Made visible when the show animation starts so the slide is seen; on hide it is made
            // gone only when the animation ends.
            if (showing) {
                view.visible()
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!showing) {
                view.gone()
            }
        }

        /**
         * A cancelled hide leaves the view visible; the animation that replaced it decides what
         * happens next.
         */
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private val typingText: String
        get() = context.getString(R.string.chat_message_typing)
    private val newMessageText: String
        get() = context.getString(R.string.chat_message_new)

    companion object
}
