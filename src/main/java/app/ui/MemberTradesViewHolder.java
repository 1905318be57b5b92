package app.ui;

import android.view.View;

import com.torlanix.data.model.memberzone.TradesInfo;

/**
 * The member zone row with the member's trade count and total; a tap opens the records.
 */
public class MemberTradesViewHolder extends BaseViewHolder {
    private ShopConsumeItemView consumeView;

    public MemberTradesViewHolder(View itemView) {
        super(itemView);
        consumeView = (ShopConsumeItemView) itemView;
        consumeView.setIcon(R.drawable.ic_trades_order);
        consumeView.setArrowShow(true);
    }

    @Override
    public final void bind(Object item, int position) {
        TradesInfo info = ((VipMemberState) item).tradesInfo;
        consumeView.setShopConsume(info == null ? "" : consumeView.getContext().getString(R.string.g1_member_trades,
                info.TradesCount, PriceFormatter.format(info.TradesSum)));
    }
}
