/*
 * Context wrapper with a null base; constructible only by subclasses or its package.
 */
package ru.lorrevio.client.service;

import android.content.ContextWrapper;

public class NetManagerService extends ContextWrapper {

    protected NetManagerService() {
        super(null);
    }
}
