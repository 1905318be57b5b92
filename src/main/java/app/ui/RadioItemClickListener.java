/*
 * The steps run in a fixed order. The value is written before onItemSelected, so the listener
 * receives the info with the new choice. Dismissal comes last.
 */
package app.ui;

import android.view.View;
import android.widget.RadioButton;

import com.torlanix.event.MemberzoneSettingShowDialogEvent;

/**
 * Takes the tapped choice as the column's value, reports it and closes the dialog.
 */
final class RadioItemClickListener implements View.OnClickListener {
    private VipKeyInDialog dialog;
    private MemberzoneSettingShowDialogEvent dialogEvent;
    private VipKeyInDialog.ItemSelectedListener itemListener;

    RadioItemClickListener(VipKeyInDialog dialog, MemberzoneSettingShowDialogEvent dialogEvent,
            VipKeyInDialog.ItemSelectedListener itemListener) {
        this.dialog = dialog;
        this.dialogEvent = dialogEvent;
        this.itemListener = itemListener;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view must be a RadioButton, since its text is read through this cast.
        this.dialogEvent.getInfo().setValue(((RadioButton) view).getText().toString());
        this.itemListener.onItemSelected(this.dialogEvent.getInfo());
        this.dialog.dialog.dismiss();
    }
}
