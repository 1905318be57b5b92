/*
 * Handles the traced sale page list during login loading. A non-null list's data goes to the
 * VipMemberManager callback, and the owner is then marked as having its trace list. onLoadFinished
 * is sent if the owner reports it is ready.
 */
package app.ui;

import com.torlanix.data.model.trace.TraceSalePageList;

final class TraceSalePageSubscriber extends BaseSubscriber
{
    private LoginFinisher owner;

    TraceSalePageSubscriber(LoginFinisher instance)
    {
        owner = instance;
    }

    @Override
    public final void onNext(Object traceSalePageListObject) {
        TraceSalePageList list = (TraceSalePageList) traceSalePageListObject;
        VipMemberManager manager;
        if (list != null)
        {
            manager = VipMemberManager.getInstance();
            if (manager.callback != null)
            {
                manager.callback.onTraceListLoaded(list.data);
            }
        }
        // The flag is set even for a null list, so a failed load still counts toward finishing.
        owner.isTraceListAvailable = true;
        // onLoadFinished fires only when isReadyToFinish returns true for the owner. Delivering the
        // trace list alone does not finish loading.
        if (LoginFinisher.isReadyToFinish(owner))
        {
            manager = VipMemberManager.getInstance();
            if (manager.callback != null)
            {
                manager.callback.onLoadFinished();
            }
        }
    }
}
