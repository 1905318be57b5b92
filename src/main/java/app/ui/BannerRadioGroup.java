/*
 * Radio group that inflates three banner radio buttons into itself and tints each one's drawable
 * on construction. Both constructors run the same setup. A checked-change listener built with this
 * group is installed last. A selection callback can be registered and is kept in a package-visible
 * field.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Banner 上的選擇按鈕.
 *
 */
public class BannerRadioGroup extends RadioGroup {

    public BannerRadioGroup(Context context) {
        super(context);
        initView(); 
    }

    public BannerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();  
    }

    private void initView(){
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot true adds the layout's children to this group, so the
        // returned view is the group itself and the button lookups search it.
        View view = mInflater.inflate(R.layout.banner_radio_view, this,true);
        RadioButton rb_banner_one = (RadioButton)view. findViewById(R.id.rb_banner_one);
        RadioButton rb_banner_two = (RadioButton)view. findViewById(R.id.rb_banner_two);
        RadioButton rb_banner_three = (RadioButton)view. findViewById(R.id.rb_banner_three);

        // Each button is given its own selector drawable with the same two tint values.
        DrawableUtil.setTintedButtonDrawable(rb_banner_one, R.drawable.btn_home_banners_one_color_selector,
                -13353405,
                -4934476
                );

        DrawableUtil.setTintedButtonDrawable(rb_banner_two, R.drawable.btn_home_banners_two_color_selector,
                -13353405,
                -4934476
                );

        DrawableUtil.setTintedButtonDrawable(rb_banner_three, R.drawable.btn_home_banners_three_color_selector,
                -13353405,
                -4934476
                );


        setOnCheckedChangeListener(new BannerCheckedChangeListener(this));
    }

    public interface BannerSelectListener {
        void onSelected(int position);
    }

    BannerSelectListener listener;
    public void setRadioBannerOnClickListener(BannerSelectListener listener) {
        this.listener = listener;
    }
}
