/*
 * Builds a form's view tree: the factory supplies a root ViewGroup, and each block of the form is
 * added to it as a BlockWidget in list order.
 */
package ru.lorrevio.client.v2.formbuilder.view.render;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lorrevio.client.v2.formbuilder.model.IBlock;
import ru.lorrevio.client.v2.formbuilder.model.options.IOptions;
import ru.lorrevio.client.v2.formbuilder.model.v5.Block;
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiComponentFactory;
import ru.lorrevio.client.v2.formbuilder.view.component.widget.BlockWidget;

public class FormBuilderRenderer implements IFormBuilderRenderer {

    private IFormBuilderUiComponentFactory mUiComponentFactory;

    public FormBuilderRenderer(IFormBuilderUiComponentFactory componentFactory) {
        mUiComponentFactory = componentFactory;
    }

    @Override
    public View render(FormBuilder form, IOptions options) {
        ViewGroup root = mUiComponentFactory.createRoot();
        // A null form or a null block list is not an error; the empty root is returned.
        if (form != null) {
            List<Block> blocks = form.blocks;
            if (blocks != null) {
                for (Block block : blocks) {
                    root.addView(renderBlock(mUiComponentFactory, block, options));
                }
            }
        }
        return root;
    }

    /**
     * Public and overridable, this takes the factory as a parameter; render always passes the
     * factory given to the constructor.
     */
    public View renderBlock(IFormBuilderUiComponentFactory componentFactory, IBlock block, IOptions options) {
        return new BlockWidget(componentFactory, block, options);
    }

}
