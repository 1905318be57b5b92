/*
 * Rows of a promotion detail grid. Each subclass reports a view type and a span size, and binds
 * itself onto a view holder together with the promotion. The adapter must create the holder from
 * getViewType before calling bind, because each bind casts the holder to one holder class and
 * otherwise throws ClassCastException. Click and cart handlers made in bind keep the item and the
 * holder, and they call the holder's listener, if set, when triggered.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public abstract class PromotionListItem {
    /**
     * Converted once from dp to pixels when the class loads, so TorlaNixApplication resources must already
     * be available. For example, 8dp at density 2.0 gives 16px and 5dp gives 10px.
     */
    static int paddingWide = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8,
            TorlaNixApplication.getAppResources().getDisplayMetrics()));
    static int paddingNarrow = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5,
            TorlaNixApplication.getAppResources().getDisplayMetrics()));

    /**
     * Picks the holder class, and items that return the same number must bind onto the same class.
     * Numbers in use: 1 rules, 2 info, 3 sale page, 4 header, 5 spacer, 6 button.
     */
    public abstract int getViewType();

    /**
     * Spans the row takes: sale page items and the spacer take 1, every other item takes 2.
     */
    public abstract int getSpanSize();

    /**
     * Receives a holder made for getViewType and the whole promotion. Only the info and rules
     * items and the titled header read the promotion; the rest use their own fields.
     */
    abstract void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion);

    /**
     * One product cell. The left and right padded subclasses add a white background and mirrored
     * padding on top of this bind, and the highlighted ones then replace the background.
     */
    public abstract static class SalePageItem extends PromotionListItem {
        SalePageShort salePage;
        /**
         * True gives a cart button with quantity, false an add-only button.
         */
        private boolean cartMode = false;

        SalePageItem(SalePageShort salePage, boolean cartMode) {
            this.salePage = salePage;
            this.cartMode = cartMode;
        }

        @Override
        public int getViewType() {
            return 3;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            // This cast holds only when the adapter built a SalePageViewHolder for view type 3.
            PromotionViewHolders.SalePageViewHolder salePageHolder = (PromotionViewHolders.SalePageViewHolder)
                    holder;
            salePageHolder.checkBox.setFocusable(false);
            salePageHolder.checkBox.setMode(0);
            salePageHolder.checkBox.setCheckedWithId(salePage.SalePageId, false);
            ImageLoader.getInstance(holder.itemView.getContext())
                    .load("https:" + salePage.PicUrl, salePageHolder.picture);
            salePageHolder.title.setText(salePage.Title);
            TorlaNixApplication.getAppResources();
            salePageHolder.price.setText("$" + PriceFormatter.format(PriceFormatter.toDecimal(salePage.Price), 6));
            // The check box and the cart view both carry the sale page as their tag, so a handler
            // that only has the view can recover the product.
            salePageHolder.checkBox.setTag(salePage);
            salePageHolder.cartView.setFocusable(false);
            salePageHolder.cartView.setTag(salePage);
            salePageHolder.cartView.setSalePageId(salePage.SalePageId);
            // The mode is set on every bind because the holder may be reused for an item with the
            // other mode.
            if (cartMode) {
                salePageHolder.cartView.setMode(new CartButton.CartModeOptions.CartModeWithQuantity());
            } else {
                salePageHolder.cartView.setMode(new CartButton.CartModeOptions.CartModeAddOnly());
            }
            // New listeners on each bind replace those left from the holder's previous item, so
            // callbacks always report this item.
            salePageHolder.cartView.setCartActionListener(new AddToCartListener(this,
                    salePageHolder));
            salePageHolder.itemView.setOnClickListener(new PromotionSalePageClickListener(this,
                    salePageHolder));
        }
    }

    /**
     * Narrow padding on the left and wide on the right; at density 2.0 that is 10px left and 16px
     * right.
     */
    public static class RightPaddedSalePageItem extends SalePageItem {
        RightPaddedSalePageItem(SalePageShort salePage, boolean cartMode) {
            super(salePage, cartMode);
        }

        @Override
        void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            super.bind(holder, promotion);
            // White is set explicitly so that a recycled holder loses any highlight color left by
            // a highlighted item.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemView.setPadding(paddingNarrow, 0, paddingWide, 0);
        }
    }

    /**
     * Keeps view type 3, so it shares the sale page holder; only the background differs from its
     * parent.
     */
    public static final class HighlightedSalePageItemAlt extends PromotionListItem.RightPaddedSalePageItem {
        HighlightedSalePageItemAlt(SalePageShort salePage, boolean cartMode) {
            super(salePage, cartMode);
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            // The parent sets its white background and padding first, then this color overrides
            // the background, so the padding stays and the color wins.
            super.bind(holder, promotion);
            TorlaNixApplication.getAppResources();
            holder.itemView.setBackgroundColor(-528);
        }
    }

    /**
     * Mirror of the right-padded item: 16px left and 10px right at density 2.0.
     */
    public static class LeftPaddedSalePageItem extends SalePageItem {
        LeftPaddedSalePageItem(SalePageShort salePage, boolean cartMode) {
            super(salePage, cartMode);
        }

        @Override
        void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            super.bind(holder, promotion);
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.itemView.setPadding(paddingWide, 0, paddingNarrow, 0);
        }
    }

    /**
     * Same as the other highlighted item, but over left-padded padding.
     */
    public static final class HighlightedSalePageItem extends PromotionListItem.LeftPaddedSalePageItem {
        HighlightedSalePageItem(SalePageShort salePage, boolean cartMode) {
            super(salePage, cartMode);
        }

        @Override
        public final int getViewType() {
            return 3;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            super.bind(holder, promotion);
            TorlaNixApplication.getAppResources();
            holder.itemView.setBackgroundColor(-528);
        }
    }

    /**
     * Full-width header for a list of sale pages; its more action hands that whole list and index,
     * which starts at 0, to the listener.
     */
    public static final class PromotionHeaderItem extends PromotionListItem {
        int index = 0;
        ArrayList<SalePageShort> salePages;
        private boolean showMore;

        PromotionHeaderItem(int showType, ArrayList<SalePageShort> salePages, boolean showMore) {
            this.salePages = salePages;
            this.showMore = showMore;
        }

        @Override
        public final int getViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            // Shares HeaderViewHolder with TitledHeaderItem, because both use view type 4.
            PromotionViewHolders.HeaderViewHolder headerViewHolder = (PromotionViewHolders
                    .HeaderViewHolder) holder;
            TorlaNixApplication.getAppResources();
            headerViewHolder.header.setTitle("\u6eff\u984d\u8d08\u5fc5\u8cfc\u5546\u54c1");
            TorlaNixApplication.getAppResources();
            headerViewHolder.header.setBackgroundColor(-528);
            // Both branches set the more label's visibility and the header's click listener, so a
            // recycled header never keeps another item's state.
            if (showMore) {
                TorlaNixApplication.getAppResources();
                headerViewHolder.header.setMore("\u770b\u66f4\u591a");
                headerViewHolder.header.more.setVisibility(View.VISIBLE);
                TorlaNixApplication.getAppResources();
                headerViewHolder.header.setMoreTintColor(-26317);
                // The whole header view, not only the more label, becomes clickable.
                headerViewHolder.header.setOnClickListener(new HeaderMoreClickListener(this,
                        headerViewHolder));
            } else {
                headerViewHolder.header.more.setVisibility(View.GONE);
                // Clearing the listener stops a reused holder from reporting an earlier header's
                // click.
                headerViewHolder.header.setOnClickListener(null);
            }
        }
    }

    /**
     * Full-width header with a title from the caller; its more action reports the index and
     * callback instead of a sale page list.
     */
    public static final class TitledHeaderItem extends PromotionListItem {
        private String title;
        int index;
        ListMode callback;

        TitledHeaderItem(String title, int index, ListMode callback) {
            this.title = title;
            this.index = index;
            this.callback = callback;
        }

        @Override
        public final int getViewType() {
            return 4;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionViewHolders.HeaderViewHolder headerViewHolder = (PromotionViewHolders
                    .HeaderViewHolder) holder;
            headerViewHolder.header.setBackgroundColor(Color.WHITE);
            String type = promotion.PromotionDetail.PromotionConditionType;
            String typeDiscount = promotion.PromotionDetail.PromotionConditionDiscountType;
            // Only the exact pair ReachQty with FixedPrice picks the fixed-title branch; either
            // value alone, or a null value, takes the titled branch.
            boolean isCartSaving = "ReachQty".equals(type)
                    && "FixedPrice".equals(typeDiscount);
            // Titled branch: the given title, a tinted and visible more label, and a click
            // handler; the other branch uses a fixed title, hides the label and removes the click
            // handler.
            if (!isCartSaving) {
                headerViewHolder.header.setTitle(title);
                TorlaNixApplication.getInstance();
                headerViewHolder.header.setMore("\u770b\u66f4\u591a");
                headerViewHolder.header.more.setVisibility(View.VISIBLE);
                TorlaNixApplication.getAppResources();
                headerViewHolder.header.setMoreTintColor(-26317);
                headerViewHolder.header.setOnClickListener(new TitledHeaderMoreClickListener(this,
                        headerViewHolder));
            } else {
                TorlaNixApplication.getInstance();
                headerViewHolder.header.setTitle("\u6d3b\u52d5\u5546\u54c1");
                headerViewHolder.header.setMoreDrawable(0, 0, 0, 0);
                headerViewHolder.header.more.setVisibility(View.GONE);
                headerViewHolder.header.setOnClickListener(null);
            }
        }
    }

    /**
     * Full-width block with the promotion title, its dates and detail, a notice text and a grid of
     * free gifts.
     */
    public static final class PromotionInfoItem extends PromotionListItem {
        @Override
        public final int getViewType() {
            return 2;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            // The holder must be a PromotionDetailViewHolder, built for view type 2.
            PromotionGiftInfoView infoView = ((PromotionViewHolders.PromotionDetailViewHolder) holder).view;
            Promotion info = promotion.PromotionDetail;
            infoView.contentView.findViewById(R.id.promotion_info_arrow).setVisibility(View.INVISIBLE);
            TextView titleView = (TextView) infoView.contentView.findViewById(R.id.promotion_info_title);
            titleView.setText(info.Title);
            TorlaNixApplication.getAppResources();
            titleView.setTextColor(Color.BLACK);
            // Date and detail are written only when both times are set; otherwise the date view is
            // left untouched. The text is the formatted range, a line break, then the detail.
            if (info.StartTime != null && info.EndTime != null) {
                ((TextView) infoView.contentView.findViewById(R.id.promotion_info_date))
                        .setText(DateFormatter.formatRange(info.StartTime.getTime(), info.EndTime.getTime(), 131153)
                                + "\n" + info.Detail);
            }
            // TargetSalePageList must be non-null. When it has any entries, the notice gets one
            // more bullet line: five instead of four.
            if (!promotion.TargetSalePageList.isEmpty()) {
                TextView noticeView = (TextView) infoView.contentView.findViewById(R.id.promotion_info_notice);
                TorlaNixApplication.getAppResources();
                noticeView.setText("\u2022 \u6d88\u8cbb\u6eff\u984d\u9001\u8d08\u54c1\n\u2022 \u9700\u8cfc\u8cb7\u5fc5\u8cfc\u5546\u54c1\n\u2022 \u8a73\u7d30\u6d3b\u52d5\u898f\u5247\u8acb\u53c3\u7167\u6d3b\u52d5\u8fa6\u6cd5\n\u2022 \u5546\u5e97\u4fdd\u6709\u4fee\u6539\u6d3b\u52d5\u5167\u5bb9\u4e4b\u6b0a\u5229\n\u2022 \u6578\u91cf\u6709\u9650 , \u9001\u5b8c\u70ba\u6b62");
            } else {
                TextView noticeView = (TextView) infoView.contentView.findViewById(R.id.promotion_info_notice);
                TorlaNixApplication.getAppResources();
                noticeView.setText("\u2022 \u6d88\u8cbb\u6eff\u984d\u9001\u8d08\u54c1\n\u2022 \u8a73\u7d30\u6d3b\u52d5\u898f\u5247\u8acb\u53c3\u7167\u6d3b\u52d5\u8fa6\u6cd5\n\u2022 \u5546\u5e97\u4fdd\u6709\u4fee\u6539\u6d3b\u52d5\u5167\u5bb9\u4e4b\u6b0a\u5229\n\u2022 \u6578\u91cf\u6709\u9650 , \u9001\u5b8c\u70ba\u6b62");
            }
            // The grid is looked up on the info view itself, not its content view. Each bind sets
            // a new adapter over FreeGifts, and taps go to a handler that is given the view and
            // the promotion.
            GridView giftGrid = (GridView) infoView.findViewById(R.id.promotion_info_gift_grid);
            giftGrid.setAdapter(new FreeGiftAdapter(infoView.getContext(), promotion.PromotionDetail.FreeGifts));
            giftGrid.setOnItemClickListener(new FreeGiftItemClickListener(infoView, promotion));
        }
    }

    /**
     * Full-width block with the title, dates and detail, and one bullet line per rule string.
     */
    public static final class PromotionRulesItem extends PromotionListItem {
        @Override
        public final int getViewType() {
            return 1;
        }

        @Override
        public final int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionRulesView rulesView = ((PromotionViewHolders.PromotionRulesViewHolder) holder).view;
            Promotion info = promotion.PromotionDetail;
            rulesView.contentView.findViewById(R.id.promotion_info_arrow).setVisibility(View.INVISIBLE);
            TextView titleView = (TextView) rulesView.contentView.findViewById(R.id.promotion_info_title);
            titleView.setText(info.Title);
            TorlaNixApplication.getAppResources();
            titleView.setTextColor(Color.BLACK);
            if (info.StartTime != null && info.EndTime != null) {
                ((TextView) rulesView.contentView.findViewById(R.id.promotion_info_date))
                        .setText(DateFormatter.formatRange(info.StartTime.getTime(), info.EndTime.getTime(), 131153)
                                + "\n" + info.Detail);
            }
            new PromotionRuleHelper();
            LinearLayout rulesLayout = (LinearLayout) rulesView.contentView.findViewById(R.id.promotion_info_rules);
            // Old rule lines are removed first because the layout may still hold a previous bind's
            // rules; without this, lines would pile up on every rebind.
            rulesLayout.removeAllViews();
            // Rules must be non-null, and an empty array adds no lines; for example, two rules
            // give two styled lines before the optional extra one.
            for (int i = 0; i < info.Rules.length; i++) {
                TextView ruleView = new TextView(rulesView.getContext());
                ruleView.setText("\u25cf " + info.Rules[i]);
                ruleView.setTextAppearance(rulesView.getContext(), R.style.TextAppearance_PromotionRule);
                rulesLayout.addView(ruleView);
            }
            String type = promotion.PromotionDetail.PromotionConditionType;
            String typeDiscount = promotion.PromotionDetail.PromotionConditionDiscountType;
            // The same ReachQty and FixedPrice test as the titled header; when it holds, one extra
            // styled line is appended after the listed rules.
            if ("ReachQty".equals(type) && "FixedPrice".equals(typeDiscount)) {
                TextView ruleView = new TextView(rulesView.getContext());
                StringBuilder builder = new StringBuilder("\u25cf ");
                rulesView.getContext();
                ruleView.setText(builder.append("\u53ef\u5faa\u74b0\u7d2f\u8a08").toString());
                ruleView.setTextAppearance(rulesView.getContext(), R.style.TextAppearance_PromotionRule);
                rulesLayout.addView(ruleView);
            }
        }
    }

    /**
     * Empty one-column cell with nothing to bind.
     */
    public static final class SpacerItem extends PromotionListItem {
        @Override
        public final int getViewType() {
            return 5;
        }

        @Override
        public final int getSpanSize() {
            return 1;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
        }
    }

    /**
     * Full-width button whose text puts the given title between two fixed pieces; a click reports
     * the index and callback, like TitledHeaderItem's more label.
     */
    public static final class ShowMoreNamedItem extends PromotionListItem {
        private String title;
        int index;
        ListMode callback;

        public ShowMoreNamedItem(String title, int index, ListMode callback) {
            this.title = title;
            this.index = index;
            this.callback = callback;
        }

        @Override
        public final int getViewType() {
            return 6;
        }

        @Override
        final public int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionViewHolders.ButtonViewHolder buttonViewHolder = (PromotionViewHolders
                    .ButtonViewHolder) holder;
            TorlaNixApplication.getAppResources();
            TorlaNixApplication.getAppResources();
            buttonViewHolder.button.setText("\u770b\u66f4\u591a" + title + "\u5546\u54c1");
            buttonViewHolder.button.setBackgroundColor(Color.WHITE);
            // A fresh listener on each bind ties a recycled button to this item's index and
            // callback.
            buttonViewHolder.button.setOnClickListener(new ShowMoreCategoryClickListener(this, buttonViewHolder));
        }
    }

    /**
     * Full-width button with the same view type 6 as ShowMoreNamedItem; a click reports index,
     * which starts at 0, and the stored sale page list.
     */
    public static final class MoreGiftItem extends PromotionListItem {
        int index = 0;
        ArrayList<SalePageShort> salePages;

        public MoreGiftItem(int index, ArrayList<SalePageShort> salePage) {
            this.salePages = salePage;
        }

        @Override
        public final int getViewType() {
            return 6;
        }

        @Override
        final public int getSpanSize() {
            return 2;
        }

        @Override
        final void bind(RecyclerView.ViewHolder holder, PromotionDetail promotion) {
            PromotionViewHolders.ButtonViewHolder buttonViewHolder = (PromotionViewHolders
                    .ButtonViewHolder) holder;
            TorlaNixApplication.getAppResources();
            buttonViewHolder.button.setText("\u770b\u66f4\u591a\u6eff\u984d\u8d08\u5fc5\u8cfc\u5546\u54c1");
            // The background comes from a color resource, unlike the white set by the other button
            // item.
            buttonViewHolder.button.setBackgroundResource(R.color.promotion_more_button_bg);
            buttonViewHolder.button.setOnClickListener(new ShowMoreItemClickListener(this, buttonViewHolder));
        }
    }
}
