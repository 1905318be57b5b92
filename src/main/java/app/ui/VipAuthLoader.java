/*
 * Holds the results of third-party auth info, VIP benefits and layout template requests for a
 * login screen, together with the callbacks that receive them. The inner subscribers store each
 * response in the loader's fields before calling the matching callback, so the data stays readable
 * when no callback is set. Callbacks are public fields the caller sets; subscriptions collects the
 * requests so they can be cancelled together.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

public final class VipAuthLoader
{
    public VipAuthLoader(FragmentActivity activity, LoginFragment2 view)
    {
        context = activity;
        this.view = view;
    }

    /**
     * Any of these may be null; AuthDataSubscriber and LayoutTemplateSubscriber then only store
     * the data.
     */
    public ThirdPartyAuthCallback authCallback;
    public VipBenefitsCallback    benefitsCallback;
    public TemplateDataCallback   templateCallback;

    ThirdPartyAuthInfoRoot         authInfo;
    public ArrayList<LayoutTemplateData> templateDataList;
    /**
     * Created with the loader, so requests can be added to it right away.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    private Context             context;
    /**
     * Typed as BaseView though the constructor takes a LoginFragment2; VipBenefitsObserver reports
     * errors through it.
     */
    BaseView               view;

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

    /**
     * A TemplateDataCallback that takes the first template of the list, when there is one.
     */
    public abstract static class TemplateCallback implements TemplateDataCallback
    {
        /**
         * Receives the first template of a loaded list; null or empty lists never reach it.
         */
        public abstract void onTemplateComplete(LayoutTemplateData template);

        @Override
        public void onTemplateDataLoaded(ArrayList<LayoutTemplateData> list)
        {
            if (list != null && !list.isEmpty()) {
                onTemplateComplete(list.get(0));
            }
        }
    }

    /**
     * Keeps the third-party auth info and hands it to authCallback when it is set.
     */
    public final class AuthDataSubscriber extends NetworkErrorSubscriber<ThirdPartyAuthInfoRoot>
    {
        @Override
        public void onNext(ThirdPartyAuthInfoRoot info)
        {
            // Stored before the callback runs, so the callback can already read authInfo.
            authInfo = info;
            if (authCallback != null) {
                authCallback.onAuthInfoLoaded(info);
            }
        }
    }

    /**
     * Keeps the loaded templates and hands them to templateCallback when it is set.
     */
    public final class LayoutTemplateSubscriber extends NetworkErrorSubscriber<ArrayList<LayoutTemplateData>>
    {
        @Override
        public void onNext(ArrayList<LayoutTemplateData> list)
        {
            // Replaced on each load, including by a null or empty list.
            templateDataList = list;
            if (templateCallback != null) {
                templateCallback.onTemplateDataLoaded(list);
            }
        }
    }
}
