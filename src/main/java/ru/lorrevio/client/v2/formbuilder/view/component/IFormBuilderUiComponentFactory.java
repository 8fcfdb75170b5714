/*
 * Adds field-widget creation to the resource and color lookups of IFormBuilderUiFactory, so one
 * object both builds and styles fields.
 */
package ru.lorrevio.client.v2.formbuilder.view.component;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.FormBuilderFieldWidget;

public interface IFormBuilderUiComponentFactory extends IFormBuilderUiFactory {
    FormBuilderFieldWidget createFieldWidget(IField field, IFieldOptions o);
}
