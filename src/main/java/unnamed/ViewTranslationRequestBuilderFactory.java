/*
 * Creates a ViewTranslationRequest builder from an AutofillId and a long virtual id, passing both
 * straight through.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class ViewTranslationRequestBuilderFactory {
    public static ViewTranslationRequest.Builder create(AutofillId autofillId, long virtualId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualId);
    }
}
