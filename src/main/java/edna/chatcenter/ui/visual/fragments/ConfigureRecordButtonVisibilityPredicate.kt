package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.models.FileDescription

/**
 * Predicate that decides the send buttons state based on the text and file description.
 */
internal class ConfigureRecordButtonVisibilityPredicate {

    /**
     * Invokes the predicate for the given text and file description.
     *
     * @return true if the input text is blank and the file description is null, false otherwise.
     */
    suspend operator fun invoke(text: String, description: FileDescription?): Boolean =

        text.isBlank() && description == null
}
