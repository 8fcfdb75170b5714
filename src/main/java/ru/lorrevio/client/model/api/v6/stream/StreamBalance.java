package ru.lorrevio.client.model.api.v6.stream;

import ru.lorrevio.client.model.api.IStreamBalance;

import unnamed.wc8;

/**
 * Holds the "value" number from the response; a missing value leaves the balance at 0.
 */
public class StreamBalance implements IStreamBalance {

    @wc8("value")
    private float mBalance;

    @Override
    public float getBalance() {
        return mBalance;
    }
}
