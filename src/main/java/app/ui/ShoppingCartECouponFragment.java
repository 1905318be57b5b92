/*
 * Shows the member's e-coupons for the current cart and lets the member clear the chosen one. The
 * cart is parsed from JSON once in onCreate. The list is reloaded from the API on every resume and
 * after each successful pick event, and pick events arrive only between onStart and onStop. The
 * use button resets the selected coupon in both the local cart copy and the shared manager, marks
 * the status CLEARED, and finishes the activity.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public class ShoppingCartECouponFragment extends RxBaseFragment implements View.OnClickListener {

    /**
     * Its shop id drives every list load, and the use button resets its selected coupon id to 0.
     */
    ShoppingCartData cartData;
    RecyclerView recyclerView;
    CartECouponListAdapter adapter;
    private CouponHeaderView couponsView;
    View progressView;
    FrameLayout container;
    private Button useButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cart data is parsed from the JSON in ShoppingCartDataManager only here, so later storage
		// changes are not seen until the fragment is created again.
		this.cartData = ApiUrlProvider.gson.fromJson(ShoppingCartDataManager.getInstance().cartJson, ShoppingCartV4.class).getShoppingCartData();
		this.setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View cartLayout = inflater.inflate(R.layout.layout_eticket_each_content, container, false);

		TextView warnView = (TextView) cartLayout.findViewById(R.id.textview_eticket_notice);
		ColoredText coloredText = new ColoredText(new PlainText(this.getString(R.string.ecoupon_shopping_cart_eviction)), Color.parseColor("#999999"));
		// The size is 15sp in pixels divided by density, so it follows the font scale. At density
		// 2 and scale 1 that is 30 / 2 = 15. At scale 1.3 it is 39 / 2 = 19.5, which rounds to 20.
		StyledText styledText = new SizedText(coloredText,
				Math.round(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0F, TorlaNixApplication.getAppResources().getDisplayMetrics()))
				/ TorlaNixApplication.getAppResources().getDisplayMetrics().density));
		warnView.setText(TextUtils.concat(this.getString(R.string.ecoupon_shopping_cart_waring) + "\n", styledText.build()));

		this.container = (FrameLayout) cartLayout.findViewById(R.id.coupon_container);
		progressView = cartLayout.findViewById(R.id.shoppingcart_eticket_progress);
		useButton = (Button) cartLayout.findViewById(R.id.btSubmit);
		recyclerView = (RecyclerView) cartLayout.findViewById(R.id.rv_eticket_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalDividerDecoration(this.getActivity()));

		couponsView = (CouponHeaderView) cartLayout.findViewById(R.id.ll_coupon_info);
		couponsView.setup(this.getActivity());
		// With no coupon details the use button keeps its layout visibility and has no listener.
		// Otherwise it is shown and wired to onClick.
		if (cartData.getECouponCouponDetailList().size() > 0) {
			useButton.setVisibility(View.VISIBLE);
			useButton.setOnClickListener(this);
		}

		return cartLayout;
	}

	@Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this, false, 0);
        // Each start sends an analytics screen view named by the check message.
        AnalyticsHelper.setScreenName(this.getString(R.string.shoppingcart_dialog_checkmsg));
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = this.getString(R.string.title_coupon);
        // The title is set only while the fragment is attached. The list reloads on every resume,
        // which includes coming back from the help page.
        if (isAdded()) {
        	MessageHelper.setTitle(title, actionBar);
        }
        loadECouponList();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
        inflater.inflate(R.menu.only_help_button, menu);

        // Manually setting specific menu item.
        MenuItem help = menu.findItem(R.id.menu_global_help);
        // The help item uses an action view, so its button gets its own listener that routes back
        // through onOptionsItemSelected. The button is tinted white.
        ImageButton btn = (ImageButton)help.getActionView().findViewById(R.id.menu_global_image_btn);
        DrawableUtil.tintImageView(btn, Color.WHITE, Color.WHITE);
        btn.setOnClickListener(new MenuItemClickListener(this, help));
    }

    @Override
    public final MenuHandle createMenuHelper(Menu menu) {
        return new MenuUtil.MenuBuilder(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_global_help: {
                Bundle bundle = new Bundle();
                // Opens the help url in WebViewActivity, passing it as a string extra under this
                // key.
                bundle.putString("com.torlanix.extra.url", HelpPages.getHelpUrl());
                IntentBuilder launcher = IntentBuilder.of(WebViewActivity.class);
                launcher.extras = bundle;
                launcher.start(this.getActivity());
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public void onClick(View v) {
    	// cartData is a separate parsed copy, so the selection is cleared both here and in the
    	// shared manager before the status is set to CLEARED.
    	this.cartData.setSelectedECouponSlaveId(0);
        ShoppingCartDataManager.getInstance().setSelectedECouponId(0);
        ShoppingCartDataManager.getInstance().eCouponStatus = ShoppingCartDataManager.ECouponStatus.CLEARED;
		this.getActivity().finish();
    }

    public void onEventMainThread(PickECouponSuccessEvent event) {
        // Dismisses the progress dialog, empties the code field and reloads the list. The use
        // button is shown and wired here if onCreateView left it hidden.
        DialogUtils.dismissProgress();
        couponsView.codeEditText.setText("");
        loadECouponList();
        if (useButton.getVisibility()!=View.VISIBLE) {
        	useButton.setVisibility(View.VISIBLE);
        	useButton.setOnClickListener(this);
        }
    }

    private void loadECouponList() {
    	container.setVisibility(View.VISIBLE);
        int shopId = this.cartData.getShopId().intValue();
        addSubscription(TorlaNixApiClient.fetchMemberECouponListByUsingDateTime(shopId).subscribe(new CartECouponListSubscriber(this)));
    }

    public static final class ECouponItemViewHolder {
        View itemView;
    }
}
