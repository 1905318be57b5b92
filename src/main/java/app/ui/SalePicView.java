/*
 * Product image view that loads a picture by path and shows a status overlay picked by a numeric
 * page type. initViews inflates the layout without attaching it. setupPicData detaches all
 * children, starts the image load, sets overlay visibility and labels, and then reattaches the
 * inflated root. Calls can repeat on the same view, with the overlays carrying state between
 * calls.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SalePicView extends RelativeLayout {

    private View rootView;
    private ImageView picView;
    private RelativeLayout soldOutContainer;
    private RelativeLayout preorderContainer;
    private TextView soldOutLabel;
    private TextView preorderLabel;

    public SalePicView(Context context) {
        super(context);
        initViews();
    }

    public SalePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SalePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cart_receipt_sale_pic_view, null);
        picView = (ImageView) rootView.findViewById(R.id.sale_pic_view);
        soldOutContainer = (RelativeLayout) rootView.findViewById(R.id.sale_pic_sold_out_container);
        preorderContainer = (RelativeLayout) rootView.findViewById(R.id.sale_pic_preorder_container);
        soldOutLabel = (TextView) rootView.findViewById(R.id.sale_pic_sold_out_label);
        preorderLabel = (TextView) rootView.findViewById(R.id.sale_pic_preorder_label);
    }

    public void setupPicData(final SalePicData data, final int salePageType) {
        // Detaching first lets the same root be added again at the end without the error Android
        // raises when a view already has a parent. Repeated calls therefore keep exactly one
        // child.
        removeAllViews();
        // The path is prefixed with "https:", so it must be scheme-relative. The loader puts the
        // result into picView, which stays inside the detached root until it is added back.
        ImageLoader.with(rootView.getContext()).load("https:" + data.getImagePath(), picView);

        // Only container visibility and labels change here. Views are reused, so any container not
        // touched by a case keeps its state from the previous call: both containers for unknown
        // types.
        switch (salePageType) {
            case 10003:
                soldOutContainer.setVisibility(View.GONE);
                preorderContainer.setVisibility(View.GONE);
                break;

            case 10004:
                soldOutContainer.setVisibility(View.VISIBLE);
                preorderContainer.setVisibility(View.GONE);
                soldOutLabel.setText("\u5df2\u552e\u5b8c");
                break;

            case 10007:
                soldOutContainer.setVisibility(View.VISIBLE);
                preorderContainer.setVisibility(View.GONE);
                soldOutLabel.setText("\u4e0b\u6b21\u518d\u7d50");
                break;

            // Types 10005 and 10006 share the preorder container and differ only in the label
            // written to it.
            case 10005:
            case 10006:
                soldOutContainer.setVisibility(View.GONE);
                preorderContainer.setVisibility(View.VISIBLE);

                if (salePageType == 10005) {
                    preorderLabel.setText("\u9810\u8cfc\u5546\u54c1");
                } else {
                    preorderLabel.setText("\u8a02\u88fd\u5546\u54c1");
                }

                break;

            default:
                break;
        }

        addView(rootView);
    }
}
