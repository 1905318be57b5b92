package app.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * Keeps the shop's campaigns near the device in the geofence store (stored campaigns keep the
 * time they last notified) and registers a geofence round each store with Play services, whose
 * transitions reach GeofenceIntentService.
 */
public final class LbsGeofenceSubscriber extends BaseSubscriber<DONETLbsList> {
    private final Context context;

    LbsGeofenceSubscriber(Context context) {
        this.context = context.getApplicationContext();
    }

    /** With the LBS module on, asks for the campaigns near the device's last known position. */
    public static void load(final Context context) {
        if (!ApiHostConfig.hasSessionKey()) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            TorlaNixApiClient.fetchLbsList(854, location.getLatitude(), location.getLongitude())
                                    .subscribe(new LbsGeofenceSubscriber(context));
                        }
                    }
                });
    }

    @Override
    public void onNext(DONETLbsList list) {
        if (list.Data == null || list.Data.isEmpty()) {
            return;
        }
        ArrayList<O2OLBSGeoModel> models = new ArrayList<>();
        GeofencingRequest.Builder request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        for (DONETLbsList.Lbs lbs : list.Data) {
            // A campaign that never notified counts from 0.
            models.add(new O2OLBSGeoModel(null, lbs.LbsId, lbs.LbsName, lbs.LocationId, lbs.LocationName, lbs.GeoName,
                    lbs.Type, lbs.CouponId, lbs.StartDate, lbs.EndDate, lbs.ActiveStartTime, lbs.ActiveEndTime,
                    lbs.NotifyInterval, 0L));
            // GeofenceIntentService finds the campaign by the store's id.
            request.addGeofence(new Geofence.Builder().setRequestId(String.valueOf(lbs.LocationId))
                    .setCircularRegion(lbs.Latitude, lbs.Longitude, lbs.Radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
        }
        O2OLBSGeoModelStore store = new O2OLBSGeoModelStore(this.context);
        store.replaceTriggerTimes(models);
        store.database.close();
        // Play services fills in the transition, so this PendingIntent is mutable.
        PendingIntent transitions = PendingIntent.getService(this.context, 0,
                new Intent(this.context, GeofenceIntentService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        LocationServices.getGeofencingClient(this.context).addGeofences(request.build(), transitions);
    }
}
