/*
 * Contract for turning a FormBuilder model plus options into one Android view.
 */
package ru.lorrevio.client.v2.formbuilder.view.render;

import android.view.View;

import ru.lorrevio.client.v2.formbuilder.model.options.IOptions;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;

public interface IFormBuilderRenderer {

    View render(FormBuilder formBuilder, IOptions options);
}
