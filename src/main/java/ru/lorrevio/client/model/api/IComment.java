package ru.lorrevio.client.model.api;

/**
 * Read-only view of a comment as shown to the current user.
 */
public interface IComment {
    /** @return Comment ID */
    public int getId();

    /** @return Content of the comment */
    public String getText();

    /** @return Creation date and time */
    public String getCreatedDateTime();

    /** @return {@code true} if the comment can be removed by current user, or false otherwise */
    public boolean isDeletable();

    /** @return Comment author profile mini */
    public IProfileMini getUser();
}
