/*
 * Builds a card from two layers made in code: a full-size art image, and the barcode layer
 * cardLayout on a white background anchored at the bottom. Once setEnableClick(true) allows taps,
 * each tap toggles the art between visible and invisible and tells the rotate listener. The art
 * comes from a resource id or from a scheme-less path loaded by ImageLoader.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The member card: its art, and in cardLayout the member barcode, which a tap turns to the front.
 */
public class MemberCardView extends FrameLayout implements View.OnClickListener {

    /** Told each time the card is turned. */
    public interface OnCardRotateListener {
        void onCardRotate(boolean showsBarcode);
    }

    public FrameLayout cardLayout;
    private ImageView frontImage;
    private ImageView barcodeImage;
    private OnCardRotateListener rotateListener;

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontImage = new ImageView(context);
        frontImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frontImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cardLayout = new FrameLayout(context);
        cardLayout.setBackgroundColor(Color.WHITE);
        barcodeImage = new ImageView(context);
        cardLayout.addView(barcodeImage, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(cardLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /** Loads the card art from a path without scheme. */
    public void setFrontImg(String path) {
        ImageLoader.getInstance(getContext()).load("https:" + path, frontImage);
    }

    public void setFrontImg(int resId) {
        frontImage.setImageResource(resId);
    }

    public void setBarcode(Bitmap bitmap) {
        barcodeImage.setImageBitmap(bitmap);
    }

    /** Only a card with a barcode turns. */
    public void setEnableClick(boolean enable) {
        setOnClickListener(enable ? this : null);
        setClickable(enable);
        // Enabling or disabling always shows the art again, so a card left turned is reset.
        frontImage.setVisibility(View.VISIBLE);
    }

    public void setCardRotateListener(OnCardRotateListener listener) {
        rotateListener = listener;
    }

    @Override
    public void onClick(View v) {
        // True when the art was showing before this tap; the first tap passes true, the second
        // false, and so on.
        boolean showsBarcode = frontImage.getVisibility() == View.VISIBLE;
        // INVISIBLE keeps the art's space, so the card keeps its size while turned.
        frontImage.setVisibility(showsBarcode ? View.INVISIBLE : View.VISIBLE);
        if (rotateListener != null) {
            rotateListener.onCardRotate(showsBarcode);
        }
    }
}
