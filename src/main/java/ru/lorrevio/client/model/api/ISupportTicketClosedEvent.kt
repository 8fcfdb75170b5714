/*
 * Marks a closed support ticket event as a kind of messenger content.
 */
package ru.lorrevio.client.model.api

public interface ISupportTicketClosedEvent :
    IMessengerContent
