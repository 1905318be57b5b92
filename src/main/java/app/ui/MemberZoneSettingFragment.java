/*
 * A screen for a member's VIP profile settings in shop 854. When the activity is created, it loads
 * the shop's VIP configuration and the member's VIP data together and fills the form with both.
 * The submit button validates the form, then posts it with the detail view's data and shows a
 * progress overlay while VipMemberRegisterSubscriber handles the reply. Date-picker and key-in
 * dialog requests arrive as EventBus events only while the fragment is started. A location picked
 * in the key-in dialog goes back into the form through VipMemberItemListener.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.AbstractMap;
import java.util.Map;

import rx.Observable;

public class MemberZoneSettingFragment extends RxBaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {

    public static String memberIdKey = "com.memberzonesetting.memberid";
    private SettingsHelper prefs;
    Button submitButton;
    MemberZoneFormView formView;
    FrameLayout progressContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs is created here, before onCreateView, and isMember reads the login member type
        // from it.
        this.prefs = new SettingsHelper(this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.memberzone_setting_layout, container, false);

        this.submitButton = (Button) view.findViewById(R.id.setting_submit_btn);
        this.submitButton.setBackgroundColor(Color.BLACK);
        this.submitButton.setText(this.getString(R.string.memberzone_btn_setting_submit));
        this.submitButton.setOnClickListener(this);
        // setOnClickListener itself makes the view clickable, so this call has to come after it to
        // leave the button unclickable. onClick cannot fire until the button is made clickable
        // again.
        this.submitButton.setClickable(false);

        this.formView = (MemberZoneFormView) view.findViewById(R.id.setting_form);
        this.progressContainer = (FrameLayout) view.findViewById(R.id.memberzone_progress_container);
        this.formView.setAdapter(new MemberZoneForm.FormAdapter(this.getActivity()), MemberZoneFormView.DEFAULT_TYPE);
        this.formView.setListener(new MemberZoneFormListener(this));

        return view;
    }


    /**
     * True only when the stored login member type matches the Normal or Vip value, ignoring case.
     * A missing type is read as the empty string.
     */
    final boolean isMember() {
        return prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Normal.value) ||
                prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Vip.value);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuHelper.configure(false, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title message is shown only while the fragment is attached, because it needs the
        // context's strings.
        if(isAdded())
            MessageHelper.showMessage(this.context.getString(R.string.memberzone_title_setting), this.context);
        // The shop's VIP settings give the form its columns, the member's VIP data their values.
        addSubscription(Observable.zip(TorlaNixApiClient.fetchVipShopInfo(854), TorlaNixApiClient.fetchVipInfo(854, true),
                AbstractMap.SimpleEntry::new).subscribe(new BaseSubscriber<Map.Entry<VipShopInfo, VipMemberDataRoot>>() {
            @Override
            public void onNext(Map.Entry<VipShopInfo, VipMemberDataRoot> loaded) {
                // Runs only once both requests have emitted: zip pairs the shop info as the key
                // with the member data as the value. If either request fails, onNext is never
                // called and the form stays empty. formView.form must exist by this point.
                formView.form.fill(loaded.getKey().Data, loaded.getValue().getDatum());
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the event handlers below to the
        // started period.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MemberzoneSettingDatePickerEvent event) {
        // The picker opens at the event's date and is given the event's edit text as its field.
        DatePickerFragment dialog = DatePickerFragment.newInstance(event.getYear(), event.getMonth(), event.getDay());
        dialog.editText = event.getEditText();
        dialog.show(this.getFragmentManager(), "datePicker");
    }

    public void onEventMainThread(MemberzoneSettingShowDialogEvent event) {
        // The tapped view is made unfocusable, so it cannot take keyboard focus while the key-in
        // dialog is open. This fragment also serves as the dialog's button listener.
        event.getView().setFocusable(false);
        (new VipKeyInDialog()).show(
            getActivity(),
            event,
            new VipMemberItemListener(this),
            this);
    }

    @Override
    public void onClick(View view) {
        // Members must pass validation and also tick the agree box, while others only need
        // validation. An invalid form shows the location warning. A valid member form with the box
        // unticked shows the agree message instead. A null form or agree box counts as invalid or
        // unticked.
        if(this.isMember()) {
            if((this.formView.form != null) ? this.formView.form.isValid() : false) {
                if((this.formView.form != null)
                        ? (this.formView.form.agreeCheckBox != null ? this.formView.form.agreeCheckBox.isChecked() : false)
                        : false)
                    this.submit();
                else {
                    ErrorDialogFragment.ErrorDialogBuilder builder = new ErrorDialogFragment.ErrorDialogBuilder(this.getActivity());
                    builder.title = "";
                    builder.message = this.getActivity().getString(R.string.memberzone_member_agree_send_email);
                    builder.show();
                }
            } else 
                this.showAlert();
        } else {
            if((this.formView.form != null) ? this.formView.form.isValid() : false)
                this.submit();
            else 
                this.showAlert();
        }
    }

    private void showAlert() {
        ErrorDialogFragment.ErrorDialogBuilder builder = new ErrorDialogFragment.ErrorDialogBuilder(this.getActivity());
        builder.title = "";
        // Fills the warning with the form's location text, or with an empty string when there is
        // no form yet.
        builder.message = String.format(this.getString(R.string.memberzone_vip_custom_profile_location_info_warning),
        												 (this.formView.form!=null ? this.formView.form.locationInfo.text.toString() : ""));
        builder.show();
    }

    private void submit() {
        AnalyticsHelper.trackEvent(this.getString(R.string.shoppingflow_3dot0_6_update2_large_zoom_title), this.getString(R.string.memberzone_processing_message), this.getString(R.string.interaction_to_set_slave_data_success));
        // onClick reaches this point only after validation, so the form is non-null. The post
        // combines the form values, shop 854 and the detail view's data. The overlay is shown
        // after the request is subscribed.
        this.addSubscription(TorlaNixApiClient.bindingShopLocationVIPMember(new VipMemberPostData(this.formView.form.getFormValue(), 854, this.formView.detail.getDetail()))
				                        .subscribe(new VipMemberRegisterSubscriber(this)));
        this.progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
