package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import ru.lorrevio.client.v2.view.support.dialog.DialogButtonParameters;
import ru.lorrevio.client.v2.view.support.dialog.DialogManager;

/**
 * Confirmation asked before a rejection (such as withdrawing the GDPR consent): a title, a
 * description and two buttons, shown only while the screen can still take a dialog.
 */
public final class RejectDialog {

    private RejectDialog() {
    }

    /**
     * The first option is the right-hand button, the second the left-hand one.
     */
    public static void show(Context context, FragmentManager fm,
                            @StringRes int titleResId, @StringRes int descriptionResId,
                            DialogButtonParameters firstOption, DialogButtonParameters secondOption) {
        DialogManager.showDialog(context, fm, titleResId, descriptionResId, firstOption, secondOption, null);
    }
}
