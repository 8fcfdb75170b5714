package ru.lorrevio.client.v2.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.lorrevio.client.navigation.IntentExtensionsKt;

/**
 * Класс описывает список получаемых параметров.
 */
public abstract class ActivityScreen {

    public final Intent createIntent(Context context) {
        // Default screen level is 1; callers that need another level use createIntentWithFlags
        // directly.
        return createIntentWithFlags(context, 1);
    }

    /**
     * Интент для запуска экрана с заданным уровнем экрана
     * @param level - уровень экрана, записываемый в интент
     */
    public final Intent createIntentWithFlags(Context context, int level) {
        // The level is written before populateIntent runs, so a subclass writing the same extra in
        // populateIntent overrides it.
        Intent intent = new Intent(context, getActivityClass());
        IntentExtensionsKt.withScreenLevel(intent, level);
        populateIntent(intent);
        return intent;
    }

    /**
     * Заполняет интент необходимыми extra.
     * @param intent - интент, в который нужно добавить инфу о параметрах экрана
     */
    public abstract void populateIntent(@NonNull Intent intent);

    /**
     * Конечный класс активити, которое умеет отрисовывать данный скрин
     */
    public abstract Class<? extends Activity> getActivityClass();
}
