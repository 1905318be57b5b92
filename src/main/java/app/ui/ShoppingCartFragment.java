package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;

/**
 * The shopping cart: loads the shop's cart and lists its sale pages with the total.
 */
public class ShoppingCartFragment extends ShoppingCartLoader {
    RecyclerView recyclerView;
    ShoppingCartAdapter adapter;
    ShoppingCartV4 cart2;
    private ProgressBar progressBar;
    private TextView totalText;
    /** The option picked last, and the option rows; an option change drops staleRows. */
    SelectedOption selectedOption;
    private final ArrayList<Object> rows = new ArrayList<>();
    private final ArrayList<Object> staleRows = new ArrayList<>();
    /** How many sale pages were picked in the cart, and their ids. */
    int selectCount;
    private final ArrayList<Integer> targetSalePageIds = new ArrayList<>();

    static void access$7400(ShoppingCartFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    static ArrayList<Object> access$7000(ShoppingCartFragment fragment) {
        return fragment.rows;
    }

    static ArrayList<Object> access$6700(ShoppingCartFragment fragment) {
        return fragment.staleRows;
    }

    /** Loads the cart again. */
    static void access$6600(ShoppingCartFragment fragment) {
        fragment.fetchCart(new ShoppingCartResultHandler(fragment));
    }

    static void addTargetSalePages(ShoppingCartFragment fragment, int salePageId) {
        fragment.targetSalePageIds.add(salePageId);
    }

    /** Loads the cart again after a change. */
    static void notifyCartChanged(ShoppingCartFragment fragment) {
        access$6600(fragment);
    }

    /** The cart changed: a promotion page shown again reloads it instead of the cached cart. */
    final void clearFromCartFlag() {
        ShoppingCartDataManager.getInstance().status = ShoppingCartDataManager.Status.PROMOTION_CLOSED;
    }

    /**
     * Shows the lines and total of cart2.
     */
    static void refreshItems(ShoppingCartFragment fragment) {
        ShoppingCartData data = fragment.cart2.getShoppingCartData();
        fragment.adapter.items.clear();
        if (data != null) {
            if (data.getSalePageGroupList() != null) {
                for (SalePageGroupList group : data.getSalePageGroupList()) {
                    fragment.adapter.items.addAll(group.getSalePageList());
                }
            }
            fragment.totalText.setText(fragment.getString(R.string.g2_cart_total, data.getTotalPayment()));
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
    }

    static void showErrorDialog(ShoppingCartFragment fragment, String message,
                                DialogInterface.OnClickListener confirmListener) {
        fragment.progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.common_message_confirm, confirmListener)
                .setCancelable(false)
                .show();
    }

    static void showConfirmDialog(ShoppingCartFragment fragment, String message,
                                  DialogInterface.OnClickListener cancelListener,
                                  DialogInterface.OnClickListener confirmListener) {
        fragment.progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setPositiveButton(R.string.common_message_confirm, confirmListener)
                .setCancelable(false)
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g2_shopping_cart, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.g2_cart_list);
        progressBar = (ProgressBar) view.findViewById(R.id.g2_cart_progress);
        totalText = (TextView) view.findViewById(R.id.g2_cart_total);
        adapter = new ShoppingCartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isAdded()) {
            MessageHelper.showMessage(getString(R.string.base_menu_cart), context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        progressBar.setVisibility(View.VISIBLE);
        fetchCart(new ShoppingCartResultHandler(this));
    }
}
