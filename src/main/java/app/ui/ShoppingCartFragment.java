/*
 * Shows the member's cart and acts on it. onResume shows the progress bar and loads the cart
 * through fetchCart with a ShoppingCartResultHandler. refreshItems sends the loaded cart's sale
 * page groups, with the chosen e-coupon and location, to the calculation service; on API0001 it
 * caches the returned JSON, makes it currentCart and rebuilds the rows the adapter shares. A
 * successful quantity change or removal posts a count event and reaches the item listener, which
 * reloads the cart. Checkout sends the calculated totals to the pay process. The progress bar is
 * shown before each request and hidden by show() or by either dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The shopping cart: loads the member's cart (ShoppingCartLoader), calculates it with the e-coupon
 * and pickup store chosen, and lists its lines with their promotion hints and gifts, the store,
 * e-coupon and installment rows and the totals; lines change quantity or go, and checkout starts
 * the pay process.
 */
public class ShoppingCartFragment extends ShoppingCartLoader implements ShoppingCartAdapter.PromotionCallback {
    RecyclerView recyclerView;
    ShoppingCartAdapter adapter;
    /**
     * refreshItems replaces this with each successful calculation; checkout does nothing while it
     * or its cart data is null.
     */
    ShoppingCartV4 currentCart;
    private ProgressBar progressBar;
    private TextView totalText;
    /** The pickup store picked last (null: home delivery), and the cart's rows; a store change drops staleRows. */
    SelectedOption selectedOption;
    /**
     * This list is final and is refilled in place because onCreateView hands this same list object
     * to the adapter as its items.
     */
    private final ArrayList<Object> rows = new ArrayList<>();
    private final ArrayList<Object> staleRows = new ArrayList<>();
    /** How many sale pages were changed in the cart, and their ids. */
    int selectCount;
    /**
     * Gets one id per successful change, so a sale page changed twice is listed twice.
     */
    private final ArrayList<Integer> targetSalePageIds = new ArrayList<>();
    final ShoppingCartItemListener listener = new ShoppingCartItemListener(this);

    /**
     * Needs onCreateView to have run, since progressBar is only set there; show() or either dialog
     * hides the bar again.
     */
    static void showProgress(ShoppingCartFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the live list the adapter reads, so changes made through it change what is shown.
     */
    static ArrayList<Object> getRows(ShoppingCartFragment fragment) {
        return fragment.rows;
    }

    static ArrayList<Object> getStaleRows(ShoppingCartFragment fragment) {
        return fragment.staleRows;
    }

    /** Loads the cart again. */
    static void reloadCart(ShoppingCartFragment fragment) {
        // Each reload gets a new result handler bound to this fragment.
        fragment.fetchCart(new ShoppingCartResultHandler(fragment));
    }

    static void addTargetSalePages(ShoppingCartFragment fragment, int salePageId) {
        fragment.targetSalePageIds.add(salePageId);
    }

    /** Loads the cart again after a change. */
    static void notifyCartChanged(ShoppingCartFragment fragment) {
        reloadCart(fragment);
    }

    /** The cart changed: a promotion page shown again reloads it instead of the cached cart. */
    final void clearFromCartFlag() {
        // The status lives in the app-wide singleton, so it outlasts this fragment; its starting
        // value is PROMOTION_OPENED.
        ShoppingCartDataManager.getInstance().status = ShoppingCartDataManager.Status.PROMOTION_CLOSED;
    }

    /**
     * Calculates the loaded cart with the e-coupon and pickup store chosen (CalculateShoppingCart),
     * then shows it.
     */
    static void refreshItems(final ShoppingCartFragment fragment) {
        // With no store picked and no coupon chosen, this builds
        // {"SelectedECouponSlaveId":0,"LocationId":0}; a null selectedOption means home delivery
        // and sends 0.
        JsonObject choices = new JsonObject();
        choices.addProperty("SelectedECouponSlaveId", ShoppingCartDataManager.getInstance().selectedECouponId);
        choices.addProperty("LocationId", fragment.selectedOption == null ? 0 : fragment.selectedOption.locationId);
        // Expects currentCart and its cart data to be set, because the group list is read from
        // them without a check; the subscription is handed to addSubscription.
        fragment.addSubscription(TorlaNixApiClient.calculateShoppingCart(
                GsonProvider.gson.toJson(fragment.currentCart.getShoppingCartData().getSalePageGroupList()), choices.toString())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String json) {
                        ShoppingCartV4 calculated = GsonProvider.gson.fromJson(json, ShoppingCartV4.class);
                        // Any return code other than API0001 only shows the server's message,
                        // which also hides the progress bar, and leaves the cached JSON,
                        // currentCart and the rows as they were.
                        if (!ApiReturnCode.API0001.name().equals(calculated.getReturnCode())) {
                            showErrorDialog(fragment, calculated.getMessage(), null);
                            return;
                        }
                        // The JSON is cached only after the code check, so the singleton keeps the
                        // last cart that calculated successfully.
                        ShoppingCartDataManager.getInstance().cartJson = json;
                        fragment.currentCart = calculated;
                        fragment.show(calculated.getShoppingCartData());
                    }
                }));
    }

    private void show(ShoppingCartData data) {
        // A coupon the cart may no longer use is dropped by the calculation.
        ShoppingCartDataManager.getInstance().setSelectedECouponId(data.getSelectedECouponSlaveId());
        // Rows are rebuilt in a fixed order: the option row, the cart data, any installments, then
        // every sale page line group by group. One group with two lines and no installments gives
        // four rows: option, data, line, line.
        rows.clear();
        rows.add(new OptionRow(selectedOption));
        rows.add(data);
        if (data.getShopInstallmentList() != null) {
            rows.addAll(data.getShopInstallmentList());
        }
        for (SalePageGroupList group : data.getSalePageGroupList()) {
            rows.addAll(group.getSalePageList());
        }
        // The format gets five values in this order: total price, promotion discount, e-coupon
        // discount, fee and payment.
        totalText.setText(getString(R.string.g2_cart_total, data.getTotalPrice(), data.getPromotionDiscount(),
                data.getECouponDiscount(), data.getTotalFee(), data.getTotalPayment()));
        // A full notify is used because the whole list was rebuilt.
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The dialog can't be cancelled, so only the confirm button closes it; a null confirmListener
     * just closes it.
     */
    static void showErrorDialog(ShoppingCartFragment fragment, String message,
                                DialogInterface.OnClickListener confirmListener) {
        fragment.progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.common_message_confirm, confirmListener)
                .setCancelable(false)
                .show();
    }

    /**
     * Like showErrorDialog, but with a cancel button as well; both buttons close the dialog.
     */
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

    /** A cart change done: the toolbar counts again and the cart reloads; else the server's message. */
    private void afterChange(ReturnCode returnCode, SalePageList line) {
        // On success the progress bar stays up, because onItemSelected ends in a reload. On
        // failure the dialog hides the bar and no reload happens.
        if (ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
            EventBus.getDefault().post(new ShoppingCartCountEvent());
            listener.onItemSelected(line.getSalePageId().intValue());
        } else {
            showErrorDialog(this, returnCode.Message, null);
        }
    }

    /**
     * qty is the new quantity. The line is named by three ids, so a qty of 3 sends ShopCartItemId,
     * SalePageId, SaleProductSKUId and "Qty":3.
     */
    final void changeQty(final SalePageList line, int qty) {
        showProgress(this);
        JsonObject item = new JsonObject();
        item.addProperty("ShopCartItemId", line.getShopCartItemId());
        item.addProperty("SalePageId", line.getSalePageId());
        item.addProperty("SaleProductSKUId", line.getSaleProductSKUId());
        item.addProperty("Qty", qty);
        addSubscription(TorlaNixApiClient.updateShoppingCartQty(item.toString()).subscribe(new BaseSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode returnCode) {
                afterChange(returnCode, line);
            }
        }));
    }

    /**
     * Sends the line's current quantity with its ids. The answer arrives as a JSON string and is
     * parsed into a ReturnCode here, while changeQty gets a ReturnCode directly.
     */
    final void remove(final SalePageList line) {
        showProgress(this);
        addSubscription(TorlaNixApiClient.removeShoppingCartItem(line.getShopCartItemId(), line.getSalePageId().intValue(),
                line.getSaleProductSKUId(), line.getQty()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String json) {
                afterChange(GsonProvider.gson.fromJson(json, ReturnCode.class), line);
            }
        }));
    }

    /** Offers the shop's pickup stores and home delivery; the choice goes to ItemRefreshListener. */
    final void pickStore() {
        addSubscription(TorlaNixApiClient.fetchShoppingCartLocationList(854, 0, 50).subscribe(new BaseSubscriber<LocationListForPickup>() {
            @Override
            public void onNext(final LocationListForPickup stores) {
                // names has one more slot than there are stores: index 0 is home delivery and
                // store i-1 sits at index i. With two stores the list is [Home, A, B], and tapping
                // 2 picks LocationList.get(1).
                final String[] names = new String[stores.LocationList.size() + 1];
                names[0] = ShippingType.Home.displayName;
                for (int i = 1; i < names.length; i++) {
                    names[i] = stores.LocationList.get(i - 1).Name;
                }
                new AlertDialog.Builder(getActivity()).setTitle(R.string.g2_cart_store)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 passes null for home delivery; any other index passes
                                // that store's id and name, together with the number of choices.
                                new ItemRefreshListener(ShoppingCartFragment.this).onDataChanged(which == 0 ? null
                                        : new SelectedOption(stores.LocationList.get(which - 1).Id, names[which]), names.length);
                            }
                        }).show();
            }
        }));
    }

    /** Checkout: the pay process takes the cart as calculated; its answer shows, and the cart reloads. */
    final void checkout() {
        // Without a calculated cart there is nothing to pay for, so the tap is ignored.
        if (currentCart == null || currentCart.getShoppingCartData() == null) {
            return;
        }
        EcommerceTracker.sendCheckoutEvent(currentCart, 1);
        showProgress(this);
        // The coupon id and total are taken from the calculated cart, not from the singleton, so
        // the pay request matches the totals that were last shown.
        JsonObject pay = new JsonObject();
        pay.addProperty("ShopId", currentCart.getShoppingCartData().getShopId());
        pay.addProperty("SelectedECouponSlaveId", currentCart.getShoppingCartData().getSelectedECouponSlaveId());
        pay.addProperty("LocationId", selectedOption == null ? 0 : selectedOption.locationId);
        pay.addProperty("TotalPayment", currentCart.getShoppingCartData().getTotalPayment());
        addSubscription(TorlaNixApiClient.requestPayProcess(pay.toString()).subscribe(new BaseSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode returnCode) {
                // On failure the message is shown and the cart is left untouched.
                if (!ApiReturnCode.API0001.name().equals(returnCode.ReturnCode)) {
                    showErrorDialog(ShoppingCartFragment.this, returnCode.Message, null);
                    return;
                }
                EcommerceTracker.sendPurchaseEvent(returnCode.Message, currentCart);
                // Resets the shared coupon choice to 0, so the next calculation starts without a
                // coupon.
                ShoppingCartDataManager.getInstance().setSelectedECouponId(0);
                EventBus.getDefault().post(new ShoppingCartCountEvent());
                // The reload waits for the confirm tap, because this dialog can't be cancelled any
                // other way.
                showErrorDialog(ShoppingCartFragment.this, returnCode.Message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reloadCart(ShoppingCartFragment.this);
                    }
                });
            }
        }));
    }

    /** A promotion hint opens its promotion page, marked as opened from the cart. */
    @Override
    public void onPromotionSelected(int promotionId, String promotionType) {
        ActivityNavigator.buildPromotionActivity(promotionId, true).start(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g2_shopping_cart, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.g2_cart_list);
        progressBar = (ProgressBar) view.findViewById(R.id.g2_cart_progress);
        totalText = (TextView) view.findViewById(R.id.g2_cart_total);
        adapter = new ShoppingCartAdapter();
        // The adapter reads the fragment's own rows list, so show() only needs to refill it and
        // notify.
        adapter.items = rows;
        adapter.fragment = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.g2_cart_checkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getString needs the fragment to be attached, so the message is skipped when it isn't.
        if (isAdded()) {
            MessageHelper.showMessage(getString(R.string.base_menu_cart), context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from a promotion page, loads the cart again; show() or
        // a dialog hides the bar.
        progressBar.setVisibility(View.VISIBLE);
        fetchCart(new ShoppingCartResultHandler(this));
    }
}
