/*
 * Holds login settings, namely the minimum accepted photo width and height.
 */
package ru.lorrevio.client.model;

public class LoginSettings {

    public class PhotoSettings {
        public int minWidth;
        public int minHeight;
    }

    /*
    Available photo size settings.
     */
    public PhotoSettings photo;

    public LoginSettings() {
    }
}
