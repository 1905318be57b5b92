package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A button for one login mode: the mode's icon and title.
 */
public class LoginModeButton extends TextView {

    public LoginModeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setLoginAppMode(NavigationItem item) {
        setText(item.getTitle());
        setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
    }
}
