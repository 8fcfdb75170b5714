/*
 * Bundles a list of notifications with a total count and a sections object; the total is a
 * separate value here and is not derived from the list size.
 */
package ru.lorrevio.client.v2.network.api.data;

import java.util.List;

import ru.lorrevio.client.model.notification.Notification;
import ru.lorrevio.client.model.notification.NotificationSections;

public interface INotifications {

    List<Notification> getNotifications();

    int getTotalCount();

    NotificationSections getSections();
}
