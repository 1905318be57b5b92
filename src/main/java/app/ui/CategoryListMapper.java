package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.functions.Func1;

final class CategoryListMapper implements Func1
{
    CategoryListMapper(SalePageBaseActivity owner)
    {
        this.owner = owner;
    }

    private SalePageBaseActivity owner;

    @Override
    public final Object call(Object categoryList)
    {
        // Stores the layout templates as a side effect, then chains to the real-time data request
        // for the current sale page.
        ArrayList list = (ArrayList) categoryList;
        ((SalePageBaseActivity) owner).layoutTemplates = list;

        return TorlaNixApiClient.fetchSalePageRealTimeData(((SalePageBaseActivity) owner).salePage.data.Id);
    }
}
