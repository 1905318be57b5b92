/*
 * Compound row of icon, text and a gray arrow, inflated from view_shop_consume_item into this
 * RelativeLayout. Every constructor runs initView, so the child references exist before any setter
 * is called. The setters change only the icon drawable, the text and the arrow's visibility.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ShopConsumeItemView extends RelativeLayout {

    private TextView shopConsumeText;
    private ImageView iconImage;
    private ImageView arrowImage;

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(this.getContext()).inflate(
                R.layout.view_shop_consume_item,
                this,
                true);

        this.iconImage = view.findViewById(R.id.shop_consume_icon);
        this.shopConsumeText = view.findViewById(R.id.shop_consume_text);
        this.arrowImage = view.findViewById(R.id.shop_consume_arrow);
        // The arrow is drawn in code as an ArrowDrawable in #999999 instead of coming from the
        // layout.
        ArrowDrawable arrowDrawable = new ArrowDrawable(Color.parseColor("#999999"));
        this.arrowImage.setImageDrawable(arrowDrawable);
    }

    public ShopConsumeItemView(Context context) {
        super(context);
        initView();
    }

    public ShopConsumeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShopConsumeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setIcon(int iconRes) {
        this.iconImage.setImageDrawable(this.getContext().getResources().getDrawable(iconRes));
    }

    /**
     * Hiding uses GONE, so the arrow also gives up its space in the layout.
     */
    public void setArrowShow(boolean isShow) {
        if (isShow) {
            this.arrowImage.setVisibility(View.VISIBLE);
        } else {
            this.arrowImage.setVisibility(View.GONE);
        }
    }

    public void setShopConsume(String shopConsume) {
        this.shopConsumeText.setText(shopConsume);
    }

}
