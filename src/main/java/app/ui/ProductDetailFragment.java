/*
 * Builds the detail page of one sale page: newInstance packs the arguments, onCreateView inflates
 * the layout and keeps its four views, and onStart fetches the sale page by the id in the
 * arguments and hands the reply to showSalePage. The fetch runs again on every start and goes
 * through addSubscription; showSalePage fills the views only while the fragment still has a view.
 */
package app.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * A sale page's details (picture, title, prices), loaded by its id.
 */
public class ProductDetailFragment extends RxBaseFragment {
    static final String EXTRA_SALE_PAGE_ID = "com.torlanix.product.extra.salePageId";
    static final String EXTRA_CATEGORY_ID = "com.torlanix.product.extra.categoryId";
    static final String EXTRA_CATEGORY_TYPE = "com.torlanix.product.extra.categoryType";
    static final String EXTRA_SOURCE = "com.torlanix.product.extra.source";

    ImageView pictureView;
    TextView titleView;
    TextView priceView;
    TextView suggestPriceView;

    /** A tab of the detail page: its title and the position of its section in the list. */
    public static class ProductTabItem {
        public final String title;
        public final int position;

        public ProductTabItem(String title, int position) {
            this.title = title;
            this.position = position;
        }
    }

    /**
     * Returns only the arguments Bundle, not a fragment; of its four keys this class reads back
     * only the sale page id.
     */
    public static Bundle newInstance(int salePageId, int categoryId, PageType categoryType, String source) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_SALE_PAGE_ID, salePageId);
        args.putInt(EXTRA_CATEGORY_ID, categoryId);
        args.putSerializable(EXTRA_CATEGORY_TYPE, categoryType);
        args.putString(EXTRA_SOURCE, source);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g3_product_detail, container, false);
        pictureView = (ImageView) view.findViewById(R.id.g3_product_picture);
        titleView = (TextView) view.findViewById(R.id.g3_product_title);
        priceView = (TextView) view.findViewById(R.id.g3_product_price);
        suggestPriceView = (TextView) view.findViewById(R.id.g3_product_suggest_price);
        // OR-ing in the strike-through flag keeps the paint's other flags, so the suggested price
        // is drawn crossed out.
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The arguments must carry the sale page id as newInstance puts it; a missing key reads as
        // 0 and that id is fetched.
        addSubscription(TorlaNixApiClient.fetchSalePage(getArguments().getInt(EXTRA_SALE_PAGE_ID))
                .subscribe(new BaseSubscriber<SalePage>() {
                    @Override
                    public void onNext(SalePage salePage) {
                        showSalePage(salePage);
                    }
                }));
    }

    void showSalePage(SalePage salePage) {
        // A reply can arrive after the view is gone, so the view check keeps the fields below from
        // being set then; a null page or data shows nothing.
        if (salePage == null || salePage.data == null || getView() == null) {
            return;
        }
        MessageHelper.showMessage(salePage.data.Title, getActivity());
        titleView.setText(salePage.data.Title);
        priceView.setText("$" + PriceFormatter.format(salePage.data.Price));
        suggestPriceView.setText("$" + PriceFormatter.format(salePage.data.SuggestPrice));
        if (salePage.data.ImageList != null && !salePage.data.ImageList.isEmpty()) {
            // Only the first picture is loaded, with "https:" put in front of its PicUrl; with no
            // pictures the image view keeps what it had.
            ImageLoader.with(getActivity()).load("https:" + salePage.data.ImageList.get(0).PicUrl, pictureView);
        }
    }
}
