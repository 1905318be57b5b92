/*
 * ScrollView that reports every scroll position change to one optional listener. onScrollChanged
 * first lets ScrollView do its own handling, then calls onScrolledTo without passing any offsets.
 * Setting a new listener replaces the old one, and null stops the calls.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView
{

    public ObservableScrollView(Context context)
    {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public interface ScrollListener
    {
        void onScrolledTo();
    }

    private ScrollListener scrollListener;
    public void setOnScrollListener(ScrollListener listener)
    {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null)
        {
            scrollListener.onScrolledTo();
        }
    }
}
