/*
 * Builds a scrolling column of text rows, one per installment plan in the parcelable argument, and
 * shows a message about interest each time the page starts. onCreateView stores the argument in
 * plans, which onStart reads later, so onStart relies on onCreateView having run first.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

import java.math.BigDecimal;

/**
 * The installment plans of one kind that the cart offers: each plan's periods, yearly interest and
 * banks; titled with the kind (interest-free or with interest).
 */
public class InstallmentListFragment extends BaseFragment {
    private InstallmentShopInstallmentList plans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must carry the plan list under this key, since both the loop below and
        // onStart read plans.
        plans = getArguments().getParcelable("com.extra.shopinstallmentlist");
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to whole pixels, e.g. a density of 2.0 gives 24 px on every side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (InstallmentShopInstallmentList.Plan plan : plans.getPlanList()) {
            TextView row = new TextView(getActivity());
            row.setPadding(padding, padding, padding, padding);
            // The rate loses its trailing zeros, so 3.50 prints as "3.5" and 12.0 as "12"
            // (toPlainString avoids "1.2E+1"); bank names are joined with the ideographic comma.
            row.setText(getString(R.string.installment_plan, plan.Periods,
                    BigDecimal.valueOf(plan.InterestRate).stripTrailingZeros().toPlainString(), TextUtils.join("、", plan.BankList)));
            list.addView(row);
        }
        ScrollView view = new ScrollView(getActivity());
        view.addView(list);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The message depends only on the list's interest flag and is shown again on every start.
        MessageHelper.showMessage(getString(plans.isHasInterest() ? R.string.last_installment_interest
                : R.string.last_installment_no_interest), getActivity());
    }
}
