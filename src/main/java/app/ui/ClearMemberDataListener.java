package app.ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Clears the member data kept on this device (status, name, gender, barcode and the member zone
 * cache) and closes the member zone.
 */
final class ClearMemberDataListener implements DialogInterface.OnClickListener {
    private MemberZoneFragment fragment;

    ClearMemberDataListener(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getActivity();
        new SettingsHelper(context).preferences.edit()
                .remove("com.login.member.typedef")
                .remove("com.login.member.fullname")
                .remove("com.login.member.gender")
                .remove("com.login.member.barcode")
                .remove("com.login.member.barcodetype")
                .apply();
        context.getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE)
                .edit().clear().apply();
        fragment.getActivity().finish();
    }
}
