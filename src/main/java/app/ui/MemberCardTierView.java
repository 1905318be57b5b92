/*
 * Compound view that inflates a tier layout into itself and fills it from a MemberCardInfo. It
 * shows a title and subtitle with the tier name, the description, one line of renewal conditions,
 * and a ConditionRowView for each applicable upgrade condition. Each constructor calls initViews,
 * which caches the child views that setup later writes to. Progress for each upgrade row comes
 * from the member's CrmMemberTier DailySummary.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.MemberCardInfo;
import com.torlanix.data.model.memberzone.MemberRenewCondition;
import com.torlanix.data.model.memberzone.MemberUpgradeCondition;

import java.util.List;

public final class MemberCardTierView extends LinearLayout {

    private LinearLayout conditionContainer;
    private TextView titleText;
    private TextView subtitleText;
    private TextView conditionText;
    private TextView descriptionText;

    public MemberCardTierView(Context context) {
        super(context);
        this.initViews();
    }

    public MemberCardTierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public MemberCardTierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    /**
     * Inflating with attachToRoot true returns this layout itself, so the lookups below search the
     * children just added.
     */
    private void initViews() {
        final View view = LayoutInflater.from(this.getContext())
                .inflate(R.layout.member_card_tier_view_layout, this, true);

        this.conditionContainer = view.findViewById(R.id.member_tier_condition_container_linearLayout);
        this.titleText = view.findViewById(R.id.member_tier_title_textView);
        this.subtitleText = view.findViewById(R.id.member_tier_subtitle_textView);
        this.conditionText = view.findViewById(R.id.member_tier_consumption_textView);
        this.descriptionText = view.findViewById(R.id.member_tier_description_textView);
    }

    /**
     * holder supplies the card info and whether this card is the member's current tier. memberData
     * supplies the daily sums used as progress. Rows are appended to conditionContainer without
     * clearing it first, so a second setup call adds a second set of rows.
     */
    public final void setup(MemberTierData.MemberInfoHolder holder, CrmMemberTier memberData) {
        MemberCardInfo info = holder.info;

        this.titleText.setText(this.getContext().getString(R.string.member_tier_up_title, info.Name));
        this.subtitleText.setText(this.getContext().getString(R.string.member_card_tier_change_condition, info.Name));
        this.descriptionText.setText(info.Description);

        List<MemberRenewCondition> renewConditionList = info.RenewConditionList;
        // Known conditions are joined by the or-text, which is added only when something has
        // already been appended. For example, a TradesSum entry then a OneDayTradesSum entry give
        // the prolong_condition1 text, the or-text, then the prolong_condition0 text.
        if (renewConditionList != null && !renewConditionList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (MemberRenewCondition con : renewConditionList) {
                if (sb.length() > 0) {
                    sb.append(this.getContext().getString(R.string.member_tier_condition_or));
                }

                // Types are matched against the enum constant names; any other Type string appends
                // nothing, so it adds no separator either.
                if (TradesSumType.TradesSum.toString().equals(con.Type)) {
                    String value = this.getContext().getString(R.string.member_tier_prolong_condition1, PriceFormatter.format(con.Value));
                    sb.append(value);
                } else if (TradesSumType.OneDayTradesSum.toString().equals(con.Type)) {
                    String value = this.getContext().getString(R.string.member_tier_prolong_condition0, PriceFormatter.format(con.Value));
                    sb.append(value);
                }
            }
            this.conditionText.setText(sb.toString());
        } else {
            this.getContext();
            // A null or empty renew list shows a fixed literal in place of formatted conditions.
            this.conditionText.setText("\u6c38\u4e45");
        }

        // The server sends UpgradeConditionList with every card, empty where none applies.
        for (MemberUpgradeCondition condition : info.UpgradeConditionList) {
            // The test does not depend on the condition. Rows appear for a DirectUpgrade card, or
            // for a TierByTier card that holder marks as current; for any other card every
            // condition is skipped.
            boolean isDirectUpgrade = false;
            if ((UpgradeType.TierByTier.toString().equals(info.UpgradeType) && holder.isCurrent) ||
                    UpgradeType.DirectUpgrade.toString().equals(info.UpgradeType)) {
                isDirectUpgrade = true;
            }
            if (isDirectUpgrade) {
                // The row is created before the type check, but it is only added to the container
                // when Type is TradesSum or OneDayTradesSum.
                ConditionRowView layout = new ConditionRowView(this.getContext());
                if (TradesSumType.TradesSum.toString().equals(condition.Type)) {
                    this.getContext();
                    layout.setTitle("\u7d2f\u7a4d\u6d88\u8cbb");
                    // Each row starts from the member's matching sum in its daily summary.
                    layout.setCondition(memberData.DailySummary.TradesSum, condition.Value);
                    this.conditionContainer.addView(layout);
                } else if (TradesSumType.OneDayTradesSum.toString().equals(condition.Type)) {
                    this.getContext();
                    layout.setTitle("\u7576\u65e5\u6d88\u8cbb");
                    layout.setCondition(memberData.DailySummary.OneDayTradesSum, condition.Value);
                    this.conditionContainer.addView(layout);
                }
            }
        }
    }
}
