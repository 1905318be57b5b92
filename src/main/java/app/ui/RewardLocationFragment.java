/*
 * Builds its view in code from the arguments. The activity name becomes the screen title and the
 * picture loads from its URL. When a barcode value is given, its number and a generated barcode
 * image are added as well.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A reward point activity to redeem in store: its picture and the barcode to show at the counter.
 */
public class RewardLocationFragment extends RxBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, so every lookup then yields null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        getActivity().setTitle(args.getString("reward.location.activity.name"));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(getActivity());
        layout.addView(picture);
        ImageLoader.getInstance(getActivity()).load(args.getString("reward.location.activity.imgurl"), picture);
        final ImageView barcode = new ImageView(getActivity());
        layout.addView(barcode);
        String value = args.getString("reward.location.barcode");
        // Without a barcode value only the picture shows, and the empty barcode view stays in the
        // layout.
        if (value != null) {
            TextView number = new TextView(getActivity());
            number.setText(value);
            layout.addView(number);
            // The bitmap arrives through the callback and is set on the barcode view, which sits
            // above the number text.
            new BarcodeGenerator().generate(new BarcodeGenerator.Callback() {
                @Override
                public void onBarcodeGenerated(Bitmap bitmap) {
                    barcode.setImageBitmap(bitmap);
                }
            }, 300, 80, value, args.getString("reward.location.barcode.type"), 0);
        }
        return layout;
    }
}
