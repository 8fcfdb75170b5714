/*
 * Empty marker interface for tab selection listeners; it declares no methods.
 */
package ru.lorrevio.client.v2.view.menu.bottombar;

public interface OnTabSelectListener {

}
