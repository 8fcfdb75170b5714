/*
 * Registers injection for ChatActivity, building an activity-scoped subcomponent that installs
 * ChatScreenActivityModule whenever the dispatcher receives a ChatActivity instance.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ActivityScope;
import ru.lorrevio.client.v3.ui.chat.ChatActivity;

@dagger.Module(subcomponents = CommonActivitiesModule_Chat2Activity.ChatActivitySubcomponent.class)
public abstract class CommonActivitiesModule_Chat2Activity {

    @Binds
    @IntoMap
    @ClassKey(ChatActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {
            ChatScreenActivityModule.class
    })
    @ActivityScope
    public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatActivity> {
        }
    }
}
