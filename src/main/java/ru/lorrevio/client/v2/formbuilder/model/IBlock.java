/*
 * Form block; Options selects block-specific settings by its getField value.
 */
package ru.lorrevio.client.v2.formbuilder.model;

import java.util.List;

public interface IBlock {

    String getField();

    String getName();

    List<IField> getFields();
}
