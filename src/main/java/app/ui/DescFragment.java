/*
 * Fragment that shows a description from its arguments in a padded TextView. The card type is
 * shown as plain text and the member-level type as rendered HTML. Each type also posts its
 * matching message while the fragment is attached.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * This fragment should show the desc string
 */
public class DescFragment extends BaseFragment {
    public enum DescType {
        CardDesc,
        MemberLevelDesc
    }

    private String descText;
    private String descType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to empty strings, but getArguments() must not be null, so the
        // fragment has to be created with an arguments bundle.
        descText = getArguments().getString("DescText", "");
        descType = getArguments().getString("DescType", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // 16dp converted to pixels for the current density, for example 32 px at density 2.0.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        textView.setPadding(padding, padding, padding, padding);
        // Any DescType other than these two names leaves the TextView empty.
        if (DescType.CardDesc.toString().equals(descType)) {
            textView.setText(descText);
            if (isAdded())
                MessageHelper.showMessage(context.getString(R.string.mobile_membercard_desc), context);
        } else if (DescType.MemberLevelDesc.toString().equals(descType)) {
            textView.setText(Html.fromHtml(descText));
            if (isAdded())
                MessageHelper.showMessage(context.getString(R.string.mobile_tier_desc), context);
        }
        return textView;
    }

    @Override
    public final MenuHandle createMenuHelper(Menu menu) {
        final MenuUtil.MenuBuilder builder = new MenuUtil.MenuBuilder(menu);
        builder.configure(false, false);
        return builder;
    }
}
