/*
 * Opens a date picker at a given date and writes the chosen date into editText. newInstance keeps
 * the start date in the fragment arguments, which onCreateDialog reads; editText is a plain field,
 * so the caller sets it on the instance, and nothing is written while it is null.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Locale;

/**
 * Picks a date, starting at the given one, and writes it as yyyy/MM/dd into editText.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    EditText editText;

    public static DatePickerFragment newInstance(int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), this, args.getInt("year"), args.getInt("month"),
                args.getInt("day"));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (editText != null) {
            // The picker's month is zero-based, hence the +1: year 2020, month 0, day 5 gives
            // "2020/01/05"; Locale.US keeps the digits ASCII.
            editText.setText(String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, day));
        }
    }
}
