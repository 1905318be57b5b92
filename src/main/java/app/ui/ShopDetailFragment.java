package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of the notify screen: the messages of its bundle, or the shop introduction's promotions
 * and coupons.
 */
public class ShopDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Map<String, String>> rows = new ArrayList<>();
        Bundle args = getArguments();
        ShopIntroduction introduction = args.getParcelable("com.torlanix.notify.announce.bundle");
        if (introduction != null && introduction.ShopIntroduceEntity_2 != null) {
            if (introduction.ShopIntroduceEntity_2.PromotionList != null) {
                for (Promotion promotion : introduction.ShopIntroduceEntity_2.PromotionList) {
                    rows.add(row(promotion.Title, promotion.Detail));
                }
            }
            if (introduction.ShopIntroduceEntity_2.ECouponList != null) {
                for (ECouponDetail coupon : introduction.ShopIntroduceEntity_2.ECouponList) {
                    rows.add(row(coupon.EcouponWording, coupon.ShopName));
                }
            }
        }
        ArrayList<NotifyMessage> messages = args.getParcelableArrayList("com.torlanix.notify.bundle");
        if (messages != null) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            recyclerView.setAdapter(new NotifyMessageAdapter(getActivity(), messages));
            return recyclerView;
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new SimpleAdapter(inflater.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
        return listView;
    }

    private static Map<String, String> row(String title, String text) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("text", text);
        return row;
    }
}
