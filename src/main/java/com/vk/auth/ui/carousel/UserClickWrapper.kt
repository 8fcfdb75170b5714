/*
 * Wraps a user click callback and passes each call straight through to it.
 */
package com.vk.auth.ui.carousel

import unnamed.User

internal class UserClickWrapper(private val function: (List<User>, Int) -> Unit) : Function2<List<User>, Int, Unit>
						by function
