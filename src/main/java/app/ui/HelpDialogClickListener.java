/*
 * On a click, shows a dialog built from three of the owner fragment's string resources through
 * DialogManager's presenter, then clears the client held by SingletonHolder. Each step is skipped
 * when its presenter or client is null, so a click never fails on either being absent.
 */
package app.ui;

import android.view.View;

final class HelpDialogClickListener implements View.OnClickListener
{
    HelpDialogClickListener(LoginFragment2 owner)
    {
        this.owner = owner;
    }

    private LoginFragment2 owner;

    @Override
    public final void onClick(View v)
    {
        DialogManager dialogManager = DialogManager.getInstance();
        String tip1 = owner.getString(R.string.member_label_joinformsecond_tip_v3_1);
        String tip2 = owner.getString(R.string.member_label_joinformsecond_tip_v3_2);
        String tip3 = owner.getString(R.string.remind_label_order_list);

        if (dialogManager.presenter != null)
            dialogManager.presenter.showDialog(tip1, tip2, tip3);
        SingletonHolder singleton = SingletonHolder.getInstance();

        if (singleton.client != null)
            singleton.client.clear();
    }
}
