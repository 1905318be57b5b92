package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the callbacks and loaded data for the auth, benefits and template requests.
 */
public final class VipAuthLoader
{
    public VipAuthLoader(FragmentActivity activity, LoginFragment2 apiHelper)
    {
        context = activity;
        this.apiHelper = apiHelper;
    }

    public ThirdPartyAuthCallback authCallback;
    public VipBenefitsCallback    benefitsCallback;
    public TemplateDataCallback   templateCallback;

    ThirdPartyAuthInfoRoot         authInfo;
    public ArrayList<LayoutTemplateData> templateDataList;
    /**
     * Collects the request subscriptions so they can all be unsubscribed together.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    private Context             context;
    BaseView               apiHelper;

    public static interface ThirdPartyAuthCallback
    {
        void onAuthInfoLoaded(ThirdPartyAuthInfoRoot authInfo);
    }

    public static interface VipBenefitsCallback
    {
        void onBenefitsLoaded(VipMemberBenefitsModel benefits);
    }

    public static interface TemplateDataCallback
    {
        void onTemplateDataLoaded(ArrayList<LayoutTemplateData> list);
    }
}
