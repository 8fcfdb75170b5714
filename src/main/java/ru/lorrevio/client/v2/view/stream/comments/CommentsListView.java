/*
 * Shows stream comments in a RecyclerView whose items stack from the bottom, and can show one
 * sticky item view below the list with 150 ms slide animations. bindData records the load time,
 * gives the data to the adapter and swaps in the data's sticky item. Adapter callbacks are
 * forwarded to an optional Listener, and reaching the bottom scrolls to the latest comment when
 * canLoadMore allows it. The view registers with EventBus in its constructor, registers again on
 * attach only if needed, and unregisters on detach.
 */
package ru.lorrevio.client.v2.view.stream.comments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mamba.lite.R;

import ru.lorrevio.client.model.api.IStreamComment;
import ru.lorrevio.client.model.api.IStreamGift;
import ru.lorrevio.client.model.api.graphql.account.IThemes;
import ru.lorrevio.client.v2.view.ViewHelpersKt;
import ru.lorrevio.client.v3.ui.chat.SmoothScrollLinearLayoutManager;

import unnamed.Clock;
import unnamed.Clocks;
import unnamed.CommentList;
import unnamed.CommentSource;
import unnamed.EventBus;
import unnamed.LoadMoreHelper;
import unnamed.SpaceDecoration;
import unnamed.StickyViewHolder;

public class CommentsListView extends LinearLayout {

    public final CommentsAdapter adapter;
    public final RecyclerView recyclerView;
    public Listener listener;

    //Support automatic stream moving to new messages
    public Clock clock = Clocks.system();
    /**
     * Stays 0 until the first bindData, which sets it to clock.now(). canLoadMore compares it
     * against the scroll helper's item count.
     */
    public long lastLoadTime = 0;
    public final LinearLayoutManager layoutManager;
    /**
     * Field initializers run in textual order, so clock is already set when the helper is built.
     * Moving this above the clock field would pass null.
     */
    public final LoadMoreHelper scrollHelper = new LoadMoreHelper(clock);

    public ViewPropertyAnimator hideAnimator;
    public ViewPropertyAnimator showAnimator;
    public StickyItem stickyItem = null;
    public CommentSource source;

    public CommentsListView(@NonNull Context context) {
        this(context, null);
    }

    public CommentsListView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsListView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);

        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.stream_comments_list_view, this, true);
        recyclerView = findViewById(R.id.comments_list_view_recycler);
        adapter = new CommentsAdapter(source);
        adapter.setListener(new CommentsAdapter.Listener() {
            @Override
            public void onComment(IStreamComment comment) {
                if(null != listener)
                    listener.onComment(comment);
            }

            @Override
            public void onGift(IStreamGift gift) {
                if(null != listener)
                    listener.onGift(gift);
            }

            @Override
            public void onBottomReached() {
                // Bottom-reached events scroll to the newest item only when canLoadMore returns
                // true.
                if(canLoadMore())
                    scrollToLatest();
            }

            @Override
            public void onTap() {
                if(null != listener)
                    listener.onTap();
            }
        });


        recyclerView.setAdapter(adapter);
        layoutManager = new SmoothScrollLinearLayoutManager(getContext());
        // Stacking from the end keeps a short list anchored to the bottom edge, next to the input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollHelper);
        SpaceDecoration space = new SpaceDecoration(ViewHelpersKt.dpToPx(20), 1);
        space.setIncludeEdges(false);
        recyclerView.addItemDecoration(space);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, so the isRegistered check makes only a re-attach
        // after a detach register again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private View getStickyView() {
        // Only a sticky view that is still shown carries this tag. hideSticky removes it before
        // animating out, so a view on its way out is not found again.
        return findViewWithTag("TAG_STICKY_VIEW");
    }

    public final void showSticky(StickyItem newSticky) {
        // Compares by reference, so binding the same sticky object again keeps the current view
        // and skips any new animation.
        if(stickyItem == newSticky)
            return;

        if(stickyItem != null) {
            // The old view is hidden before the field changes, so at most one tagged sticky view
            // exists at a time.
            hideSticky();
        }

        stickyItem = newSticky;
        // A null sticky only clears the current one.
        if(stickyItem == null)
            return;

        RecyclerView.ViewHolder holder = adapter.createStickyViewHolder(this,
                adapter.getStickyViewType(stickyItem));
        ((StickyViewHolder) holder)
                .bind(0, stickyItem.getPosition());

        View view = holder.itemView;
        // This 20dp margin is overwritten with 0 when the slide-in animation ends or is cancelled.
        // It stays only when the view is added without animating.
        if(view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) view.getLayoutParams()).bottomMargin = ViewHelpersKt.dpToPx(20);
        }
        view.setTag("TAG_STICKY_VIEW");
        animateStickyIn(view);
    }


    public final void hideSticky() {
        final View view = getStickyView();
        if(view == null)
            return;

        view.setTag(null);
        final int height = view.getMeasuredHeight();
        // Example: with a height of 100, the bottom margin goes from 0 to -100 over 150 ms,
        // reaching -50 halfway, which slides the view out past the bottom edge. A view that was
        // never measured has no height to animate and is removed at once.
        if (height > 0) {
            hideAnimator = view.animate()
                    .setDuration(150)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                            layoutParams.bottomMargin = (int) (-height * animation.getAnimatedFraction());
                            view.setLayoutParams(layoutParams);
                        }
                    })
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                            hideAnimator = null;
                            // Both the end and cancel paths can run, so checking the parent keeps
                            // the view from being removed twice.
                            if (view.getParent() != null) {
                                removeView(view);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hideAnimator = null;
                            if (view.getParent() != null) {
                                removeView(view);
                            }
                        }
                    });
            hideAnimator.start();
        } else if (view.getParent() != null) {
            removeView(view);
        }
    }

    public void scrollToLatest() {
        // The position is the last index.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Returns true at once when the layout manager's last visible position equals the adapter's
     * last index. Otherwise it returns false when the helper's last-visible value is below its
     * item count. If neither applies, it returns true when the clock has advanced at least 5 past
     * that last-visible value, or when the helper's item count is at most lastLoadTime.
     */
    public final boolean canLoadMore() {
        /**
         * Only if user didn't scroll up
         * or user been scrolling stream long enough
         * load more on bottom reached
         */
        final int lastPosition = adapter.getItemCount() - 1;
        // load only on bottom reached
        boolean readyToScroll = lastPosition == layoutManager.findLastVisibleItemPosition();
        if(readyToScroll)
            return true;

        if (scrollHelper.getLastVisible() < scrollHelper.getItemCount())
            return false;

        readyToScroll =
            (clock.now() - scrollHelper.getLastVisible()) >= 5 ||
            scrollHelper.getItemCount() <= lastLoadTime;

        return readyToScroll;
    }

    public final void animateStickyIn(@NonNull View view) {
        // The view is added before measuring. If the layout has no width yet, or the view measures
        // to zero height, it stays in place without animating.
        addView(view);
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if(width <= 0)
            return;

        // Exact width and unspecified height give the natural height the view needs at the list's
        // inner width.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();
        if (height <= 0) {
            return;
        }

        showAnimator = view.animate()
                .setDuration(150)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                        // Example: with a height of 100, the margin runs from -100 at the start
                        // through -50 halfway to 0, so the view slides up into place.
                        layoutParams.bottomMargin = (int) (-height * (1.0f - animation.getAnimatedFraction()));
                        view.setLayoutParams(layoutParams);
                    }
                })
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                        showAnimator = null;
                        // Just show at the end.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        showAnimator = null;

                        // Show at the end;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                    }
                });
        showAnimator.start();
    }

    public void bindData(CommentList data)
    {
        // The time is stamped before the adapter sees the data, so the canLoadMore checks
        // triggered by this update already see the new load time.
        this.lastLoadTime = clock.now();
        this.adapter.setData(data);
        // The sticky value from the data goes through showSticky, so the same object keeps its
        // view and null hides it.
        showSticky(data.getSticky());
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setThemes(IThemes themes) {
        if (adapter != null) adapter.setThemes(themes);
    }

    /**
     * A listener overrides either onComment/onGift/onTap or the onCommentClick/onGiftClick/onListClick
     * they pass on to.
     */
    public interface Listener {
        default void onComment(IStreamComment at) {
            onCommentClick(at);
        }
        default void onGift(IStreamGift gift) {
            onGiftClick(gift);
        }
        default void onTap() {
            onListClick();
        }
        default void onCommentClick(IStreamComment comment) {}
        default void onGiftClick(IStreamGift gift) {}
        default void onListClick() {}
    }
}
