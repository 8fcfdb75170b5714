/*
 * Fluent base for analytics events: a subclass creates the Event, and addParam chains parameters
 * onto it.
 */
package ru.lorrevio.client.v2.analytics;

public abstract class EventBuilder {

    public Event event;

    /**
     * Calls the abstract createEvent from the constructor, so the override runs before the
     * subclass's own fields are initialized.
     */
    public EventBuilder(String nameKey) {
        this.event = createEvent(nameKey);
    }

    public abstract Event createEvent(String nameKey);

    public EventBuilder addParam(String paramName, Object paramValue) {
        this.event.addParameter(paramName, paramValue);
        return this;
    }

    public Event getEvent() {
        return this.event;
    }

}
