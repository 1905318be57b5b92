package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

/**
 * The installment plan picked in the cart: says whether it carries interest.
 */
public class InstallmentListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InstallmentShopInstallmentList plan = getArguments().getParcelable("com.extra.shopinstallmentlist");
        TextView textView = new TextView(getActivity());
        textView.setText(plan.isHasInterest() ? R.string.last_installment_interest : R.string.last_installment_no_interest);
        return textView;
    }
}
