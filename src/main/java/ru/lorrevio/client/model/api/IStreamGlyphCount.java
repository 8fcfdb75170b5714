/*
 * Contract for content reporting a glyph total as a long.
 */
package ru.lorrevio.client.model.api;

public interface IStreamGlyphCount {
    long getGlyphCount();
}
