package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.TradesInfo;

/**
 * The member zone row with the member's trade count and total.
 */
public class MemberTradesViewHolder extends BaseViewHolder2 {
    private TextView tradesText;

    public MemberTradesViewHolder(View itemView) {
        super(itemView);
        tradesText = new TextView(itemView.getContext());
        ((LinearLayout) itemView).addView(tradesText);
    }

    @Override
    public final void bind(Object item, int position) {
        TradesInfo info = ((VipMemberState) item).tradesInfo;
        if (info == null) {
            tradesText.setText("");
        } else {
            tradesText.setText(tradesText.getContext().getString(R.string.g1_member_trades,
                    info.TradesCount, PriceFormatter.format(info.TradesSum)));
        }
    }
}
