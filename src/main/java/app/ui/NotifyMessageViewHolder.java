/*
 * Binds one NotifyMessage to a list row. The icon is chosen by matching the message Type against
 * NotifyType, the title is hidden when blank, and the content is set as is. The time is parsed
 * from a wrapped millisecond value in DateTime and formatted. Every view is reset or set on each
 * bind, so a recycled row shows nothing from the message it showed before.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotifyMessageViewHolder extends BaseViewHolder {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView timeView;
    /**
     * With Locale.US the pattern writes the AM/PM marker before a 12-hour clock time, after a
     * dot-separated year, month and day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd aa hh:mm", Locale.US);

    @Override
    public final void bind(Object data, int position) {
        NotifyMessage notifyMessage = (NotifyMessage) data;

        // The icon is cleared first because the holder is reused. Types with no matching case, and
        // unknown types, are left with no icon.
        this.iconView.setImageDrawable(null);

        String notifyType = notifyMessage.Type;

        NotifyType[] types = NotifyType.values();
        NotifyType matchType = null;

        for (NotifyType type : types) {
            // Matched case-insensitively against each constant's toString(); a null Type matches
            // none and shows no icon.
            if (type.toString().equalsIgnoreCase(notifyType)) {
                matchType = type;
                break;
            }
        }

        // matchType stays null when no constant matches, and then the switch is skipped.
        if (matchType != null) {
            switch (matchType) {
                case AllAct:
                case ShopAct:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_promotion));
                    break;

                case Invoice:
                case InvoiceV2:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_invoice));
                    break;

                case TradesOrderDetail:
                case TradesOrderDetailV2:
                case TradesOrderList:
                case StoreCloseCancel:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_goods));

                    break;

                case MyECoupon:
                case CouponDetail:
                case EcouponList:
                case Coupon:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_coupon));
                    break;

                case LocationRewardPoint:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_bonus));
                    break;

                case TraceListPriceReduction:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_favorite));
                    break;

                case CustomerService:
                    this.iconView.setImageDrawable(TorlaNixApplication.getAppResources().getDrawable(R.drawable.notify_ico_service));
                    break;

                // Constants not listed above fall through to default and show no icon.
                default:
                    break;
            }
        }

        // A null or empty title is hidden entirely rather than shown as a blank line.
        if (notifyMessage.Title == null || notifyMessage.Title.isEmpty()) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(notifyMessage.Title);
        }

        // Content is set without a check, so a null Content shows empty text.
        this.contentView.setText(notifyMessage.Content);

        String dateTime = notifyMessage.DateTime;

        try {
            // Six leading and two trailing characters are dropped, and the rest is read as epoch
            // milliseconds. For example, "/Date(1234)/" has length 12, so substring(6, 10) gives
            // "1234".
            long datelong = Long.parseLong(dateTime.substring(6, dateTime.length() - 2));
            Date date = new Date(datelong);
            String dateTimeString = this.dateFormat.format(date);
            this.timeView.setText(dateTimeString);
            this.timeView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            this.timeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * View lookups happen once per holder, so bind only sets values on views already found.
     */
    public NotifyMessageViewHolder(View itemView) {

        super(itemView);

        this.iconView = (ImageView) itemView.findViewById(R.id.adapter_notify_message_icon);
        this.titleView = (TextView) itemView.findViewById(R.id.adapter_notify_message_title);
        this.contentView = (TextView) itemView.findViewById(R.id.adapter_notify_message_content);
        this.timeView = (TextView) itemView.findViewById(R.id.adapter_notify_message_time);
    }
}
