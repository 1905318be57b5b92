/*
 * Builds a RecyclerView in code and chooses its content from the arguments. A NotifyMessage list,
 * when present, goes to NotifyMessageAdapter. Otherwise CouponPromotionBuilder scans the parcelled
 * ShopIntroduction into a single BannerData, which is shown as one PromotionBanner row. The coupon
 * and promotion lists are filled before the adapter is created, and that adapter binds only this
 * banner.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

/**
 * A page of the notify screen: the messages of its bundle, or the shop introduction's e-coupons and
 * promotions running now, in the banner row of CouponPromotionViewHolder.
 */
public class ShopInfoPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The message list comes first; the introduction key is read only when the list is absent.
        ArrayList<NotifyMessage> messages = args.getParcelableArrayList("com.torlanix.notify.bundle");
        if (messages != null) {
            recyclerView.setAdapter(new NotifyMessageAdapter(getActivity(), messages));
            return recyclerView;
        }
        ShopIntroduction introduction = args.getParcelable("com.torlanix.notify.announce.bundle");
        final BannerData banner = new BannerData();
        banner.content = new BannerData.Content();
        banner.content.coupons = new ArrayList<>();
        banner.content.promotions = new ArrayList<>();
        // any is false when the introduction or its entity is missing, and otherwise takes
        // whatever collectFromShopIntroduce returns; when false, the adapter reports no rows and
        // the page stays empty.
        final boolean any = introduction != null && introduction.ShopIntroduceEntity_2 != null
                && new CouponPromotionBuilder().collectFromShopIntroduce(introduction.ShopIntroduceEntity_2,
                banner.content.coupons, banner.content.promotions);
        recyclerView.setAdapter(new RecyclerView.Adapter<CouponPromotionViewHolder>() {
            @Override
            public int getItemCount() {
                return any ? 1 : 0;
            }

            @Override
            public CouponPromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is created in code, so its layout params are set here to fill the width
                // and wrap the height; container is captured from onCreateView, and the cast below
                // needs it to be a ViewPager.
                PromotionBanner row = new PromotionBanner(parent.getContext(), null);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // The page sits in the notify screen's pager.
                return new CouponPromotionViewHolder(getActivity(), (ViewPager) container, row);
            }

            @Override
            public void onBindViewHolder(CouponPromotionViewHolder holder, int position) {
                // Each bind wraps the same banner in a new CouponPromotionItem.
                holder.bind(new CouponPromotionItem(banner));
            }
        });
        return recyclerView;
    }
}
