/*
 * Keeps a mutable list of users and one selected index for the carousel, and binds each row
 * through UserViewHolder. A tap on a holder is mapped back to a list index by matching id(). That
 * index is then reported to the outer listener together with the whole list. A change of selection
 * refreshes only the old and new rows. setUsers, setEditMode and setConfiguring replace state and
 * rebind every row, while updateUser swaps one matching entry in place.
 */
package com.vk.auth.ui.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.User
import unnamed.UserViewHolder

internal class UserCarouselAdapter(
    private val selectListener: (List<User>, Int) -> Unit,
    private val deleteListener: (List<User>, Int) -> Unit,
    private val showCounter: Boolean
) : RecyclerView.Adapter<UserViewHolder>() {

    /**
     * -1 means no row is selected, and it never equals a bound position.
     */
    private var selectedPosition = -1

    private var isEditMode = false
    private var isConfiguring = false

    private val users: ArrayList<User> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            parent = parent,
            selectListener = { user ->
                val oldSelectedPosition = selectedPosition
                selectedPosition = findUserIndex(user)
                selectListener(users, selectedPosition)
                if (selectedPosition != oldSelectedPosition) {
                    // Without this check a first selection would try to refresh position -1, which
                    // is not a valid adapter position.
                    if (oldSelectedPosition != -1)
                        notifyItemChanged(oldSelectedPosition)
                    notifyItemChanged(selectedPosition)
                }
            },
            deleteListener = { user ->
                deleteListener(users, findUserIndex(user))
            }
        )
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // A row is drawn as selected only when more than one user is listed, so a single-user list
        // never shows a highlight.
        holder.bind(
            user = users[position],
            selected = position == selectedPosition && users.size > 1,
            screenInteractionMode = isEditMode,
            isConfigurationMode = isConfiguring,
            showCounter = showCounter
        )
    }

    override fun getItemCount(): Int {
        return users.count()
    }

    /**
     * Matches on id() rather than on object equality, so a newer User object for the same account
     * is still found; the first match wins.
     */
    private fun findUserEntry(user: User): IndexedValue<User>? =
        users.withIndex().firstOrNull { it.value.id() == user.id() }

    // Falls back to the first position when the user is not in the list
    private fun findUserIndex(user: User): Int = findUserEntry(user)?.index ?: 0

    fun setConfiguring(isConfiguring: Boolean) {
        this.isConfiguring = isConfiguring
        notifyDataSetChanged()
    }

    fun setEditMode(editMode: Boolean) {
        this.isEditMode = editMode
        notifyDataSetChanged()
    }

    /**
     * initialPosition is stored as given; passing -1 leaves no row selected.
     */
    fun setUsers(users: List<User>, initialPosition: Int) {
        this.users.clear()
        this.users.addAll(users)
        selectedPosition = initialPosition
        notifyDataSetChanged()
    }

    fun updateUser(user: User) {
        // A user whose id is not in the list is ignored, and no row is added.
        findUserEntry(user)?.let { users[it.index] = user; notifyItemChanged(it.index) }
    }
}
