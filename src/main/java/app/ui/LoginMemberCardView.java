/*
 * Member-card header view that inflates its layout and wires each clickable part to a small
 * listener class that receives this view. It shows a card image scaled to the container's width,
 * with its height kept to the image's aspect ratio and its corners rounded. The image comes from a
 * saved member-tier result when that result has an image path, and otherwise from a bundled
 * drawable. setCardImage only has an effect once the container has a width, because the height is
 * derived from it. setLoginViewClickListener stores the outside callback in the listener field.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.memberzone.CrmMemberTierData;

/**
 * 尚未登入或登入畫面之會員卡層
 */
public class LoginMemberCardView extends RelativeLayout {

    /**
     * Fields without a modifier are package-private, so other classes in app.ui can reach them,
     * including the listener classes built with this view.
     */
    RelativeLayout cardContainer;
    TextView titleView;
    TextView subtitleView;
    TextView pointsView;
    TextBadgeView memberBadgeView;
    ShopInfoPrefs memberTierHelper;
    SettingsHelper tracker;
    MemberDataLoader dataLoader;
    NotifyMessagePrefs dialogHelper;
    View loginContainer;
    View memberZoneView;
    IconBadgeView pointsBadgeView;
    LoginViewListener listener;
    private ImageView cardImageView;
    private TextView pointsActionView;

    public LoginMemberCardView(Context context) {
        super(context);
        initViews();
    }

    public LoginMemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoginMemberCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setLoginViewClickListener(LoginViewListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        dataLoader = new MemberDataLoader(getContext());
        memberTierHelper = new ShopInfoPrefs(getContext());
        tracker = new SettingsHelper(getContext());
        dialogHelper = new NotifyMessagePrefs(getContext());

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, the layout is added under this view and inflate returns this
        // view. rootView is therefore the card view itself, and the background color below applies
        // to the whole card.
        View rootView = inflater.inflate(R.layout.view_login_member_card, this, true);
        loginContainer = rootView.findViewById(R.id.member_zone_loading);
        memberZoneView = rootView.findViewById(R.id.content_container);

        rootView.setBackgroundColor(Color.parseColor("#f0f0f0"));

        cardContainer = (RelativeLayout) rootView.findViewById(R.id.card_container);
        // A pre-draw listener fires before the tree draws, and by then the container has a
        // measured width. setCardImage depends on that width being above zero.
        cardContainer.getViewTreeObserver().addOnPreDrawListener(new CardContainerPreDrawListener(this));

        TextView cardImageTitle = (TextView) rootView.findViewById(R.id.member_card_title);
        TorlaNixApplication.getAppResources();
        cardImageTitle.setBackgroundColor(-26317);

        cardImageView = (ImageView) rootView.findViewById(R.id.member_card_image);
        cardImageView.setOnClickListener(new CardImageClickListener(this));

        memberBadgeView = (TextBadgeView) rootView.findViewById(R.id.member_zone_badge_view);

        //Bind views
        bindBadgeViews(rootView);
        bindInfoViews(rootView);

        rootView.findViewById(R.id.member_zone_login).setOnClickListener(new TitleClickListener(this));
        rootView.findViewById(R.id.member_zone_register).setOnClickListener(new SubtitleClickListener(this));
        memberBadgeView.setOnClickListener(new MemberBadgeClickListener(this));
    }

    /**
     * A saved result with a non-empty card image path loads that image. The path is prefixed with
     * "https:", so it is expected in scheme-relative form such as //host/path. A null result or an
     * empty path falls back to the bundled default drawable.
     */
    void loadMemberCardImage() {
        CrmMemberTierData data = new DataSaver(getContext()).getCrmResult();
        boolean hasMemberTier = data != null && !TextUtils.isEmpty(data.Data.MemberCardImagePath);
        if (hasMemberTier) {
            String imageUrl = "https:" + data.Data.MemberCardImagePath;
            ImageLoader.getInstance(getContext()).load(imageUrl, new MemberCardImageLoadListener(this));
        } else {
            setCardImage(BitmapFactory.decodeResource(getResources(), R.drawable.crm_def));
        }
    }

    public interface LoginViewListener {
        void onLoginClick();

        void onRegisterClick();

        void onTitleClick();

        void onPointsClick();

        void onBadgeClick();

        void onCardClick();
    }

    /**
     * The container's new height keeps the image's aspect ratio at the container's current width.
     * For example, a 600 by 380 image in a 300-pixel-wide container gives 300 * 380 / 600 = 190.
     * Multiplying before dividing avoids truncating the ratio to an integer. Before layout the
     * width is 0, so both computed sizes are 0 and nothing is changed.
     */
    void setCardImage(Bitmap image) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        final ViewGroup.LayoutParams containerLp = cardContainer.getLayoutParams();
        int containerWidth = cardContainer.getWidth();
        int containerHeight = containerWidth * imageHeight / imageWidth;

        if (containerWidth > 0 && containerHeight > 0) {
            containerLp.width = containerWidth;
            containerLp.height = containerHeight;
            // Writing the computed size into the layout params fixes the container at that size
            // for later measure passes.
            cardContainer.setLayoutParams(containerLp);
            cardImageView.setImageBitmap(roundCorners(image, containerWidth, containerHeight));
        }
    }

    private void bindInfoViews(View rootView) {
        pointsView = (TextView) rootView.findViewById(R.id.member_zone_points);
        pointsActionView = (TextView) rootView.findViewById(R.id.member_zone_all_points);
        pointsActionView.setOnClickListener(new PointsButtonClickListener(this));
    }

    private void bindBadgeViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.member_zone_tier_name);
        subtitleView = (TextView) rootView.findViewById(R.id.member_zone_tier_alias);

        pointsBadgeView = (IconBadgeView) rootView.findViewById(R.id.member_zone_points_badge);
        pointsBadgeView.setOnClickListener(new MemberZoneClickListener(this));
    }

    private Bitmap roundCorners(Bitmap bitmap, int width, int height) {

        // Scaling to the target size first lets the rounded mask and the bitmap share one
        // rectangle.
        Bitmap overlay = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
        final RectF rectF = new RectF(rect);
        // The corner radius is 10 dp converted to pixels and rounded. At a density of 2.0 it comes
        // to 20 pixels.
        final float roundPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        paint.setAntiAlias(true);
        // The new ARGB_8888 bitmap is cleared to fully transparent, and the round rectangle drawn
        // next becomes the opaque mask.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the mask is opaque, so the parts of the image
        // outside the rounded rectangle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(overlay, rect, rect, paint);

        return output;
    }
}
