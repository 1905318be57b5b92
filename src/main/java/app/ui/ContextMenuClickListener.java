/*
 * Click listener that asks the clicked view to show its own context menu, whatever host it was
 * built with.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener
        implements View.OnClickListener
{
    ContextMenuClickListener(ContextMenuHost pParent)
    {
        this.owner = pParent;
    }

    private ContextMenuHost owner;

    @Override
    public final void onClick(View view)
    {
        view.showContextMenu();
    }
}
