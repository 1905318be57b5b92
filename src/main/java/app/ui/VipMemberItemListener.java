/*
 * Writes the item picked in the VIP key-in dialog back into the setting fragment's form.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

final class VipMemberItemListener implements VipKeyInDialog.ItemSelectedListener {

    VipMemberItemListener(MemberZoneSettingFragment memberZoneSettingFragment)
    {
        fragment = memberZoneSettingFragment;
    }

    @Override
    public final void onItemSelected (VipMemberItemCommon data) {
        // Only the LocationState and LocationDistrict columns are handled, and other column names
        // are ignored. The fragment's form must exist here.
        String id = data.getColumnName();
        if ("LocationState".equals(id)) {
            fragment.formView.form.setLocationState(data.getValue());
        } else {
            if ("LocationDistrict".equals(id)) {
                fragment.formView.form.setLocationDistrict(data.getValue());
            }
        }
    }

    private MemberZoneSettingFragment fragment;
}
