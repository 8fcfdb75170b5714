/*
 * Marker interface with no methods, implemented by the circular pager adapter base.
 */
package ru.lorrevio.client.v2.view.adapters;

public interface CircularAdapter {
}
