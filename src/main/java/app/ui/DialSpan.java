/*
 * A clickable text span that opens the phone dialer, prefilled with the clicked TextView's text,
 * from the fragment's activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

final class DialSpan extends ClickableSpan {

    DialSpan(ContactFragment contactFragment)
    {
        this.fragment = contactFragment;
    }

    @Override
    public final void onClick (View widget) {
        // Clicks on views that are not TextViews do nothing.
        if (widget instanceof TextView) {
            TextView tv = (TextView) widget;
            Intent callIntent = new Intent(android.content.Intent.ACTION_DIAL);
            // The displayed text is appended to tel: exactly as shown, without encoding.
            callIntent.setData(Uri.parse("tel:"+tv.getText()));
            fragment.getActivity().startActivity(callIntent);
        }
    }

    private ContactFragment fragment;
}
