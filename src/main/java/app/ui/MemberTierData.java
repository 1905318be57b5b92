/*
 * A fragment that shows a member's current card tier and the tiers above it. onCreate reads the
 * tier and the shop's card data from the arguments, and onCreateView binds the views, fixed
 * colours, an empty pager and a rounded placeholder image. onResume fills the screen only while
 * the pager adapter has no pages. If no card matches the member's level, it shows the empty view.
 * Otherwise it binds the image, dates, sales and renewal text, then shows the no-tier layout at
 * the highest level or fills the pager and restyles its tabs.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;

import java.util.ArrayList;
import java.util.TimeZone;

public class MemberTierData extends RxBaseFragment {

    /**
     * tier and cardData come from the arguments in onCreate, and onResume dereferences both
     * without checks, so both keys must be present.
     */
    private CrmMemberTier tier;
    private CrmShopMemberCardData cardData;
    private MemberCardViewPager mVpMemberCard;
    private MemberCardPagerAdapter pagerAdapter;
    private TabLayout mTlCardTab;
    private ScrollView scrollView;
    private EmptyView emptyView;
    private LinearLayout noTierLayout;
    private RelativeLayout cardContainer;
    private LinearLayout headerLayout;
    ImageView cardImage;
    private TextView tierEmptyText;
    private TextView updatedText;
    private TextView cardNameText;
    private TextView validityText;
    private TextView tradesText;
    private TextView pointsText;
    private TextView termsLink;
    /**
     * Set by onResume to the first card whose Level equals the member's level.
     */
    MemberCardInfo currentCard;

    /**
     * Static accessor so other classes in the package get the same 10dp rounded drawable that this
     * fragment uses.
     */
    static RoundedBitmapDrawable roundedDrawable(MemberTierData fragment, Bitmap bitmap) {
        return fragment.createRoundedBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null. The keys "CrmMemberTier" and "CrmShopMemberCardData"
        // hold the parcelables used by every later step.
        this.tier = getArguments().getParcelable("CrmMemberTier");
        this.cardData = getArguments().getParcelable("CrmShopMemberCardData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.member_tier, container, false);
        this.mTlCardTab = (TabLayout) view.findViewById(R.id.memberTierTabLayout);
        this.mVpMemberCard = (MemberCardViewPager) view.findViewById(R.id.memberTierViewPager);
        this.scrollView = (ScrollView) view.findViewById(R.id.memberTierScroll);
        this.emptyView = (EmptyView) view.findViewById(R.id.memberTierEmptyView);
        this.noTierLayout = (LinearLayout) view.findViewById(R.id.memberTierNoMemberTierLayout);
        this.cardContainer = (RelativeLayout) view.findViewById(R.id.memberTierCardContainer);
        this.headerLayout = (LinearLayout) view.findViewById(R.id.memberTierHeader);
        this.cardImage = (ImageView) view.findViewById(R.id.memberTierCardImage);
        this.tierEmptyText = (TextView) view.findViewById(R.id.memberTierEmptyText);
        this.updatedText = (TextView) view.findViewById(R.id.memberTierUpdated);
        this.cardNameText = (TextView) view.findViewById(R.id.memberTierCardName);
        this.validityText = (TextView) view.findViewById(R.id.memberTierValidity);
        this.tradesText = (TextView) view.findViewById(R.id.memberTierTrades);
        this.pointsText = (TextView) view.findViewById(R.id.memberTierPoints);
        this.termsLink = (TextView) view.findViewById(R.id.memberTierTermsLink);

        TorlaNixApplication.getAppResources();
        this.headerLayout.setBackgroundColor(Color.BLACK);
        TorlaNixApplication.getAppResources();
        this.updatedText.setTextColor(Color.WHITE);
        TorlaNixApplication.getAppResources();
        this.tradesText.setTextColor(-26317);
        TorlaNixApplication.getAppResources();
        this.mTlCardTab.setSelectedTabIndicatorColor(-26317);
        TorlaNixApplication.getAppResources();
        TorlaNixApplication.getAppResources();
        DrawableUtil.setColors(this.cardContainer, -657931, -657931);
        // The adapter starts with no pages. setupWithViewPager builds tabs from its page titles,
        // so tabs appear only after setTiers notifies a change.
        this.pagerAdapter = new MemberCardPagerAdapter();
        this.mVpMemberCard.setAdapter(this.pagerAdapter);
        this.mTlCardTab.setupWithViewPager(this.mVpMemberCard);

        Bitmap placeholder =
            BitmapFactory.decodeResource(getResources(), R.drawable.membertier_card_image_default);
        // The default card image gets the same rounded corners as the card image loaded in
        // onResume.
        this.cardImage.setImageDrawable(createRoundedBitmap(placeholder));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The isAdded check keeps the string lookup and message from running while the fragment is
        // detached.
        if (this.isAdded()) {
            MessageHelper.showMessage(this.context.getString(R.string.member_level_page_description), this.context);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
        inflater.inflate(R.menu.member_card_activity_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            // Only the member-info item is handled. It opens the card setting's description as a
            // MemberLevelDesc page. Every item, handled or not, returns true and so is consumed.
            case R.id.action_member_info:
                ActivityNavigator.openDescription(getActivity(), cardData.MemberCardSetting.Description,
                    DescFragment.DescType.MemberLevelDesc.toString());
                break;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.setScreenName(getString(R.string.free_gift_dialog_title));
        AnalyticsHelper.sendScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After setTiers has added pages, later resumes return here, which keeps pages and tabs
        // from being added twice. At the highest tier the adapter stays empty, so each resume
        // binds the whole screen again.
        if (this.pagerAdapter.getCount() != 0) {
            return;
        }

        CrmShopMemberCardData data = this.cardData;
        CrmMemberTier memberTier = this.tier;

        boolean empty = true;
        // Despite its name, maxLevel holds the member's own level. The loop keeps the first card
        // with that exact level.
        int maxLevel = memberTier.MemberCardLevel;
        for (MemberCardInfo card : data.MemberCardList)
            if (card.Level == maxLevel) {
                currentCard = card;
                empty = false;
                break;
            }

        // With no matching card, the scroll content is hidden, the empty view is shown, and
        // nothing else is bound.
        if (empty) {
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        String imageUrl = "https:" + memberTier.MemberCardImagePath;
        ImageLoader.getInstance(getContext())
            .load(imageUrl, new CardImageCallback(this));

        this.updatedText.setText(getString(R.string.update_time, memberTier.DailySummary.UpdatedDate));
        this.cardNameText.setText(memberTier.MemberCardName);

        this.tradesText.setText(getString(R.string.member_level_accumulate_sales, PriceFormatter.format(memberTier.DailySummary.TradesSum)));

        // A permanent card shows the permanent label for both validity and points. Otherwise both
        // texts use the end date formatted as yyyy/MM/dd.
        if (ExpiryChecker.isPermanent(memberTier, data)) {
            this.validityText.setText(getString(R.string.card_validity_date, getString(R.string.card_date_permanent)));
            this.pointsText.setText("永久");
        } else {
            TorlanixDate dateTime = memberTier.EndDateTime;
            // The zone ID is "GMT" followed by the date's offset text. If that text is "+8", the
            // ID is "GMT+8". TimeZone.getTimeZone falls back to GMT for an ID it cannot parse.
            TimeZone timeZone = TimeZone.getTimeZone("GMT" + dateTime.getTimezone());
            String date = LayoutModeChangeListener.formatTimeInZone(dateTime.getTimeLong(), "yyyy/MM/dd", timeZone);
            this.validityText.setText(getString(R.string.card_validity_date, date));

            // The renewal threshold comes from the first renew condition of the member's level
            // card, or 0 when none is found.
            int renewValue = getRenewConditionValue(data, memberTier);
            this.pointsText.setText(getString(R.string.card_points_expiry, date, PriceFormatter.format(renewValue)));
        }

        // The terms link is shown and clickable only when the card setting has a non-empty
        // description.
        if (!PriceFormatter.isEmpty(data.MemberCardSetting.Description)) {
            this.termsLink.setVisibility(View.VISIBLE);
            this.termsLink.setOnClickListener(new CardDescClickListener(this));
        } else {
            this.termsLink.setVisibility(View.GONE);
        }

        scrollView.setVisibility(View.VISIBLE);

        // At the top level there is nothing higher to show, so the no-tier layout replaces the
        // tabs and the pager.
        if (isHighestTier(data, memberTier)) {
            this.noTierLayout.setVisibility(View.VISIBLE);
            this.tierEmptyText.setVisibility(View.GONE);
            this.mTlCardTab.setVisibility(View.GONE);
            this.mVpMemberCard.setVisibility(View.GONE);
        } else {
            this.mVpMemberCard.setVisibility(View.VISIBLE);
            // setTiers adds the pages and notifies the adapter. The TabLayout then rebuilds its
            // tabs from the page titles, which is why the loop below can find them.
            this.pagerAdapter.setTiers(data.MemberCardList, memberTier);

            // Each titled tab gets a custom 17sp TextView whose colour depends on its selected
            // state. Only tab 0 is marked selected up front, to match the pager's first page.
            for (int i = 0; i < this.mTlCardTab.getTabCount(); i = i + 1) {
                TabLayout.Tab tab = this.mTlCardTab.getTabAt(i);
                if (tab == null || tab.getText() == null) {
                    continue;
                }

                TextView tabTextView = new TextView(getContext());
                tabTextView.setText(tab.getText());
                tabTextView.setTextSize(17f);
                TorlaNixApplication.getAppResources();
                tabTextView
                    .setTextColor(DrawableUtil.createColorStateList(-26317, Color.parseColor("#bbbbbb")));

                if (i == 0) {
                    tabTextView.setSelected(true);
                }
                tab.setCustomView(tabTextView);
            }

            // Converts 16dp to pixels and rounds, so at density 2.0 the margin is 32px.
            int margin = Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, this.getResources().getDisplayMetrics()));
            // The first child of the TabLayout is taken as the container of the tab views. Every
            // tab except the last gets the right margin, so no space trails the last tab.
            ViewGroup tabSlidingStrip = (ViewGroup) this.mTlCardTab.getChildAt(0);
            for (int i = 0; i < tabSlidingStrip.getChildCount() - 1; ++i) {
                View tabView = tabSlidingStrip.getChildAt(i);
                ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = margin;
            }
        }
    }

    /**
     * Finds the largest Level in the list, starting from 0, and compares it with the member's
     * level. With levels 1, 2 and 3, a member at level 3 gives true. An empty list gives 0, so a
     * level-0 member then counts as highest.
     */
    private static boolean isHighestTier(CrmShopMemberCardData data, CrmMemberTier memberTier) {
        int highestLevel = 0;
        for (MemberCardInfo info : data.MemberCardList) {
            if (info.Level > highestLevel) {
                highestLevel = info.Level;
            }
        }
        return memberTier.MemberCardLevel == highestLevel;
    }

    /**
     * Wraps the bitmap with corners rounded to 10dp converted to pixels, for example 30px at
     * density 3.0.
     */
    private RoundedBitmapDrawable createRoundedBitmap(Bitmap cardImageBit) {
        RoundedBitmapDrawable drawable =
            RoundedBitmapDrawableFactory.create(getResources(), cardImageBit);
        drawable.setCornerRadius(
            Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, this.getResources().getDisplayMetrics())));
        return drawable;
    }

    /**
     * Returns the first renew condition's Value for the first card at the member's level that has
     * a non-null list. A non-null list must hold at least one entry. If no card qualifies, the
     * result is 0.
     */
    private static int getRenewConditionValue(CrmShopMemberCardData data, CrmMemberTier memberTier) {
        for (MemberCardInfo info : data.MemberCardList) {
            if (info.Level == memberTier.MemberCardLevel && info.RenewConditionList != null) {
                return info.RenewConditionList.get(0).Value;
            }
        }
        return 0;
    }

    /**
     * Pager adapter whose pages are MemberInfoHolders. Each page is a new MemberCardTierView, set
     * up with its holder and the member's tier.
     */
    final public class MemberCardPagerAdapter extends PagerAdapter {

        private MemberTierData owner;
        private ArrayList<MemberInfoHolder> pages = new ArrayList<MemberInfoHolder>();
        private CrmMemberTier tier;

        public MemberCardPagerAdapter() {
            this.owner = MemberTierData.this;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a page matches its key by identity.
            return view == object;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The card's Name becomes the page title, which the linked TabLayout shows as the tab
            // text.
            MemberCardInfo memberCardInfo = pages.get(position).info;
            return memberCardInfo.Name;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            MemberCardTierView memberCardTierView = new MemberCardTierView(owner.getContext());
            memberCardTierView.setup(pages.get(position), tier);
            container.addView(memberCardTierView);
            return memberCardTierView;
        }

        /**
         * Keeps every card whose level is at or above the next level past the member's, and marks
         * that next level as current. With levels 1, 2 and 3 and a member at 1, the next level is
         * 2: pages are 2 (current) and 3. Pages are appended without clearing, and none are added
         * when no higher level exists.
         */
        final public void setTiers(ArrayList<MemberCardInfo> cardList, CrmMemberTier memberTier) {
            this.tier = memberTier;
            int nextLevel = findNextHigherLevel(cardList, memberTier.MemberCardLevel);

            for (MemberCardInfo memberCardInfo : cardList) {
                if (memberCardInfo.Level < nextLevel) {
                    continue;
                }
                MemberInfoHolder holder = new MemberInfoHolder(memberCardInfo, memberCardInfo.Level == nextLevel);
                this.pages.add(holder);
            }

            this.notifyDataSetChanged();
        }

        /**
         * Returns the first Level above the given one in list order, or Integer.MAX_VALUE if there
         * is none. It is the smallest higher level only when the list is in ascending order. For
         * example, [1, 3, 2] with level 1 gives 3.
         */
        private static int findNextHigherLevel(ArrayList<MemberCardInfo> cardList, int level) {
            int result = Integer.MAX_VALUE;

            for (MemberCardInfo info : cardList) {
                if (info.Level > level) {
                    result = info.Level;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Pairs a card with the flag that marks it as the next tier above the member's.
     */
    final static class MemberInfoHolder {
        MemberCardInfo info;
        boolean isCurrent;

        public MemberInfoHolder(MemberCardInfo info, boolean isCurrent) {
            this.info = info;
            this.isCurrent = isCurrent;
        }
    }
}
