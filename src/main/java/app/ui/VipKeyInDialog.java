/*
 * Shows a single-choice dialog for a VIP member field. The title carries the field's custom name,
 * one radio button per drop-down entry goes into the inflated radio group with dividers between
 * entries, and the cancel button uses the caller's listener. Each radio click goes to a
 * RadioItemClickListener holding this object, the event and the item listener; dialog is set only
 * once show runs.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

public final class VipKeyInDialog {
    public final void show(FragmentActivity activity,
                           MemberzoneSettingShowDialogEvent dialogEvent,
                           ItemSelectedListener itemListener,
                           DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // %1$s inserts the field's custom name into the fixed title pattern.
        builder.setTitle(String.format("請選擇%1$s", dialogEvent.getInfo().getCustomName()));
        View metaView = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_key_in, null);
        RadioGroup radioGroup = (RadioGroup) metaView.findViewById(R.id.vip_key_in_radio_group);
        for (final VipKeyInDropDownEntity dropDownItem : dialogEvent.getInfo().getDisplay().getDropDownEntities()) {
            RadioButton radioButton = new RadioButton(activity);
            // Margins are raw pixels, 80 above and 40 below each button, not scaled for density.
            LinearLayout.LayoutParams radioLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setText(dropDownItem.getDesc());
            // A new listener per button, each sharing this object, the event and the item
            // listener; the entry itself is not passed to it.
            radioButton.setOnClickListener(new RadioItemClickListener(this, dialogEvent, itemListener));
            radioLayoutParams.topMargin = 80;
            radioLayoutParams.bottomMargin = 40;
            radioGroup.addView(radioButton, radioLayoutParams);
            // A divider follows each entry except the one at the last index, so three distinct
            // entries get two dividers.
            if (dialogEvent.getInfo().getDisplay().getDropDownEntities().indexOf(dropDownItem) != dialogEvent
                    .getInfo().getDisplay().getDropDownEntities().size() - 1) {
                addDivider(radioGroup, activity);
            }
        }
        builder.setView(metaView);
        builder.setNegativeButton(R.string.button_cancel, cancelListener);
        this.dialog = builder.create();
        this.dialog.show();
    }

    private static void addDivider(RadioGroup radioGroup, Context context) {
        ImageView imageView = new ImageView(context);
        // Dividers span the full width and are 40 px tall, with their look coming from the divider
        // drawable.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40));
        imageView.setBackgroundResource(R.drawable.divider_vip_key_in);
        radioGroup.addView(imageView);
    }

    /**
     * Null until show creates the dialog; each call to show replaces it.
     */
    AlertDialog dialog;

    interface ItemSelectedListener {
        void onItemSelected(VipMemberItemCommon vipMemberItemCommon);
    }
}
