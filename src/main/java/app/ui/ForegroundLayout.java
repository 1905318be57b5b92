/*
 * RelativeLayout that paints an optional foreground drawable, taken from the
 * NYViewsForeground_foregroundDrawable style attribute, over its children. The drawable lives in a
 * ForegroundHolder that is filled once in the constructor. draw paints it after the children. The
 * size and measure callbacks stretch it over the whole view. The state, hotspot and jump callbacks
 * keep its look in step with the view. With no drawable, each override does only the superclass
 * work.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ForegroundLayout extends RelativeLayout {

	private ForegroundHolder foreground;

	public ForegroundLayout(Context paramContext) {
		this(paramContext, null);
	}

	public ForegroundLayout(Context paramContext,
			AttributeSet paramAttributeSet) {
		// Both shorter constructors chain down to the three-argument one with null attributes and
		// a zero default style, so the attribute reading happens in one place.
		this(paramContext, paramAttributeSet, 0);
	}

	public ForegroundLayout(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);

		// paramInt is passed as the default style attribute, so a theme style can also supply the
		// foreground.
		TypedArray localTypedArray = paramContext.obtainStyledAttributes(
				paramAttributeSet, R.styleable.NYViewsForeground,
				paramInt, 0);
	    ForegroundHolder holder = new ForegroundHolder();
	    // When it is absent, the layout keeps willNotDraw and draws nothing extra.
	    Drawable localDrawable = localTypedArray.getDrawable(R.styleable.NYViewsForeground_foregroundDrawable);
	    holder.drawable = localDrawable;

	    if (localDrawable == null) {
	    	setWillNotDraw(true);
	    } else {
	    	// The callback lets the drawable invalidate this view. verifyDrawable accepts it, so
	    	// those invalidations are honoured.
	    	localDrawable.setCallback(this);
	    	setWillNotDraw(false);
	    	requestLayout();
	    	invalidate();
	    }
	    this.foreground = holder;

	   // The TypedArray is recycled only after the drawable has been read from it.
	   localTypedArray.recycle();
	}

	@Override
	public void draw(Canvas paramCanvas) {
		// Painting after super.draw, which draws the children, puts the foreground on top of them.
		super.draw(paramCanvas);
		ForegroundHolder holder = this.foreground;
		if (holder.drawable != null) {
	      holder.drawable.draw(paramCanvas);
	    }
	}

	protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4) {
		super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);

		ForegroundHolder holder = this.foreground;
		if (holder.drawable != null) {
	      // The new width and height become the bounds, so the drawable always covers the full
	      // view from its top-left corner.
	      holder.drawable.setBounds(0, 0, paramInt1, paramInt2);
	      invalidate();
	    }
	}

	  protected void onMeasure(int paramInt1, int paramInt2)
	  {
	    super.onMeasure(paramInt1, paramInt2);
	    ForegroundHolder localForegroundHolder = this.foreground;

	    if (localForegroundHolder.drawable != null) {
	      // Bounds are also set from the measured size on every measure pass, not only when the
	      // size changes.
	      localForegroundHolder.drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
	      invalidate();
	    }
	  }

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Without the foreground check, invalidations coming from the foreground drawable would be
		// ignored.
		return ((super.verifyDrawable(who)) || (who == this.foreground.drawable));
	}

	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();

		ForegroundHolder holder = this.foreground;
		if (holder.drawable != null) {
			holder.drawable.jumpToCurrentState();
		}
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();

		ForegroundHolder holder = this.foreground;
		// Only stateful drawables receive the view's state, such as pressed or focused.
		if ((holder.drawable != null) && (holder.drawable.isStateful())) {
			holder.drawable.setState(getDrawableState());
		}
	}

	public void drawableHotspotChanged(float paramFloat1, float paramFloat2) {
		super.drawableHotspotChanged(paramFloat1, paramFloat2);
		ForegroundHolder holder = this.foreground;
		// Drawable.setHotspot exists only from API 21, so older versions skip it while the
		// superclass call still runs.
		if ((holder.drawable != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP))
			holder.drawable.setHotspot(paramFloat1, paramFloat2);
	}
}
