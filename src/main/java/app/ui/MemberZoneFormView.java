/*
 * Vertical container for the VIP profile form. setAdapter clears it and lets the adapter build a
 * form whose fields land here, then wraps that form in a Detail.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows the VIP profile form that its adapter builds.
 */
public class MemberZoneFormView extends LinearLayout {
    public static final int DEFAULT_TYPE = 0;
    MemberZoneForm form;
    MemberZoneForm.Detail detail;

    public MemberZoneFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Only DEFAULT_TYPE exists. */
    public void setAdapter(MemberZoneForm.FormAdapter adapter, int type) {
        removeAllViews();
        form = adapter.createForm(this);
        detail = new MemberZoneForm.Detail(form);
    }

    /**
     * Call only after setAdapter, because form stays null until then.
     */
    public void setListener(MemberZoneFormListener listener) {
        form.listener = listener;
    }
}
