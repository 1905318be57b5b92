/*
 * Opens a full-screen pager over a list of picture URLs. start wraps each URL in a
 * PictureDescription and passes the list and a start index as intent extras; onCreate reads them
 * back. The whole layout is built in code: a black FrameLayout holding a ViewPager and, at its
 * bottom centre, a white counter TextView. PictureIndicatorListener keeps that counter up to date
 * as pages change.
 */
package com.torlanix.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.GalleryPagerAdapter;
import app.ui.PictureDescriptionCreator;
import app.ui.PictureIndicatorListener;

/**
 * Pictures shown full size, one a page, with a page counter.
 */
public class LargePicturePagerActivity extends BaseActivity {
    /**
     * start writes both keys and onCreate reads them, so the two must use the same constants.
     */
    static final String EXTRA_PICTURES = "com.torlanix.product.extra.pictures";
    static final String EXTRA_POSITION = "com.torlanix.product.extra.position";

    /** One picture: its URL. */
    public static class PictureDescription implements Parcelable {
        public static final Parcelable.Creator<PictureDescription> CREATOR = new PictureDescriptionCreator();
        final String url;

        PictureDescription(String url) {
            this.url = url;
        }

        /**
         * Reads the single string that writeToParcel writes; both sides must stay in step.
         */
        public PictureDescription(Parcel source) {
            this.url = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    /**
     * Example: urls [a, b, c] with position 2 opens on the third picture. position should be a
     * valid index into urls, since both the pager and the counter get it unchanged.
     */
    public static void start(Context context, List<String> urls, int position) {
        ArrayList<PictureDescription> pictures = new ArrayList<>();
        for (String url : urls) {
            pictures.add(new PictureDescription(url));
        }
        Intent intent = new Intent(context, LargePicturePagerActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PICTURES, pictures);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the activity was started without EXTRA_PICTURES, and the loop below then throws;
        // start always sets this extra.
        ArrayList<PictureDescription> pictures = getIntent().getParcelableArrayListExtra(EXTRA_PICTURES);
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, null);
        // URLs are added in list order, so page index i matches urls[i] and the position passed to
        // start.
        for (PictureDescription picture : pictures) {
            adapter.getItems().add(picture.url);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(adapter);
        root.addView(pager);
        TextView counterView = new TextView(this);
        counterView.setTextColor(Color.WHITE);
        root.addView(counterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Falls back to page 0 when no position extra is present.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        PictureIndicatorListener indicator = new PictureIndicatorListener(this, counterView, pictures.size());
        // The listener is added before setCurrentItem, so a jump to another page updates the
        // counter.
        pager.addOnPageChangeListener(indicator);
        pager.setCurrentItem(position);
        // ViewPager reports only a change of page, and page 0 is already current, so the counter
        // for the starting page is set here directly.
        indicator.onPageSelected(position);
    }
}
