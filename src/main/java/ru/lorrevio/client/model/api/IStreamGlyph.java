/*
 * Contract for content carrying one Glyph, as StreamContentGlyph implements.
 */
package ru.lorrevio.client.model.api;

public interface IStreamGlyph {
    Glyph getGlyph();
}
