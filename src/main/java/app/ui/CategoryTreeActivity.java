/*
 * onCreate wires the toolbar to the drawer toggle and adds the side menu fragment only on a fresh
 * start. It then loads the home layout modules into the ad list, chains the e-coupon request into
 * the coupon feed request for the pop-up, and routes the launching intent through
 * NotifyIntentHandler; intents that arrive later go through the same handler. The activity's own
 * subscriptions and the helper's subscriptions are both cancelled in onDestroy.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * The home screen: the shop's home ad modules, the coupon pop-up of CouponDialogHelper and the
 * side menu (SideBarFragment in R.id.sidebar of the drawer; the pages it opens go into
 * R.id.base_menu_content). A deep link or notification it was started with, or that arrives while it
 * runs, opens its target on top.
 */
public class CategoryTreeActivity extends BaseActivity implements SideBarHost {

    /**
     * The drawer holding the side menu; closeSideBar and onBackPressed both act on its START edge.
     */
    DrawerLayout drawerLayout;

    LayoutTemplateAdapter adAdapter;

    CouponDialogHelper couponDialogHelper;

    NotifyIntentHandler notifyIntentHandler;

    /**
     * Holds the home layout request so onDestroy can cancel it; the coupon chain is held in
     * couponDialogHelper's own subscriptions instead.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_category_tree);
        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        this.drawerLayout = (DrawerLayout) findViewById(R.id.home_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar,
                R.string.home_sidebar_open, R.string.home_sidebar_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Posts the plain string event "onSlidingMenuOpened" on the default EventBus every
                // time the drawer finishes opening.
                EventBus.getDefault().post("onSlidingMenuOpened");
            }
        };
        this.drawerLayout.addDrawerListener(toggle);
        // Brings the toggle's indicator in line with the drawer's current state right after the
        // toggle is attached.
        toggle.syncState();
        // Only on a fresh start; after recreation the fragment manager restores SideBarFragment
        // itself, and replacing it again would swap in a new instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.sidebar, new SideBarFragment()).commit();
        }

        RecyclerView adList = (RecyclerView) findViewById(R.id.home_ad_list);
        adList.setLayoutManager(new LinearLayoutManager(this));
        this.adAdapter = new LayoutTemplateAdapter(this);
        adList.setAdapter(this.adAdapter);
        // A side-menu page sits over the ad list (in R.id.base_menu_content) until it is popped.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The list is hidden whenever any entry is on the back stack and is shown again
                // once the stack is empty.
                adList.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        this.subscriptions.add(TorlaNixApiClient.fetchShopAllHomeLayoutTemplate(854).subscribe(new NetworkErrorSubscriber() {
            @Override
            public void onNext(Object o) {
                // The raw subscriber delivers an Object, which is cast to the module list; each
                // module's Data is appended in order, and the list is then redrawn once.
                ArrayList<LayoutTemplateCodeAndData> modules = (ArrayList<LayoutTemplateCodeAndData>) o;
                for (LayoutTemplateCodeAndData module : modules) {
                    adAdapter.addModule(module.Data);
                }
                adAdapter.notifyDataSetChanged();
            }
        }));

        // The coupon pop-up needs the shop's e-coupons first, then the coupon feed.
        this.couponDialogHelper = new CouponDialogHelper(this);
        // Raised before the request chain below starts, so it is already true while the requests
        // are in flight.
        this.couponDialogHelper.hasPendingCoupon = true;
        this.couponDialogHelper.subscriptions.add(TorlaNixApiClient.fetchECouponListWithoutCode(854)
                .flatMap(new Func1<ECouponShopECouponList, Observable<PhpCouponList>>() {
                    @Override
                    public Observable<PhpCouponList> call(ECouponShopECouponList list) {
                        // The e-coupon list is stored on the helper in every case, but the coupon
                        // feed is fetched only when ShopECouponList is non-null; otherwise the
                        // chain completes with no item, and CouponListSubscriber's onNext never
                        // runs.
                        couponDialogHelper.shopECouponList = list;
                        return list.ShopECouponList != null ? TorlaNixApiClient.fetchCouponList(854) : Observable.<PhpCouponList>empty();
                    }
                })
                .subscribe(new CouponListSubscriber(this.couponDialogHelper)));

        // A link or push opens its target over the home screen, so the coupon pop-up stays back.
        this.notifyIntentHandler = new NotifyIntentHandler(this);
        // The listener is set before handleIntent, so a target opened by the launching intent
        // already reports to it.
        this.notifyIntentHandler.listener = new NotifyOpenListener(this.couponDialogHelper);
        this.notifyIntentHandler.handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launching one;
        // the same handler as in onCreate then processes it.
        setIntent(intent);
        this.notifyIntentHandler.handleIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        inflateHostMenu(menu);
        return true;
    }

    @Override
    public void closeSideBar() {
        this.drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it reach the
        // default handling, which pops a side-menu page or finishes.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSideBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both subscription groups are cancelled before super.onDestroy, which stops results from
        // reaching the adapter and the coupon helper after destruction.
        this.subscriptions.unsubscribe();
        this.couponDialogHelper.subscriptions.unsubscribe();
        super.onDestroy();
    }
}
