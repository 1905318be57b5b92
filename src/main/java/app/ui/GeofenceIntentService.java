/*
 * Turns geofence entry events into at most one local notification. For an ENTER transition with a
 * session key, each triggering geofence's request id is looked up as a location id in the local
 * O2OLBSGeoModel store, and the first matching model qualifies when its notify interval has
 * passed, it is active and it is within its date range. Qualifying models go to markTriggered, the
 * database is closed, and the model that sorts first is logged to analytics. It is then shown as a
 * notification that opens WelcomePageActivity with redirect and target extras.
 */
package app.ui;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeofenceIntentService extends IntentService {

    /**
     * The class name is also the worker thread name passed to IntentService.
     */
    private static final String tag = GeofenceIntentService.class.getName();

    public GeofenceIntentService() {
        super(tag);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService runs this on its worker thread, one intent at a time, so the database
        // query and notification work stay off the main thread.
        DialogUtils.logDebug();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                geofencingEvent.getErrorCode();
            } else {
                // Only Geofence.GEOFENCE_TRANSITION_ENTER does any work. -1 means the intent
                // held no transition, and other values fall through to the log.
                switch (geofencingEvent.getGeofenceTransition()) {
                    case -1:
                        DialogUtils.logDebug();
                        return;
                    case Geofence.GEOFENCE_TRANSITION_ENTER:
                        DialogUtils.logDebug();
                        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
                        // A null list ends handling with no notification.
                        if (triggeringGeofences == null) {
                            return;
                        }
                        // An empty list also ends handling, through the return after this block.
                        if (triggeringGeofences.size() > 0) {
                            ArrayList candidates = new ArrayList();
                            // The store is opened for every non-empty entry event and closed below
                            // whether or not a session key exists.
                            O2OLBSGeoModelStore repository = new O2OLBSGeoModelStore(TorlaNixApplication.getInstance());
                            boolean eligible = false;
                            // Without a session key no geofence is examined, candidates stay empty
                            // and nothing is notified.
                            if (ApiHostConfig.hasSessionKey()) {
                                DialogUtils.logDebug();
                                for (Geofence geofence : triggeringGeofences) {
                                    // Geofences with an empty request id are skipped; any other id
                                    // must be a decimal integer, since parseInt throws
                                    // NumberFormatException otherwise.
                                    if (!PriceFormatter.isEmpty(geofence.getRequestId())) {
                                        Integer locationId = Integer.parseInt(geofence.getRequestId());
                                        // Only the first model stored under that location id is
                                        // used; an id with no stored model is skipped.
                                        List<O2OLBSGeoModel> models = repository.geoModelDao.queryBuilder().where(O2OLBSGeoModelDao.Properties.LocationId.eq(locationId)).build().list();
                                        O2OLBSGeoModel model;
                                        if (models.size() > 0) {
                                            model = models.get(0);
                                        } else {
                                            model = null;
                                        }
                                        if (model != null) {
                                            // NotifyIntervalCheck derives from the model the
                                            // elapsed and interval values compared below.
                                            NotifyIntervalCheck intervalCheck = new NotifyIntervalCheck(model);
                                            DialogUtils.logDebug();
                                            // A location qualifies only when elapsed time is
                                            // strictly greater than its interval, it reports
                                            // active, and it is within its date range.
                                            // eligible stays true once any location qualified.
                                            if (intervalCheck.elapsed > intervalCheck.interval
                                                    && new ActiveTimeChecker(model).isActive()
                                                    && new DateRangeChecker(model).isWithinRange()) {
                                                eligible = true;
                                                candidates.add(model);
                                            }
                                        }
                                    }
                                }
                                // Only qualifying models reach markTriggered, and only when at
                                // least one qualified.
                                if (eligible) {
                                    repository.markTriggered(candidates);
                                }
                            }
                            // Closed before the notification is built; everything still needed is
                            // already in candidates.
                            repository.database.close();
                            if (candidates.size() > 0) {
                                O2OLBSGeoModel o2OLBSGeoModel;
                                if (candidates.size() == 1) {
                                    o2OLBSGeoModel = (O2OLBSGeoModel) candidates.get(0);
                                } else if (candidates.size() > 1) {
                                    // With several qualifying locations only one notification is
                                    // built, for whichever model GeoModelComparator sorts first.
                                    Collections.sort(candidates, new GeoModelComparator());
                                    o2OLBSGeoModel = (O2OLBSGeoModel) candidates.get(0);
                                } else {
                                    o2OLBSGeoModel = new NullGeoModel();
                                }
                                if (!(o2OLBSGeoModel instanceof NullGeoModel)) {
                                    String lbsName = o2OLBSGeoModel.getLbsName();
                                    String locationName = o2OLBSGeoModel.getLocationName();
                                    // The LBS name is the event label, with shop id "854", the app
                                    // package and the location name as custom dimensions.
                                    AnalyticsHelper.trackEventWithDimensions("lbs_log",
                                            "receive_lbs",
                                            lbsName, new HitBuilders.EventBuilder().setCustomDimension(AnalyticsHelper.getShopIdDimension(), "854").setCustomDimension(AnalyticsHelper.getPackageDimension(), TorlaNixApplication.getInstance().getPackageName()).setCustomDimension(AnalyticsHelper.getLocationDimension(), locationName).build());
                                    NotificationBuilder geofencingNotificationBuilder = new NotificationBuilder(this);
                                    String geoName = o2OLBSGeoModel.getGeoName();
                                    NotifyMessage notifyMessage = new NotifyMessage();
                                    // The model type picks the target: "location" opens the
                                    // location list, "coupon" opens the coupon whose id goes into
                                    // CustomField1, and any other value, null included, opens the
                                    // shop home.
                                    if ("location".equals(o2OLBSGeoModel.getType())) {
                                        notifyMessage.TargetType = TargetType.LocationList.toString();
                                    } else if ("coupon".equals(o2OLBSGeoModel.getType())) {
                                        notifyMessage.TargetType = TargetType.Coupon.toString();
                                        notifyMessage.CustomField1 = String.valueOf(o2OLBSGeoModel.getCouponId());
                                    } else {
                                        notifyMessage.TargetType = TargetType.ShopHome.toString();
                                    }
                                    // NotifyIntentHandler.handleIntent checks for the o2o message
                                    // key used here; when it finds it, it hands the whole bundle
                                    // to its listener's onExtras and dispatches the message.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("com.torlanix.o2o.lbsId", o2OLBSGeoModel.getLbsName());
                                    bundle.putString("com.torlanix.o2o.locationId", o2OLBSGeoModel.getLocationName());
                                    bundle.putParcelable("com.torlanix.o2o.notify.message", notifyMessage);
                                    RedirectIntentExtras redirectIntentExtras = new RedirectIntentExtras();
                                    redirectIntentExtras.intent = new Intent(this, WelcomePageActivity.class);
                                    // A service has to start activities in a new task.
                                    redirectIntentExtras.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The redirect extra carries CategoryTreeActivity as a Class
                                    // value for the launched activity to read.
                                    redirectIntentExtras.intent.putExtra(RedirectIntentExtras.redirectActivityExtra, CategoryTreeActivity.class);
                                    redirectIntentExtras.intent.putExtras(bundle);
                                    // Fixed request code 854 plus FLAG_UPDATE_CURRENT
                                    // reuses one PendingIntent, so only the latest location's
                                    // extras are delivered. Since Android 12 it must say whether
                                    // it is mutable: no one fills it in, so it is immutable.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 854, redirectIntentExtras.intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                    // Content text and ticker both show the geo name; the title
                                    // comes from a string resource.
                                    geofencingNotificationBuilder.builder.setContentText(geoName);
                                    geofencingNotificationBuilder.builder.setContentIntent(pendingIntent);
                                    geofencingNotificationBuilder.builder.setTicker(o2OLBSGeoModel.getGeoName());
                                    geofencingNotificationBuilder.builder.setContentTitle(getString(R.string.geofence_notification_title));
                                    geofencingNotificationBuilder.builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                                    // The notification is posted under a fixed id, so a later
                                    // geofence notification replaces an earlier one still showing.
                                    Notification build = geofencingNotificationBuilder.builder.build();
                                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(134217728, build);
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        break;
                }
            }
            // Reached after an error event or an unhandled transition.
            DialogUtils.logDebug();
        }
    }
}
