/*
 * Date field that keeps its value in the field as a fixed "yyyy-MM-dd" string but shows it in the
 * display format from the options, wrapped in the options' decorate string. populateDialog opens a
 * date picker set to the date in the displayed text, bounded by the field's start and end dates
 * when the options ask for default restrictions. The picker's listener writes the storage string
 * to the field, shows the decorated display string through onDialogResult and notifies listeners.
 * showValue turns an incoming storage string into the display form and shows any text that fails
 * to parse as it is.
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.lorrevio.client.R;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.options.IFieldOptions;
import ru.lorrevio.client.v2.formbuilder.view.component.IFormBuilderUiFactory;

public class CalendarFieldWidget extends SelectWidgetSingleLine {

    /**
     * With "%s" the formatted date is shown unchanged.
     */
    private static final String DEFAULT_DECORATE_STRING = "%s";

    /**
     * Storage format, created lazily by getDefaultFormat and shared by the listener, showValue and
     * the start and end date parsing.
     */
    private SimpleDateFormat mDefaultFormat;

    private final DatePickerDialog.OnDateSetListener mClickListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The calendar starts at the current moment and only year, month and day are replaced;
            // the formats used print the date only.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The picker's month index goes straight to Calendar.set, which counts months from 0,
            // so month index 2 and day 5 store "...-03-05".
            calendar.set(year, monthOfYear, dayOfMonth);
            getField().setStringValue(getDefaultFormat().format(calendar.getTime()));
            // The display string uses the options' format and decorate string; with neither set it
            // equals the stored string.
            onDialogResult(String.format(getDateDecorateString(), getFormat().format(calendar.getTime())));
            notifyValueChanged();
        }
    };


    public CalendarFieldWidget(IFormBuilderUiFactory uiFactory, IField field, IFieldOptions options) {
        super(uiFactory, field, options);
    }

    private String getDateDecorateString() {
        if (hasOptions() && getOptions().getDateDecorateString() != null) {
            return getOptions().getDateDecorateString();
        }
        return DEFAULT_DECORATE_STRING;
    }

    private SimpleDateFormat getDefaultFormat() {
        if (mDefaultFormat == null) {
            // Default value
            mDefaultFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.US);
        }

        return mDefaultFormat;
    }

    /**
     * Display format; falls back to the storage format when the options give none.
     */
    private SimpleDateFormat getFormat() {
        if (hasOptions() && getOptions().getDateFormat() != null) {
            return getOptions().getDateFormat();
        }
        return getDefaultFormat();
    }

    /**
     * Returns null for null or empty text and, after printing the stack trace, for text the format
     * cannot parse.
     */
    @Nullable
    public Date parseDate(SimpleDateFormat format, String value) {
        Date parsedDate = null;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            parsedDate = format.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }

    @Override
    public void populateDialog() {
        super.populateDialog();

        // Тут надо открыть диалог и показать инстанс выбранной даты
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The picker opens at the date read back from the displayed text with the display format;
        // if that fails it opens at the current date.
        Date parsedDate = parseDate(getFormat(), mMainTextView.getText().toString());

        Date startDate = parseDate(getDefaultFormat(), getField().getStartDate());
        Date endDate = parseDate(getDefaultFormat(), getField().getEndDate());

        if (parsedDate != null) {
            calendar.setTime(parsedDate);
        } else if (endDate != null) {
            calendar.setTime(Calendar.getInstance().getTime());
        }

        final DatePickerDialog dpd = DatePickerDialog.newInstance(mClickListener,
                                            calendar.get(Calendar.YEAR),
                                            calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH));
        // Limits are applied only when the options request them and both the start and end dates
        // parse in the storage format; otherwise the picker has no bounds.
        if (hasOptions() && getOptions().applyDefaultRestrictions()) {
            if (startDate != null && endDate != null) {
                Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.setTime(startDate);
                dpd.setMinDate(currentCalendar);
                currentCalendar = Calendar.getInstance(Locale.getDefault());
                currentCalendar.setTime(endDate);
                dpd.setMaxDate(currentCalendar);
            }
        }
        dpd.setAccentColor(getContext().getResources().getColor(R.color.universal_button_orange_normal));
        // Cancel and dismiss both call onDialogClosed, so focus is released whichever way the
        // dialog ends.
        dpd.setOnCancelListener(dialogInterface -> {
            onDialogClosed();
        });
        dpd.setOnDismissListener(dialogInterface -> {
            onDialogClosed();
        });
        // The widget's context must be a FragmentActivity, or this cast throws ClassCastException.
        dpd.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void showValue(String value) {
        // Тут приходит значение из поля. Парсим дату с помощью формата о старой строки в новую.
        // Показываем уже новую дату.
        Date parsedDate = parseDate(getDefaultFormat(), value);
        // A value that does not parse in the storage format, including an empty one, is passed on
        // unchanged.
        if (parsedDate == null) {
            super.showValue(value);
            return;
        }

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(parsedDate);
        super.showValue(String.format(getDateDecorateString(), getFormat().format(calendar.getTime())));

    }
}
