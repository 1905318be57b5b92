/*
 * Screen showing one promotion passed in through the intent. It sets up a toolbar with a tinted
 * back icon and white title. It then fills the name, a start-to-end date line, formatted content,
 * the description and an excluded-sale notice from the promotion object. All values are read once
 * in onCreate.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public class PromotionInfoActivity extends BaseActivity {

    private PromotionV2Data promotion;
    private TextView nameView;
    private TextView excludedSaleView;
    private TextView dateView;
    private TextView contentView;
    private TextView descriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_promotion_info);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.torlanix_toolbar);
        toolbar.setTitle(R.string.promotioninfo_promotion_actionbar_promotioninfo);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The back icon is loaded and tinted before being set on the toolbar, so the toolbar shows
        // the tinted copy.
        Drawable svg = this.getResources().getDrawable(R.drawable.torlanix_icon_actionbar_back);
        TorlaNixApplication.getAppResources();
        TorlaNixApplication.getAppResources();
        // The meaning of the tint arguments is set by DrawableUtil, not here.
        svg = DrawableUtil.tintDrawable(svg, -1, -1);

        toolbar.setNavigationIcon(svg);
        // Navigation clicks are handled by NavigationClickListener, built with this activity.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        TorlaNixApplication.getAppResources();
        toolbar.setTitleTextColor(Color.WHITE);

        // The extra must be present: a null promotion fails at the first getter below.
        this.promotion = this.getIntent().getParcelableExtra("com.torlanix.promoteinfo.activity.data");
        this.nameView = (TextView) this.findViewById(R.id.promotioninfo_promotion_name_textview);
        this.excludedSaleView = (TextView) this.findViewById(R.id.promotioninfo_excludedsale);
        this.dateView = (TextView) this.findViewById(R.id.promotioninfo_promotion_date_textview);
        this.contentView = (TextView) this.findViewById(R.id.promotioninfo_promotion_content_textview);
        this.descriptionView = (TextView) this.findViewById(R.id.promotioninfo_promotion_description_textview);
        this.nameView.setText(this.promotion.getName());

        // The start time's timezone is used for both the start and the end date.
        String start = this.promotion.getStartDateTime().getTime();
        String timezone = this.promotion.getStartDateTime().getTimezone();
        String end = this.promotion.getEndDateTime().getTime();

        // The string resource takes two format arguments, filled with the start and then the end
        // date.
        String rawDateString = this.getString(R.string.promotioninfo_promotion_date_textview);
        String formattedStartDate = DateRangeFormatter.format(start, timezone);
        String formattedEndDate = DateRangeFormatter.format(end, timezone);
        String formattedDateString = String.format(rawDateString, formattedStartDate, formattedEndDate);

        this.dateView.setText(formattedDateString);

        // PromotionTextFormatter builds styled text from the whole promotion, so contentView shows
        // markup rather than a plain string.
        Spanned formattedContentHtml = PromotionTextFormatter.format(this, this.promotion);
        this.contentView.setText(formattedContentHtml);
        this.descriptionView.setText(this.promotion.getDescription());
        // The notice is shown only when the promotion reports an excluded sale page, and removed
        // from layout otherwise.
        this.excludedSaleView.setVisibility(this.promotion.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);
    }
}
