/*
 * Screen base whose intents carry the screen level and no extras.
 */
package ru.lorrevio.client.v2.navigation;

import android.content.Intent;

public abstract class NoParamsActivityScreen extends ActivityScreen {

    @Override
    public final void populateIntent(Intent intent) {
    }

}
