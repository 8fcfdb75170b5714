package ru.lorrevio.client.v2.view.profile.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import ru.lorrevio.client.util.LogHelper;

/**
 * Vertical swipe-to-dismiss: the view follows the finger, adjacent views fade, and a long or fast
 * enough swipe slides the view off and calls onDismiss.
 */
public class SwipeToDismissTouchListener implements View.OnTouchListener {

    public static final String TAG = "SwipeToDismissTouchListener";

    public interface DismissCallbacks {
        /**
         * Called to determine whether the view can be dismissed.
         *
         * @param token
         * @return decision flag
         */
        boolean canDismiss(Object token);

        /**
         * Called when the user has indicated they she would like to dismiss the
         * view.
         *
         * @param view  The originating {@link View} to be dismissed.
         * @param token The optional token passed to this object's constructor.
         */
        void onDismiss(View view, Object token);
    }

    // Cached ViewConfiguration and system-wide constant values
    public int slop;
    public int minVelocity;
    public int maxVelocity;
    public long animationDuration;

    // Fixed properties
    public View view;
    public View[] adjacentViews;
    public DismissCallbacks callbacks;
    /**
     * Any value below 2 makes onTouch read the real height on the next event; it also avoids a
     * division by zero in the alpha formula.
     */
    public int viewHeight = 1; // 1, just for init
    public Object token;

    // Transient properties
    public float downY;
    public float translationY;
    public boolean swiping;
    public VelocityTracker velocityTracker;

    /**
     * The callback object will be asked on each touch down whether the view can be dismissed.
     * @param view Required.  The view that is moved and dismissed.
     * @param token Optional.
     * @param callbacks Required.  The callback to dismiss the views when dismissal is determined.
     * @param adjacentView Optional. The view that will be fading in or out along with the swipe
     */
    public SwipeToDismissTouchListener(View view, Object token, DismissCallbacks callbacks, View... adjacentView) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());

        // Scaled up so that small vertical drags are not treated as swipes.
        slop = vc.getScaledTouchSlop() * 5; //magic number * 5
        minVelocity = vc.getScaledMinimumFlingVelocity()  * 16; //magic number * 16
        maxVelocity = vc.getScaledMaximumFlingVelocity();
        //noinspection ResourceType
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.view = view;
        this.adjacentViews = adjacentView;
        this.token = token;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Shifts the event back by the current translation, so coordinates stay relative to the
        // untranslated view.
        event.offsetLocation(0, translationY);
        LogHelper.logInfo(TAG, "OnTouch expired for view " + v);

        if (viewHeight < 2) {
            viewHeight = view.getHeight();
        }

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN: {
                // Initialize values
                downY = event.getRawY();

                // A tracker is created here only when dismissal is allowed; MOVE does not swipe
                // without one, and UP creates one if it is missing.
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // The down event is passed on but not consumed, so clicks on the view still work.
                v.onTouchEvent(event);

                // Let the view handle the down event without consuming it here
                return false;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }

                //Evaluate distance moved
                float deltaY = event.getRawY() - downY;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);

                //Evaluate movement velocity
                float velocityY = velocityTracker.getYVelocity();
                float velocityPointerY = Math.abs(velocityY);

                //Decide whether we should dismiss
                boolean dismiss = false;
                boolean dismissRight = false;
                // Is the distance traveled greater than the touch slop?
                if (Math.abs(deltaY) > slop && swiping) {
                    dismiss = true;
                    dismissRight = deltaY > 0;
                }

                // Or flung fast enough?
                else if (minVelocity <= velocityPointerY && velocityPointerY <= maxVelocity
                        && swiping
                        && ((velocityY > 0) == (deltaY > 0))) {
                    dismiss = true;
                    dismissRight = velocityTracker.getYVelocity() > 0;
                }

                // If it won't be dismissed, it'll be moved back
                if (dismiss) {
                    swiping = true;
                    for (View v_ : adjacentViews) { // there can be null items. (easy to use)
                        if (v_ != null) {
                            v_.animate()
                                    .alpha(0.0f)
                                    .setDuration(animationDuration)
                                    .setListener(null);
                        }
                    }

                    // Finish destination Y position animation
                    this.view.animate()
                            .translationY(dismissRight ? viewHeight : -viewHeight)
                            .setDuration(animationDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    animateDismiss();
                                }
                            });
                } else if (swiping) {
                    for (View v_ : adjacentViews) { // there can be null items. (easy to use)
                        if (v_ != null) {
                            v_.animate()
                                    .alpha(1.0f)
                                    .setDuration(animationDuration)
                                    .setListener(null);
                        }
                    }
                    this.view.animate()
                            .translationY(0)
                            .setDuration(animationDuration)
                            .setListener(null);
                    swiping = false;
                } else {
                    swiping = false;
                }

                // The tracker is recycled and cleared on every UP or CANCEL, so the next gesture
                // starts fresh.
                velocityTracker.recycle();
                velocityTracker = null;
                translationY = 0;
                downY = 0;

                // Send up event in order to correct happened MotionEvent.ACTION_DOWN in this ontouchlistener
                if (dismiss) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                return v.onTouchEvent(event);
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    return v.onTouchEvent(event);
                }

                velocityTracker.addMovement(event);
                float deltaY = event.getRawY() - downY;

                if (Math.abs(deltaY) > slop) {
                    swiping = true;
                    // Stops parents such as scroll containers from taking the gesture once it
                    // counts as a swipe.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (swiping) {
                    translationY = deltaY;
                    view.setTranslationY(deltaY);

                    // Set alpha value of background view
                    for (View adjacentView : adjacentViews) {
                        if (adjacentView != null) {
                            // Fades out over half the height, for example a 100px drag on a 400px
                            // view gives alpha 0.5, clamped to the range 0 to 1.
                            float alpha = 1 - 2 * Math.abs(deltaY) / viewHeight;
                            alpha = Math.max(0, Math.min(1, alpha));

                            adjacentView.setAlpha(alpha);
                        }
                    }
                    return v.onTouchEvent(event);
                }

                break;
            }
        }
        return v.onTouchEvent(event);
    }

    public boolean isSwiping() {
        return swiping;
    }

    /**
     * Animates an int from the view height down to 1 and calls onDismiss at the end; no update
     * listener applies the value to the view.
     */
    public final void animateDismiss() {
        final int from = view.getHeight();
        final int to = 1;

        LogHelper.logInfo(TAG, "View dismissed " + view);

        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callbacks.onDismiss(view, token);
            }
        });
        animator.start();
    }
}
