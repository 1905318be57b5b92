/*
 * A TextView that shows the current order's text and, on a tap, opens a dialog listing all option
 * texts. The index picked becomes both the new text and, through SortOrder.values(), the order
 * reported to the listener. setOrderByOptionText must run first, since taps do nothing until
 * options is set.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the chosen sale page order; a tap lists the orders and reports the one picked.
 */
public class SortBarView extends TextView implements View.OnClickListener {
    private String[] options;
    private SortOrderListener listener;

    public SortBarView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public SortBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** The option texts follow the order of SortOrder. */
    public void setOrderByOptionText(String[] options, SortOrder orderBy) {
        this.options = options;
        setText(options[orderBy.ordinal()]);
    }

    public void setSearchOrderSubmitListener(SortOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Before setOrderByOptionText has run there is nothing to list, so the tap is ignored.
        if (options == null) {
            return;
        }
        new AlertDialog.Builder(getContext()).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setText(options[which]);
                if (listener != null) {
                    // The dialog index maps straight onto the enum, so picking the third text,
                    // index 2, reports HIGH.
                    listener.onOrderChanged(SortOrder.values()[which]);
                }
            }
        }).show();
    }
}
