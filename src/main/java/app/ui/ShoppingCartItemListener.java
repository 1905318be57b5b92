/*
 * Turns adapter events into fragment actions. A changed sale page raises the fragment's counter,
 * records its id, sets the shared promotion status to closed and reloads the cart. A tap on an
 * installment row opens InstallmentListFragment, passing that row's installment list as a
 * parcelable extra with a slide animation.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

final class ShoppingCartItemListener implements ShoppingCartAdapter.Listener {
    private ShoppingCartFragment fragment;

    ShoppingCartItemListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    /**
     * Counts the selection, adds the sale page and clears the from-cart flag. The change notice
     * comes only after these steps.
     */
    @Override
    public final void onItemSelected(int salePageId) {
        // The count rises once per call, so a page changed twice counts twice.
        fragment.selectCount++;
        ShoppingCartFragment.addTargetSalePages(fragment, salePageId);
        fragment.clearFromCartFlag();
        ShoppingCartFragment.notifyCartChanged(fragment);
    }

    @Override
    public final void onInstallmentClick(InstallmentViewHolder installmentViewHolder) {
        FragmentActivity activity = fragment.getActivity();
        InstallmentShopInstallmentList installmentList =
                installmentViewHolder.shopInstallment.getInstallmentType();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.extra.shopinstallmentlist", installmentList);
        RedirectBuilder redirectBuilder = new RedirectBuilder();
        redirectBuilder.targetClass = InstallmentListFragment.class;
        redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
        redirectBuilder.enterAnim = R.anim.transition_from_right_enter;
        redirectBuilder.exitAnim = R.anim.transition_from_left_exit;
        redirectBuilder.extras = bundle;
        redirectBuilder.start(activity);
    }
}
