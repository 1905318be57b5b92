package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.CrmMemberTierData;

/**
 * The member-zone cache: the JSON of each part the network stages stored, for offline use.
 */
final class DataSaver {
    private static final String FILE = "com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata";
    private final SharedPreferences preferences;

    DataSaver(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** True once the member data has been stored. */
    boolean hasData() {
        return this.preferences.contains("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot");
    }

    String getString(String key) {
        return this.preferences.getString(key, null);
    }

    CrmMemberTierData getCrmResult() {
        String json = getString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata");
        return json != null ? GsonProvider.gson.fromJson(json, CrmMemberTierData.class) : null;
    }
}
