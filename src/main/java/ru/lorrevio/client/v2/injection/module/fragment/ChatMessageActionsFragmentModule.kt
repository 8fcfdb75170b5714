/*
 * A concrete module with no bindings, so installing it adds nothing to a component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Module

@Module
class ChatMessageActionsFragmentModule {
}
