/*
 * Stores location-based geo models in the "dao-db" SQLite database through a DAO opened at
 * construction. markTriggered stamps the current time on stored rows matching the given ids, while
 * replaceTriggerTimes swaps the whole table for the given list but keeps each id's stored trigger
 * time. Both first reduce the input to unique LbsIds.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torlanix.data.model.o2o.DaoMaster;
import com.torlanix.data.model.o2o.DaoSession;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;
import com.torlanix.data.model.o2o.O2OLBSGeoModelDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class O2OLBSGeoModelStore {
    public SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public O2OLBSGeoModelDao geoModelDao;

    public O2OLBSGeoModelStore(Context context) {
        // Uses the application context and opens the database writable right away, on the calling
        // thread.
        this.database = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "dao-db", null).getWritableDatabase();
        this.daoMaster = new DaoMaster(this.database);
        this.daoSession = this.daoMaster.newSession();
        this.geoModelDao = this.daoSession.getO2OLBSGeoModelDao();
    }

    public final void markTriggered(ArrayList arrayList) {
        DialogUtils.logTrace();
        // One timestamp serves the whole call, so every row updated here gets the same trigger
        // time.
        long time = new Date().getTime();
        if (arrayList.size() > 0) {
            Iterator it = collectUniqueLbsIds(arrayList).iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                // All stored rows with each unique id are queried and updated; ids 5, 5, 7 give
                // two queries.
                List<O2OLBSGeoModel> list = this.geoModelDao.queryBuilder().where(O2OLBSGeoModelDao.Properties.LbsId.eq(num)).build().list();
                Iterator<O2OLBSGeoModel> it2 = list.iterator();
                while (it2.hasNext()) {
                    it2.next().setTriggerTime(Long.valueOf(time));
                }
                this.geoModelDao.updateInTx(list);
            }
        }
    }

    /**
     * Collects each LbsId of the models once, in input order.
     */
    private ArrayList collectUniqueLbsIds(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            O2OLBSGeoModel o2OLBSGeoModel = (O2OLBSGeoModel) it.next();
            // This branch matches lacksLbsId on an empty list, so either way the first id is
            // added.
            if (arrayList.size() == 0) {
                arrayList.add(o2OLBSGeoModel.getLbsId());
            } else if (lacksLbsId(arrayList, o2OLBSGeoModel.getLbsId())) {
                arrayList.add(o2OLBSGeoModel.getLbsId());
            }
        }
        return arrayList;
    }

    /**
     * Returns true if no id in the list equals num. An empty list gives true.
     */
    private static boolean lacksLbsId(ArrayList arrayList, Integer num) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // equals compares ids by value, not by Integer identity.
            if (num.equals(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final void replaceTriggerTimes(ArrayList arrayList) {
        DialogUtils.logTrace();
        // An empty list returns early, so the table is not cleared.
        if (arrayList.size() > 0) {
            Iterator it = collectUniqueLbsIds(arrayList).iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                List<O2OLBSGeoModel> list = this.geoModelDao.queryBuilder().where(O2OLBSGeoModelDao.Properties.LbsId.eq(num)).build().list();
                // Passed models whose id has no stored row keep their own trigger time.
                if (list.size() > 0) {
                    // The first stored row's time is copied to every passed model with this id,
                    // whose other fields are the fresh ones.
                    long triggerTime = list.get(0).getTriggerTime();
                    Iterator<O2OLBSGeoModel> it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        O2OLBSGeoModel model = it2.next();
                        if (num.equals(model.getLbsId())) {
                            model.setTriggerTime(triggerTime);
                        }
                    }
                }
            }
            // The table is cleared and refilled from the passed list only; with stored ids 5 and 9
            // and only 5 passed, the row for 9 is gone.
            this.geoModelDao.deleteAll();
            this.geoModelDao.insertOrReplaceInTx(arrayList);
        }
    }
}
