/*
 * Viewer update typed as a comment: a total count, a joined flag, the viewer and a time value.
 */
package ru.lorrevio.client.model.api;

public interface IStreamViewersInfo extends IStreamComment {

    int getTotal();

    boolean isJoined();

    IStreamUserProfileFull getViewer();

    long getLastSystemTime();

}
