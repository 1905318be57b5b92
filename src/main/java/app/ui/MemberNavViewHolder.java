/*
 * View holder for one row of the member area menu. bind takes a MemberTierHolder and uses its
 * tierCode to write a fixed title. It sets the subtitle to one of four things: empty, a red NEW
 * flag, a grey incomplete note or a red important flag. Rows that depend on member data check the
 * VIP status or the tier end date. All codes at or above MEMBER_ORDER share an array-indexed
 * title. The two text views are looked up once in the constructor.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import java.util.Calendar;

public class MemberNavViewHolder extends BaseViewHolder
{

    private TextView subtitleView;
    private TextView titleView;

    @Override
    public final void bind(Object object, int position) {
        MemberTierHolder tierHolder = (MemberTierHolder) object;
        // tierCode is compared to each kind in turn. A code that matches none of them and is below
        // MEMBER_ORDER leaves the views as they were last bound.
        if (tierHolder.tierCode == MemberTierHolder.TierKind.OPEN_CARD_GIFT)
        {
            VipMemberDataRoot root = tierHolder.vipMemberData;
            // With no member data, or a status for which isPending is false, the gift row shows no
            // subtitle. When root is present it must carry a datum and a VIP member, since that
            // chain is not null-checked.
            if ((root == null) ||
                    (!ExpiryChecker.isPending(root.getDatum()
                                          .getVipMember()
                                          .getStatusTypeDef())))
            {
                titleView.setText("會員開卡好禮");
                subtitleView.setText("");
                // Clearing the drawable matters because a recycled holder may still carry the NEW
                // flag from an earlier row.
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, 0, 0);
            }
            else
            {
                titleView.setText("會員開卡好禮");
                subtitleView.setText("NEW");
                subtitleView.setTextColor(Color.parseColor("#ff5533"));
                // The flag drawable sits left of the NEW text, and the other three drawable slots
                // are cleared.
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_new,
                        0, 0, 0);
            }
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.OPEN_CARD_GIFT_NEW)
        {
            // This kind always shows the NEW flag, without checking member data.
            titleView.setText("會員開卡好禮");
            subtitleView.setText("NEW");
            subtitleView.setTextColor(Color.parseColor("#ff5533"));
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_new,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.BIRTHDAY_GIFT)
        {
            titleView.setText("會員生日禮");
            subtitleView.setText("NEW");
            subtitleView.setTextColor(Color.parseColor("#ff5533"));
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_new,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.STORE_POINTS)
        {
            titleView.setText("門市積點活動");
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.MEMBER_PROFILE)
        {
            VipMemberDataRoot root = tierHolder.vipMemberData;
            // This is the same check as the gift row; a pending status marks the profile as
            // incomplete in grey.
            if ((root == null) ||
                    (!ExpiryChecker.isPending(root.getDatum()
                                          .getVipMember()
                                          .getStatusTypeDef())))
            {
                titleView.setText("會員基本資料");
                subtitleView.setText("");
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, 0, 0);
            }
            else
            {
                titleView.setText("會員基本資料");
                subtitleView.setText("未完成");
                subtitleView.setTextColor(Color.parseColor("#999999"));
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, 0, 0);
            }
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.TIER_INFO)
        {
            titleView.setText("會員等級說明");
            CrmMemberTier crmTier = tierHolder.crmTier;

            if (crmTier != null)
            {
                // EndDateTime must be non-null whenever crmTier is. Its time value is compared
                // directly with getTimeInMillis.
                long time = crmTier.EndDateTime.getTimeLong();
                Calendar calendar = Calendar.getInstance();
                // The limit is now plus 60 days. If today is
                // day 100, the limit is day 160. An end on day 150 is flagged, and one on day 170
                // is not.
                calendar.add(Calendar.DAY_OF_YEAR, 60);
                boolean isWithInTerm = time < calendar.getTimeInMillis();
                if (isWithInTerm)
                {
                    subtitleView.setText("重要");
                    subtitleView.setTextColor(Color.parseColor("#ff5533"));
                    subtitleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_ann_impt,
                            0, 0, 0);
                    // Returning here skips the reset below. The reset therefore runs only when
                    // there is no tier or the end date is at least 60 days away.
                    return;
                }
            }

            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.FAQ)
        {
            titleView.setText("問答紀錄／常見問題");
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.HISTORY)
        {
            // The history and present rows take their titles from string resources; the other rows
            // use literal text.
            titleView.setText(R.string.user_member_history);
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.PRESENT)
        {
            titleView.setText(R.string.user_member_present);
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode == MemberTierHolder.TierKind.CHANGE_PASSWORD)
        {
            titleView.setText("修改密碼");
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
        else if (tierHolder.tierCode >= MemberTierHolder.TierKind.MEMBER_ORDER)
        {
            // The closing rows, in kind order, carry the names of the pages they open.
            int[] titles = {R.string.member_zone_orders, R.string.sidebar_coupon, R.string.sidebar_fav, R.string.sidebar_inbox};
            // The offset from MEMBER_ORDER indexes the array, so MEMBER_ORDER itself gets the
            // orders title and MEMBER_ORDER + 3 the inbox title. A code four or more above it
            // throws ArrayIndexOutOfBoundsException.
            titleView.setText(titles[tierHolder.tierCode - MemberTierHolder.TierKind.MEMBER_ORDER]);
            subtitleView.setText("");
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
        }
    }

    public MemberNavViewHolder(View itemView)
    {
        super(itemView);
        titleView = (TextView) itemView.findViewById(
                R.id.viewholder_membercard_title);
        subtitleView = (TextView) itemView.findViewById(
                R.id.viewholder_membercard_subtitle);
    }
}
