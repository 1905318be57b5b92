/*
 * Lays out two tappable text links side by side under the login, one for member benefits and one
 * for the privacy policy. The constructor builds both, and callers attach a click handler to each
 * through its setter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The links under the login: the member benefits and the privacy policy.
 */
public class MemberRightView extends LinearLayout {
    private TextView memberRightText;
    private TextView privacyText;

    public MemberRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        memberRightText = new TextView(context);
        memberRightText.setText(R.string.g1_member_right);
        // Width 0 with weight 1 makes the two links share the row's width equally, whatever the
        // length of their text.
        addView(memberRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        privacyText = new TextView(context);
        privacyText.setText(R.string.g1_privacy);
        addView(privacyText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setMemberRightListener(View.OnClickListener listener) {
        memberRightText.setOnClickListener(listener);
    }

    public void setPrivacyListener(View.OnClickListener listener) {
        privacyText.setOnClickListener(listener);
    }
}
