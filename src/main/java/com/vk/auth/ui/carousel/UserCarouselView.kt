/*
 * A horizontal RecyclerView that shows the user carousel by forwarding to a UserCarouselAdapter.
 * setupCarousel must run before the other methods, because it creates the adapter and the
 * decoration that they reach through lateinit fields. The click and delete callbacks are wrapped
 * before they are handed to the adapter.
 */
package com.vk.auth.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.R
import unnamed.User
import unnamed.UserCarouselItemDecoration

class UserCarouselView : RecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // Inflates the carousel layout with this view as its parent.
        LayoutInflater.from(context).inflate(R.layout.vk_auth_user_carousel_view, this)
    }

    /**
     * Set only in setupCarousel, so any forwarding method called before it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: UserCarouselAdapter
    internal lateinit var itemDecoration: UserCarouselItemDecoration

    fun setupCarousel(
        showCounter: Boolean,
        onUserClick: (List<User>, Int) -> Unit,
        onUserDeleteClick: (List<User>, Int) -> Unit
    ) {
        val adapter = UserCarouselAdapter(UserClickWrapper(onUserClick),
                UserDeleteWrapper(onUserDeleteClick), showCounter
        )
        setAdapter(adapter)
        // Kept in its own typed field so the forwarding methods can call adapter-specific methods
        // without casting getAdapter().
        this.adapter = adapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // A zero add duration makes inserted rows appear at once, without a fade-in.
        itemAnimator?.addDuration = 0
        UserCarouselItemDecoration(this).also { itemDecoration = it }
        addItemDecoration(itemDecoration)
    }

    fun setUsers(users: List<User>, initialPosition: Int) {
        adapter.setUsers(users, initialPosition)
    }

    fun updateUser(user: User) {
        adapter.updateUser(user)
    }

    fun setEditMode(editMode: Boolean) {
        adapter.setEditMode(editMode)
    }

    fun removeDecoration() {
        // Removes the decoration that setupCarousel added.
        removeItemDecoration(itemDecoration)
    }

    fun setConfiguring(isConfiguring: Boolean) {
        adapter.setConfiguring(isConfiguring)
    }
}
