/*
 * Base activity that loads a sale page through a chain of requests, keeps intermediate results in
 * its fields, and at the end hands the collected pieces to the subclass's showSalePage.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public abstract class SalePageBaseActivity extends SubscriptionActivity {
    ArrayList<LayoutTemplateData> layoutTemplates;
    SalePageMoreInfo moreInfo;
    protected SalePageHelper helper;
    SalePage salePage;
    SalePageRealTimeDatum realTimeDatum;
    int salePageId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper = new SalePageHelper(this);
    }

    public final void loadSalePage(final int salePageId) {
        // The real-time and more-info steps store their results on this activity before starting
        // the next request. If no real-time data arrives, the chain ends empty and showSalePage is
        // not called.
        this.addSubscription(TorlaNixApiClient.fetchSalePage(salePageId).flatMap(new SpItemAdMapper(this)).flatMap(new LayoutTemplateDataFunc(this)).flatMap(new SalePageRealTimeFunc(this)).flatMap(new SalePageMoreInfoFunc(this)).subscribe(new SalePageHotListSubscriber(this)));
        this.salePageId = salePageId;
    }

    public abstract void showSalePage(final SalePage p1, final ArrayList<LayoutTemplateData> p2, final SalePageMoreInfo p3, final SalePageHotList p4, final SalePageRealTimeDatum p5);
}
