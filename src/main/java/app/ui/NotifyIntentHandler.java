/*
 * Turns an incoming Intent into a NotifyMessage and opens its target in the host activity.
 * handleIntent reads the message from a deep-link URI when the intent has a scheme, otherwise from
 * one of three parcelable extras. It then informs the optional listener and passes the message to
 * dispatch with a resolver made for the activity. The static builders produce the http ref URLs
 * whose path layout the http branch parses back.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

import java.util.ArrayList;
import java.util.List;

public class NotifyIntentHandler {
    private FragmentActivity activity;
    /**
     * Optional and set from outside; every path that dispatches checks it for null first.
     */
    Listener listener;

    public NotifyIntentHandler(BaseActivity a) {
        this.activity = a;
    }

    public final boolean handleIntent(Intent intent) {
        String scheme = intent.getScheme();
        // Any non-null scheme counts as handled: an unknown scheme still notifies the listener,
        // dispatches an empty message and returns true.
        if (scheme != null) {
            Uri data = intent.getData();
            NotifyMessage message = new NotifyMessage();
            if ("http".equals(scheme)) {
                // For http links the target type is the third path segment and CustomField1 the
                // fourth, so "/ref/854/Coupon/12" gives "Coupon" and "12"; shorter paths leave the
                // fields unset.
                List<String> pathSegments = data.getPathSegments();
                if (pathSegments.size() > 2) {
                    message.TargetType = pathSegments.get(2);
                    if (pathSegments.size() > 3) {
                        message.CustomField1 = pathSegments.get(3);
                    }
                }
            } else {
                if ("com-torlanix-shop-s000854".equals(scheme)) {
                    // The host becomes the target type, and the path segments, joined by
                    // List.toString with the brackets removed, become CustomField1:
                    // "<scheme>://Coupon/12" gives "Coupon" and "12", two segments give "a, b",
                    // and no path gives an empty string.
                    String path = data.getPathSegments().toString().replace("[", "").replace("]", "");
                    List list = new ArrayList();
                    list.add(data.getHost());
                    list.add(path);
                    if (list.size() > 0) {
                        message.TargetType = (String) list.get(0);
                        if (list.size() > 1) {
                            message.CustomField1 = (String) list.get(1);
                        }
                    }
                } else {
                    if ("comnineyishops000854".equals(scheme)) {
                        // The second custom scheme is parsed the same way as the first.
                        String path = data.getPathSegments().toString().replace("[", "").replace("]", "");
                        List list = new ArrayList();
                        list.add(data.getHost());
                        list.add(path);
                        if (list.size() > 0) {
                            message.TargetType = (String) list.get(0);
                            if (list.size() > 1) {
                                message.CustomField1 = (String) list.get(1);
                            }
                        }
                    }
                }
            }
            if (this.listener != null) {
                this.listener.onNotify();
            }
            dispatch(NotifyResolverFactory.create(this.activity), message, this.activity);
            return true;
        }
        // Without a scheme the extras decide, checked in this order: the gcm message key, then the
        // coupon key, then the o2o key; a bundle with none of them, or no bundle, returns false.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        NotifyMessage notifyMessage;
        if (extras.containsKey("com.torlanix.gcm.notify.message")) {
            notifyMessage = (NotifyMessage) extras.getParcelable("com.torlanix.gcm.notify.message");
            if (this.listener != null) {
                this.listener.onNotify();
            }
            dispatch(NotifyResolverFactory.create(this.activity), notifyMessage, this.activity);
            return true;
        } else if (extras.containsKey("com.torlanix.coupon.notifyMessage")) {
            notifyMessage = (NotifyMessage) extras.getParcelable("com.torlanix.coupon.notifyMessage");
            if (this.listener != null) {
                this.listener.onNotify();
            }
            dispatch(NotifyResolverFactory.create(this.activity), notifyMessage, this.activity);
            return true;
        } else if (!extras.containsKey("com.torlanix.o2o.notify.message")) {
            return false;
        } else {
            // Only the o2o message passes the whole bundle to onExtras instead of calling
            // onNotify, which gives the listener the lbs and location id strings stored beside it.
            notifyMessage = (NotifyMessage) extras.getParcelable("com.torlanix.o2o.notify.message");
            if (this.listener != null) {
                this.listener.onExtras(extras);
            }
            dispatch(NotifyResolverFactory.create(this.activity), notifyMessage, this.activity);
            return true;
        }
    }

    public interface Listener {
        void onExtras(Bundle bundle);

        void onNotify();
    }

    /**
     * Does nothing when the resolver is null or resolves the message to no target; otherwise the
     * target opens itself from the caller activity.
     */
    static void dispatch(NotifyTargetResolver resolver, NotifyMessage notifyMessage, FragmentActivity callerActivity) {
        if (resolver != null) {
            NotifyTarget target = resolver.resolve(notifyMessage);
            if (target != null) {
                if (target.needsWindowFocus()) {
                    callerActivity.hasWindowFocus();
                }
                target.open(callerActivity);
            }
        }
    }

    /**
     * Leaves activity null; the static URL builders need no instance.
     */
    public NotifyIntentHandler() {

    }

    public static String buildRefUrl(String urlTemplateFormat) {
        if (!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return String.format("http://" + ApiHost.getHost() + "/ref/854/%s/", new Object[]{urlTemplateFormat});
        }
        return String.format("http://" + ApiHostConfig.getShopKey() + "/ref/854/%s/", new Object[]{urlTemplateFormat});
    }

    /**
     * Same host choice with the number added: ("Coupon", 12) gives ".../ref/854/Coupon/12", which
     * the http branch of handleIntent reads back as TargetType "Coupon" and CustomField1 "12".
     */
    public static String buildRefUrlWithNumber(String urlTemplateFormat, int notify) {
        if (!ApiHostConfig.hasShopKey() || ApiHostConfig.getShopKey().isEmpty()) {
            return String.format("http://" + ApiHost.getHost() + "/ref/854/%s/%d", new Object[]{urlTemplateFormat, Integer.valueOf(notify)});
        }
        return String.format("http://" + ApiHostConfig.getShopKey() + "/ref/854/%s/%d", new Object[]{urlTemplateFormat, Integer.valueOf(notify)});
    }
}
