/*
 * Focus change listener that does nothing on any change; the host it is given is only stored.
 */
package app.ui;

import android.view.View;

final class FocusListener
        implements View.OnFocusChangeListener
{
    FocusListener(FocusHost owner)
    {
        this.owner = owner;
    }

    private FocusHost owner;

    @Override
    public final void onFocusChange(View view, boolean focused)
    {
    }
}
