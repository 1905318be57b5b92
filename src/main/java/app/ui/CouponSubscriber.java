/*
 * Handles one coupon detail request for a CouponDetailFragment and writes straight into that
 * fragment's views and couponItem field. On error, base handling runs and the loading view gives
 * way to the retry view. On success, the first feed item fills the title, image, shop, badges,
 * count, dates, store and remark. A chain of branches then sets the coupon button from gift,
 * login, take and usage state, stock and a stored first-download flag. Last, if the user is logged
 * in and an automatic take is pending, that take runs once.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;

/**
 * Fills CouponDetailFragment's coupon detail screen from the first item of the returned feed.
 */
final class CouponSubscriber
        extends NetworkErrorSubscriber {
    private CouponDetailFragment owner;

    CouponSubscriber(CouponDetailFragment owner) {
        super();
        this.owner = owner;
    }

    /** A load that failed leaves the page to its retry instead of the spinner. */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.owner.loadingView.setVisibility(View.GONE);
        this.owner.retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onNext(Object returnValue) {
        // Cast without a check: the request must emit a PhpCouponList, or this throws
        // ClassCastException.
        PhpCouponList couponList = (PhpCouponList) returnValue;
        // The loading view is hidden for every response; a null or empty feed changes nothing else
        // on the page.
        this.owner.loadingView.setVisibility(View.GONE);

        // Only feed item 0 is used; any later items are ignored.
        if ((couponList != null) && (couponList.feed != null) && (couponList.feed.size() > 0)) {
            PhpCouponItem couponItem = couponList.feed.get(0);
            CouponDetailFragment parentFragment = owner;
            // A null first item fills no views and instead shows an error dialog with a fixed
            // message.
            if (couponItem != null) {
                // It is stored on the fragment first, since most of the code below reads it
                // through parentFragment.couponItem.
                parentFragment.couponItem = couponItem;

                parentFragment.titleView.setText(PriceFormatter.formatText(parentFragment.couponItem.content.title));

                ImageLoader.with(parentFragment.getActivity()).load(PriceFormatter.formatText(couponItem.content.image_url, ""), parentFragment.imageView);

                parentFragment.shopView.setText(PriceFormatter.formatText(parentFragment.couponItem.shop.title));


                // A gift coupon gets a visible, coloured Gift badge and hides the divider; any
                // other coupon just shows the divider.
                if (CouponUtil.isGift(parentFragment.couponItem)) {
                    parentFragment.giftView.setVisibility(View.VISIBLE);
                    parentFragment.giftView.setText("Gift");
                    DrawableUtil.setColors(parentFragment.giftView, 0xffff9933, 0xffff9933);
                    DrawableUtil.setTextColor(parentFragment.giftView, Color.WHITE);
                    parentFragment.dividerView.setVisible(false);
                } else {

                    parentFragment.dividerView.setVisible(true);
                }


                // Type 0 hides the count line; its text is still set below but stays out of view.
                if (parentFragment.couponItem.getCoupon().type_id == 0) {
                    parentFragment.countView.setVisibility(View.GONE);
                }
                // The origin type is compared case-insensitively against two literals, so it must
                // be non-null here.
                if ((parentFragment.couponItem.coupon.serial_number_origin_type.toLowerCase()
                        .equals("familyfamiport")) ||
                        (parentFragment.couponItem.coupon.serial_number_origin_type.toLowerCase()
                                .equals("familycoupon"))) {
                    parentFragment.familyView.setVisibility(View.VISIBLE);
                }



                // The formatter gets the boxed limit and a localized string with that same limit
                // filled in.
                parentFragment.countView.setText(
                        PriceFormatter.formatCountText(Integer.valueOf(parentFragment.couponItem.coupon.count_limit), parentFragment.resources
                                .getString(R.string.coupon_item_invite_amount_text, parentFragment.couponItem.coupon.count_limit)));


                parentFragment.descriptionView.setText(PriceFormatter.formatText(couponItem.coupon.description));
                // The start date is read through the fragment field and the end date through the
                // local; both are the same object here.
                String startDate = CouponDetailFragment.formatDate(parentFragment.couponItem.coupon.use_start_date);
                String endDate = CouponDetailFragment.formatDate(couponItem.coupon.use_end_date);
                parentFragment.dateView.setText(String.format("%s ~ %s", startDate, endDate));
                parentFragment.storeView.setText(PriceFormatter.formatText(couponItem.coupon.store));
                // A null or empty remark hides the whole remark container instead of showing an
                // empty row.
                if ((couponItem.coupon.remark == null) || (couponItem.coupon.remark.equals(""))) {
                    parentFragment.remarkContainer.setVisibility(View.GONE);
                } else {

                    parentFragment.remarkView.setText(PriceFormatter.formatText(couponItem.coupon.remark));
                }


                // The checks run in order. A gift whose user_usage_status is false shows remaining
                // status. A logged-in user with a coupon taken and usable gets the use button.
                // Logged in and taken only shows remaining status. Anything else is out of stock,
                // first download already claimed, or takeable. Example: a logged-out user on a
                // non-gift coupon always reaches the last branch.
                if ((CouponUtil.isGift(parentFragment.couponItem)) &&
                        ((parentFragment.couponItem == null) || (parentFragment.couponItem.coupon == null) || (!parentFragment.couponItem.coupon.user_usage_status))) {


                    parentFragment.couponButton.setCouponRemainStatus(parentFragment.couponItem, parentFragment.remainStatusView);
                } else if ((parentFragment.isLoggedIn()) && (
                        ((parentFragment.couponItem != null) && (parentFragment.couponItem.coupon != null) && (parentFragment.couponItem.coupon.user_take_status)) &&
                                ((parentFragment.couponItem != null) && (parentFragment.couponItem.coupon != null) && (parentFragment.couponItem.coupon.user_usage_status)))) {


                    parentFragment.couponButton.setCouponUsable(parentFragment.couponItem, new CouponUseClickListener(parentFragment));
                } else if ((parentFragment.isLoggedIn()) && (
                        (parentFragment.couponItem != null) && (parentFragment.couponItem.coupon != null) && (parentFragment.couponItem.coupon.user_take_status))) {


                    parentFragment.couponButton.setCouponRemainStatus(parentFragment.couponItem, parentFragment.remainStatusView);
                } else {
                    // Only type 1 can be out of stock: a limit of 100 with 100 used gives 100 <=
                    // 100, so the button is disabled.
                    boolean outOfStock = (couponItem.getCoupon().type_id == 1) && (couponItem.coupon.count_limit <= couponItem.coupon.usage_limit);
                    if (outOfStock) {
                        CouponButton tmpButton = parentFragment.couponButton;
                        // Level 3 is used by both disabled states below, and level 0 by the
                        // takeable one.
                        tmpButton.getBackground().setLevel(3);
                        tmpButton.setText(R.string.coupon_item_out_of_stock);
                        tmpButton.setEnabled(false);
                    } else {

                        // Preferences are read only in this branch, after the stock check has
                        // passed.
                        CouponPreferences couponPreferences = new CouponPreferences(parentFragment.getActivity());
                        // A first-download coupon counts as already got when the stored picked
                        // flag is true or CouponUtil says it cannot be picked; kind must be
                        // non-null.
                        boolean hasGotFirstDownloadCoupon = (couponItem.getCoupon().kind.toLowerCase().equals("appfirstdownload")) &&
                                (couponPreferences.preferences.getBoolean("com.coupon.is.firstdownload.picked", false) || !CouponUtil.isFirstDownloadPickable(couponItem));


                        if (hasGotFirstDownloadCoupon) {
                            CouponButton tmpButton = parentFragment.couponButton;
                            tmpButton.getBackground().setLevel(3);
                            tmpButton.setText(R.string.coupon_first_download_download_success);
                            tmpButton.setEnabled(false);
                        } else {
                            CouponButton tmpButton = parentFragment.couponButton;
                            tmpButton.getBackground().setLevel(0);
                            tmpButton.setText(R.string.coupon_item_pickup_text);
                            // Only this state attaches the fragment's take listener directly and
                            // turns the button back on.
                            tmpButton.setOnClickListener(parentFragment.takeClickListener);
                            tmpButton.setEnabled(true);
                        }
                    }
                }
            } else {
                // The dialog's listener sends a back press, so pressing its button leaves the
                // screen.
                ErrorDialogFragment.ErrorDialogBuilder dialogBuilder = new ErrorDialogFragment.ErrorDialogBuilder(parentFragment.getActivity());
                dialogBuilder.title = dialogBuilder.activity.getString(R.string.coupon_onfail_title);
                dialogBuilder.message = "因反應熱烈，此優惠券已被領取一空";
                dialogBuilder.listener = new BackPressClickListener(parentFragment);
                dialogBuilder.show();
            }

            // The flag is cleared before takeCoupon, so one pending request triggers at most one
            // take. An already-taken coupon, or none, is not taken again.
            if ((couponItem != null) && (parentFragment.isLoggedIn()) && (parentFragment.autoTakePending)) {
                parentFragment.autoTakePending = false;

                if (!parentFragment.couponItem.coupon.user_take_status) {
                    parentFragment.takeCoupon();
                }
            }
        }
    }
}
