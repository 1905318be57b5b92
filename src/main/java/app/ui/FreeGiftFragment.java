/*
 * Activity that shows one free gift's page. onCreate binds the views, puts a FreeGiftImageAdapter
 * on the pager with a PageChangeListener, and then requests the gift sale page for the id in the
 * launching intent. FreeGiftSubscriber receives that result and holds a reference to this
 * activity. The request lives in a CompositeSubscription that is cleared on destroy.
 * imagePagerIdle is switched by the two static helpers, which take the activity as an argument.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * A free gift's page: its pictures, title and description, loaded by sale page id.
 */
public class FreeGiftFragment extends BaseActivity {
    /**
     * Intent extra key for the sale page id. FreeGiftItemClickListener puts it and onCreate reads
     * it.
     */
    static final String EXTRA_SALE_PAGE_ID = "com.torlanix.freegift.salepageid";

    View loadingView;
    FreeGiftSalePage freeGiftSalePage;
    TextView titleView;
    LinearLayout descriptionContainer;
    FreeGiftImageAdapter imageAdapter;
    TextView pageIndexText;
    ViewPager viewPager;

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * True until the pager starts scrolling; onImagePagerIdle and onImagePagerScrolling toggle it.
     */
    boolean imagePagerIdle = true;

    static void onImagePagerIdle(FreeGiftFragment fragment) {
        fragment.imagePagerIdle = true;
    }

    static void onImagePagerScrolling(FreeGiftFragment fragment) {
        fragment.imagePagerIdle = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g2_free_gift);
        loadingView = findViewById(R.id.g2_free_gift_loading);
        titleView = (TextView) findViewById(R.id.g2_free_gift_title);
        descriptionContainer = (LinearLayout) findViewById(R.id.g2_free_gift_description);
        pageIndexText = (TextView) findViewById(R.id.g2_free_gift_page_index);
        viewPager = (ViewPager) findViewById(R.id.g2_free_gift_pager);
        imageAdapter = new FreeGiftImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // A missing extra falls back to id 0, and that id is still requested.
        subscriptions.add(TorlaNixApiClient.fetchIsGiftSalePage(getIntent().getIntExtra(EXTRA_SALE_PAGE_ID, 0))
                .subscribe(new FreeGiftSubscriber(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes the pending request so a late result is not delivered after destroy.
        // Unlike unsubscribe, it leaves the composite usable.
        subscriptions.clear();
    }

    /**
     * The gift's pictures, one a page.
     */
    static final class FreeGiftImageAdapter extends PagerAdapter {
        /**
         * Filled from outside the adapter; after changing it, call notifyDataSetChanged so the
         * pager sees the new count.
         */
        final ArrayList<SalePageImage> images = new ArrayList<>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView itself, as instantiateItem returns the view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Uses the same "https:" prefix as the gift grid, so PicUrl is expected to start with
            // "//".
            ImageLoader.with(container.getContext()).load("https:" + images.get(position).PicUrl, imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
