package app.ui;

import android.view.View;

/**
 * Holder whose bind does nothing, leaving the given view unchanged.
 */
public final class EmptyViewHolder2 extends BaseViewHolder
{
    public EmptyViewHolder2(View view)
    {
        super(view);
    }

    @Override
    public final void bind(Object item, int position)
    {

    }
}
