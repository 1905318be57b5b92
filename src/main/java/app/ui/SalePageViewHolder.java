/*
 * Defines the RecyclerView holders for sale page rows, each bound to a SalePageShort through
 * bind(item, index). Three holders render a product. The list, grid and compact rows load the
 * picture from a protocol-relative URL, show the title and formatted price, re-point the checkbox
 * at the page id, and attach a click listener that carries the holder and index. The grid row also
 * shows a struck-through suggested price and one icon per known tag. The count and head holders
 * act only on the adapter's CountSalePageShort and HeadSalePageShort subclasses and leave other
 * items unbound.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.salepage.SalePageTag;

/**
 * Common supertype, so that holders of every row kind can be handled as one type and bound through
 * bind.
 */
public abstract class SalePageViewHolder extends RecyclerView.ViewHolder implements SalePageBinder {

	public SalePageViewHolder(View itemView) {
		super(itemView);
	}

	public static final class CountViewHolder extends SalePageViewHolder {
		private TextView countView;

		public CountViewHolder(View itemView) {
			super(itemView);
			countView = (TextView) itemView.findViewById(R.id.gridview_sale_page_category_count);
		}

		@Override
		public final void bind(SalePageShort salePageShort, int index) {

			// Items that are not count items are ignored, and the view keeps its previous text.
			if (salePageShort instanceof SalePageCategoryAdapter.CountSalePageShort) {
				int count = ((SalePageCategoryAdapter.CountSalePageShort) salePageShort).count;
				TorlaNixApplication.getAppResources();
				String tmpString = "\u5171";
				String typeString = "\u7b46\u76f8\u95dc\u5546\u54c1";
				// Three spans are built: the two fixed strings in grey and the number in red. They
				// are joined as prefix, count, suffix, so a count of 12 shows the grey prefix, a
				// red "12", then the grey suffix.
				Spannable spTmp = new SpannableString(tmpString);
				Spannable spType = new SpannableString(typeString);
				Spannable spCount = new SpannableString(String.valueOf(count));

				spTmp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spTmp.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				spType.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spType.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				spCount.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, spCount.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				countView.setText(TextUtils.concat(spTmp, spCount, spType));
			}

		}
	}

	public static final class SalePageListViewHolder extends SalePageViewHolder {
		private TextView titleView;
		private TextView priceView;
		ImageView picture;
		private SalePageCheckBox checkBox;
		/**
		 * The item from the latest bind.
		 */
		SalePageShort salePage;

		public SalePageListViewHolder(View itemview) {
			super(itemview);
			titleView = (TextView) itemview.findViewById(R.id.tv_gridview_sale_page_category_item_title);

			picture = (ImageView) itemview.findViewById(R.id.sale_page_list_picture);
			titleView = (TextView) itemview.findViewById(R.id.sale_page_list_title);
			priceView = (TextView) itemview.findViewById(R.id.sale_page_list_price);
			TorlaNixApplication.getAppResources();
			priceView.setTextColor(-26317);
			checkBox = (SalePageCheckBox) itemview.findViewById(R.id.sale_page_list_checkbox);
			// This row always shows the checkbox; the grid and compact rows leave its visibility
			// to the layout.
			checkBox.setVisibility(View.VISIBLE);
		}

		@Override
		public void bind(SalePageShort salePageShort, int index) {
			salePage = salePageShort;
			AccessibilityLabels.setCategorySalePageDescription(itemView, index);
			// PicUrl is expected to start with two slashes and no scheme, so prefixing "https:"
			// yields a full URL.
			String url = "https:" + salePageShort.PicUrl;
			ImageLoader.with(itemView.getContext())
					.load(url, picture);

			titleView.setText(salePageShort.Title);

			TorlaNixApplication.getAppResources();
			String priceWithDollarSign = "$"
					+ PriceFormatter.format(PriceFormatter.toDecimal(salePageShort.Price), 6);
			priceView.setText(priceWithDollarSign);

			// The checkbox is re-pointed at this sale page's id on every bind, because a recycled
			// holder may have shown another item.
			checkBox.setMode(0);
			checkBox.setCheckedWithId(salePageShort.SalePageId, false);

			// A new listener on every bind captures the current index, so a recycled holder
			// reports the position of its newest item.
			itemView.setOnClickListener(new SalePageListClickListener(this, index));
		}
	}

	public static final class SalePageGridViewHolder extends SalePageViewHolder {
		private TextView titleView;
		private TextView priceView;
		private TextView suggestPriceView;
		private ImageView promotionIcon;
		private ImageView freeFeeIcon;
		private ImageView storeDeliveryIcon;
		private ImageView lowTempIcon;
		private ImageView zeroInstallmentIcon;
		ImageView picture;
		private SalePageCheckBox checkBox;
		SalePageShort salePage;

		public SalePageGridViewHolder(View itemView) {
			super(itemView);
			picture = (ImageView) itemView.findViewById(R.id.iv_gridview_sale_page_category_item_picture);
			titleView = (TextView) itemView.findViewById(R.id.tv_gridview_sale_page_category_item_title);
			priceView = (TextView) itemView.findViewById(R.id.tv_gridview_sale_page_category_item_price);
			suggestPriceView = (TextView) itemView.findViewById(R.id.tv_gridview_sale_page_category_item_suggest_price);
			// The strike-through is set once in the constructor because paint flags persist across
			// binds.
			suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			promotionIcon = (ImageView) itemView.findViewById(R.id.sale_page_category_sale_page_promotion_icon);
			freeFeeIcon = (ImageView) itemView.findViewById(R.id.sale_page_category_sale_page_free_fee_icon);
			storeDeliveryIcon = (ImageView) itemView.findViewById(R.id.sale_page_category_sale_page_store_delivery_icon);
			lowTempIcon = (ImageView) itemView.findViewById(R.id.sale_page_category_sale_page_lowtemp_icon);
			zeroInstallmentIcon = (ImageView) itemView.findViewById(R.id.sale_page_category_sale_page_zero_installment_icon);

			checkBox = (SalePageCheckBox) itemView.findViewById(R.id.sale_page_category_sale_page_checkbox);
		}

		@Override
		public void bind(SalePageShort salePageShort, int index) {
			salePage = salePageShort;
			AccessibilityLabels.setCategorySalePageDescription(itemView, index);
			String url = "https:" + salePageShort.PicUrl;
			ImageLoader.with(itemView.getContext())
					.load(url, picture);

			titleView.setText(salePageShort.Title);

			TorlaNixApplication.getAppResources();
			String priceWithDollarSign = "$"
					+ PriceFormatter.format(PriceFormatter.toDecimal(salePageShort.Price), 6);
			priceView.setText(priceWithDollarSign);

			TorlaNixApplication.getAppResources();
			String suggestPriceWithDollarSign = "$"
					+ PriceFormatter.format(PriceFormatter.toDecimal(salePageShort.SuggestPrice), 6);
			suggestPriceView.setText(suggestPriceWithDollarSign);

			// All tag icons are hidden first, since a recycled holder may still show icons from
			// its previous item. The loop then turns on one icon per matching tag.
			promotionIcon.setVisibility(View.GONE);
			freeFeeIcon.setVisibility(View.GONE);
			storeDeliveryIcon.setVisibility(View.GONE);
			lowTempIcon.setVisibility(View.GONE);
			zeroInstallmentIcon.setVisibility(View.GONE);

			// Null Tags leave every icon hidden. Each tag's TypeDef must be non-null because
			// equals is called on it. For example, tags named Promotion and FreeFee show just
			// those two icons. An unknown name shows none, and a repeated name only sets VISIBLE
			// again.
			if (null != salePageShort.Tags) {
				int tagSize = salePageShort.Tags.size();
				for (int i = 0; i < tagSize; i++) {
					SalePageTag tag = salePageShort.Tags.get(i);
					if (tag.TypeDef.equals(TagType.Promotion.name())) {
						promotionIcon.setVisibility(View.VISIBLE);
					}
					if (tag.TypeDef.equals(TagType.FreeFee.name())) {
						freeFeeIcon.setVisibility(View.VISIBLE);
					}
					if (tag.TypeDef.equals(TagType.StoreDelivery.name())) {
						storeDeliveryIcon.setVisibility(View.VISIBLE);
					}
					if (tag.TypeDef.equals(TagType.LowTemperature.name())) {
						lowTempIcon.setVisibility(View.VISIBLE);
					}
					if (tag.TypeDef.equals(TagType.ZeroInstallmentRate.name())) {
						zeroInstallmentIcon.setVisibility(View.VISIBLE);
					}
				}
			}

			checkBox.setMode(0);
			checkBox.setCheckedWithId(salePageShort.SalePageId, false);

			// As in the list row, a new listener per bind carries the current index.
			itemView.setOnClickListener(new SalePageGridClickListener(this, index));
		}
	}

	public static final class SalePageCompactViewHolder extends SalePageViewHolder {
		ImageView picture;
		private SalePageCheckBox checkBox;
		private TextView titleView;
		private TextView priceView;
		SalePageShort salePage;

		public SalePageCompactViewHolder(View itemView) {
			super(itemView);
			picture = (ImageView) itemView.findViewById(R.id.sale_page_category_list_picture);
			checkBox = (SalePageCheckBox) itemView.findViewById(R.id.sale_page_category_list_checkbox);
			titleView = (TextView) itemView.findViewById(R.id.sale_page_category_list_title);
			titleView.setSingleLine();
			priceView = (TextView) itemView.findViewById(R.id.sale_page_category_list_price);
		}

		@Override
		public void bind(SalePageShort salePageShort, int index) {
			salePage = salePageShort;
			AccessibilityLabels.setCategorySalePageDescription(itemView, index);
			String url = "https:" + salePageShort.PicUrl;
			ImageLoader.with(itemView.getContext())
					.load(url, picture);

			checkBox.setMode(0);
			checkBox.setCheckedWithId(salePageShort.SalePageId, false);

			titleView.setText(salePageShort.Title);

			TorlaNixApplication.getAppResources();
			String priceWithDollarSign = "$"
					+ PriceFormatter.format(PriceFormatter.toDecimal(salePageShort.Price), 6);
			priceView.setText(priceWithDollarSign);

			// Same per-bind listener pattern as the other product rows.
			itemView.setOnClickListener(new SalePageCompactClickListener(this, index));
		}
	}

	public static final class HeadViewHolder extends SalePageViewHolder {
		SalePageCategoryAdapter.HeadSalePageShort headSalePage;
		private ImageView picture;

		public HeadViewHolder(View itemView) {
			super(itemView);
			picture = (ImageView) itemView.findViewById(R.id.gridview_sale_page_category_header_item_picture);
			// Turns on the category offset in AccessibilityLabels each time a head row is created.
			AccessibilityLabels.enableCategoryOffset(true);
			// Set once here, unlike the per-bind listeners of the product rows, since it receives
			// the holder and not an index.
			itemView.setOnClickListener(new SalePageHeadClickListener(this));
		}

		@Override
		public void bind(SalePageShort salePageShort, int index) {
			// Other item types leave the picture as it was.
			if (salePageShort instanceof SalePageCategoryAdapter.HeadSalePageShort) {
				headSalePage = (SalePageCategoryAdapter.HeadSalePageShort) salePageShort;
				picture.setVisibility(View.VISIBLE);
				String url = "https:" + salePageShort.PicUrl;
				ImageLoader.with(itemView.getContext())
						.load(url, picture);
			}
		}
	}

}
