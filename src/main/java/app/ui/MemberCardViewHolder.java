/*
 * Binds one member-card row from a MemberCardData, switching between an active-card layout and a
 * guest layout. The active layout shows the tier's card image and name, the member's name, an
 * expiry line, and a renew link marked when expiry is near. The guest layout shows a guest image,
 * a logo and a hint built from saved shop info. Separately from that switch, a barcode is
 * generated on the card view when a brand key is configured and the card has a barcode value.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.VipShopMemberCard;

import java.util.Calendar;
import java.util.TimeZone;

public class MemberCardViewHolder extends BaseViewHolder {
    public View itemView;
    private TextView nameText,cardNameText,expiryText;
    TextView renewText,guestNameText,guestHintText;
    private View memberCardLayout,guestLayout;
    private MemberCardView cardView;
    private ShopInfoPrefs prefs;

    /**
     * data must be a MemberCardData, and i is not used. Each branch sets the visibility of both
     * layouts, so the layout shown never depends on what an earlier bind left.
     */
    public final void bind(Object data, int i) {
        MemberCardData memberCardData = (MemberCardData)data;
        if (memberCardData.isCardActive) {
            memberCardLayout.setVisibility(View.VISIBLE);
            guestLayout.setVisibility(View.GONE);
            cardView.setFrontImg(memberCardData.crmMemberTier.MemberCardImagePath);
            cardNameText.setText(memberCardData.crmMemberTier.MemberCardName);
            // An empty full name falls back to a fixed greeting text.
            if (!PriceFormatter.isEmpty(memberCardData.vipMemberInfo.getFullName())) {
                nameText.setText(memberCardData.vipMemberInfo.getFullName());
            }else {
                nameText.setText("您好，歡迎光臨");
            }
            TorlanixDate endDate = memberCardData.crmMemberTier.EndDateTime;
            String str;
            // A permanent card shows a fixed literal instead of a date; any other card's end time
            // is formatted as yyyy/MM/dd in the zone named by "GMT" plus the date's own timezone
            // value.
            if (ExpiryChecker.isPermanent(memberCardData.crmMemberTier, memberCardData.crmShopMemberCardData)) {
                TorlaNixApplication.getAppResources();
                str = "永久";
            } else {
                str = LayoutModeChangeListener.formatTimeInZone(endDate.getTimeLong(), "yyyy/MM/dd",
                        TimeZone.getTimeZone("GMT" + endDate.getTimezone()));
            }
            expiryText.setText(TorlaNixApplication.getAppResources().getString(R.string.vipinfo_hint_valid, new Object[] { str }));
            long endTime = endDate.getTimeLong();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 60);
            // True for any end time earlier than 60 days from now, expired cards included. For
            // example, an end in 30 days puts the arrow drawable on the renew text, while an end
            // in 90 days removes it.
            boolean isExpiringSoon = endTime < calendar.getTimeInMillis();
            if (isExpiringSoon) {
                TorlaNixApplication.getAppResources();
                TorlaNixApplication.getAppResources();
                Drawable drawable = DrawableUtil.createDrawable(R.drawable.s_24_arrow_r,
                        -44205, -44205);
                DrawableUtil.setDrawable(renewText, drawable);
            } else {
                DrawableUtil.setDrawable(renewText, null);
            }
            renewText.setOnClickListener(new MemberCardClickListener(this, memberCardData));
        }else {
            memberCardLayout.setVisibility(View.GONE);
            guestLayout.setVisibility(View.VISIBLE);
            cardView.setFrontImg(R.drawable.member_card_guest);
            if (!PriceFormatter.isEmpty(memberCardData.vipMemberInfo.getFullName())) {
                guestNameText.setText(memberCardData.vipMemberInfo.getFullName());
            }else {
                guestNameText.setText("您好，歡迎光臨");
            }
            TorlaNixApplication.getAppResources();
            TorlaNixApplication.getAppResources();
            Drawable drawable = DrawableUtil.createDrawable(R.drawable.logo_torlanix, -26317, -26317);
            guestNameText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The hint is filled with the shop-info value stored under this key, or an empty
            // string when none is saved.
            guestHintText.setText(TorlaNixApplication.getAppResources().getString(R.string.member_vip_hint_shop_card,
                    prefs.prefs.getString("com.torlanix.shopinfo.key", "")));
            TorlaNixApplication.getAppResources();
            DrawableUtil.setTextColor(guestNameText, Color.WHITE);
            TorlaNixApplication.getAppResources();
            DrawableUtil.setTextColor(guestHintText, Color.WHITE);
        }
        VipShopMemberCard vipShopMemberCard = memberCardData.vipShopMemberCard;
        // The barcode needs both a configured brand key and a non-empty barcode value; otherwise
        // the barcode layout is hidden and card clicks are turned off.
        if (ApiHostConfig.hasBrandKey() && !PriceFormatter.isEmpty(vipShopMemberCard.getBarcodeValue())) {
            cardView.cardLayout.setVisibility(View.VISIBLE);
            cardView.setEnableClick(true);
            MemberCardView memberCardView = cardView;
            String barcodeValue = vipShopMemberCard.getBarcodeValue();
            String barcodeTypeDef = vipShopMemberCard.getBarcodeTypeDef();
            // The generated image is handed to a BarcodeImageCallback for this card view instead
            // of being set here.
            new BarcodeGenerator().generate(new BarcodeImageCallback(memberCardView),
                    300, 80, barcodeValue, barcodeTypeDef, 0);
            cardView.setCardRotateListener(new CardRotateListener(this));
        }else {
            cardView.cardLayout.setVisibility(View.GONE);
            cardView.setEnableClick(false);
        }
    }
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it.
     */
    private CardClickListener clickListener = new CardClickListener(this);

    public MemberCardViewHolder(View view) {
        super(view);
        itemView = view;
        cardView = (MemberCardView)view.findViewById(R.id.member_card_imageview);
        nameText = (TextView)view.findViewById(R.id.member_card_text_name);
        cardNameText = (TextView)view.findViewById(R.id.member_card_text_valid);
        expiryText = (TextView)view.findViewById(R.id.member_card_text_expiry);
        renewText = (TextView)view.findViewById(R.id.member_card_text_renew);
        guestNameText = (TextView)view.findViewById(R.id.member_card_text_guest_user);
        guestHintText = (TextView)view.findViewById(R.id.member_card_text_guest_subtitle);
        memberCardLayout = view.findViewById(R.id.member_card_member);
        guestLayout = view.findViewById(R.id.member_card_guest);
        // Tapping either name reaches the card listener only when a brand or store key is
        // configured.
        if (ApiHostConfig.hasBrandKey() || ApiHostConfig.hasStoreKey()) {
            nameText.setOnClickListener(clickListener);
            guestNameText.setOnClickListener(clickListener);
        }
        prefs = new ShopInfoPrefs(view.getContext());
    }
}
