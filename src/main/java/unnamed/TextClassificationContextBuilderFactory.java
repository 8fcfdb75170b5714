/*
 * Creates a TextClassificationContext builder from a package name and a widget type string,
 * passing both straight through.
 */
package unnamed;

import android.view.textclassifier.TextClassificationContext;

public final class TextClassificationContextBuilderFactory {
    public static TextClassificationContext.Builder create(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
