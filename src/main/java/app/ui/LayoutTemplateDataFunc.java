/*
 * Rx mapping step that stores the loaded layout templates on the owner activity and returns the
 * real-time data request for the owner's sale page id, so the second request follows the first.
 * The argument must be an ArrayList.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.functions.Func1;

final class LayoutTemplateDataFunc implements Func1
{
    LayoutTemplateDataFunc(SalePageBaseActivity owner)
    {
        this.owner = owner;
    }

    private SalePageBaseActivity owner;

    @Override
    public final Object call(Object layoutTemplates)
    {
        owner.layoutTemplates = (ArrayList) layoutTemplates;

        return TorlaNixApiClient.fetchSalePageRealTimeData(owner.salePage.data.Id);
    }
}
