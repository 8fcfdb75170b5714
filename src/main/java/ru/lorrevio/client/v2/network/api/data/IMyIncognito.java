/*
 * Contract for a reply that reports whether incognito mode is on.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IMyIncognito {
	boolean isOn();
}
