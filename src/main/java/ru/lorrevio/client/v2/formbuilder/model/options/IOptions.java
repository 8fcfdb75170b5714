/*
 * Supplies display options for a given form block or field; Options picks per-key overrides or
 * falls back to defaults.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

import ru.lorrevio.client.v2.formbuilder.model.IBlock;
import ru.lorrevio.client.v2.formbuilder.model.IField;

public interface IOptions {

    IBlockOptions getBlockOptions(IBlock block);

    IFieldOptions getFieldOptions(IField field);
}
