/*
 * View holder whose bind does nothing, so its view stays as built whatever item or position it
 * receives.
 */
package app.ui;

import android.view.View;

public final class BlankViewHolder extends BaseViewHolder
{
    public BlankViewHolder(View view)
    {
        super(view);
    }

    @Override
    public final void bind(Object item, int position)
    {

    }
}
