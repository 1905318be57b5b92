package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torlanix.data.model.memberzone.VipMemberInfo;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The VIP profile form: name, birthday, location (state and district) and the agreement box.
 */
public final class MemberZoneForm implements AfterTextWatcher, View.OnClickListener {

    /** The location as shown in the warning, state and district joined. */
    public static final class LocationInfo {
        public String text = "";
    }

    /** The profile columns sent besides the member info. */
    public static final class Detail {
        private MemberZoneForm form;

        Detail(MemberZoneForm form) {
            this.form = form;
        }

        public ArrayList<VipMemberItemCommon> getDetail() {
            ArrayList<VipMemberItemCommon> items = new ArrayList<>();
            items.add(new VipMemberItemCommon("Birthday", form.birthdayText.getText().toString()));
            items.add(new VipMemberItemCommon("LocationState", form.locationState.getText().toString()));
            items.add(new VipMemberItemCommon("LocationDistrict", form.locationDistrict.getText().toString()));
            return items;
        }
    }

    /** Puts the form's fields into a MemberZoneFormView. */
    public static final class FormAdapter {
        private Context context;

        public FormAdapter(Context context) {
            this.context = context;
        }

        MemberZoneForm createForm(MemberZoneFormView view) {
            MemberZoneForm form = new MemberZoneForm();
            form.nameText = field(view, R.string.g1_form_name, form);
            form.birthdayText = field(view, R.string.g1_form_birthday, form);
            form.birthdayText.setFocusable(false);
            form.birthdayText.setOnClickListener(form);
            form.locationState = field(view, R.string.g1_form_location_state, form);
            form.locationDistrict = field(view, R.string.g1_form_location_district, form);
            form.agreeCheckBox = new CheckBox(context);
            form.agreeCheckBox.setText(R.string.g1_form_agree);
            view.addView(form.agreeCheckBox);
            return form;
        }

        private EditText field(MemberZoneFormView view, int hint, MemberZoneForm form) {
            EditText editText = new EditText(context);
            editText.setHint(hint);
            editText.addTextChangedListener(form);
            view.addView(editText);
            return editText;
        }
    }

    EditText nameText;
    EditText birthdayText;
    EditText locationState;
    EditText locationDistrict;
    public CheckBox agreeCheckBox;
    public LocationInfo locationInfo = new LocationInfo();
    MemberZoneFormListener listener;

    public void setLocationState(String value) {
        locationState.setText(value);
    }

    public void setLocationDistrict(String value) {
        locationDistrict.setText(value);
    }

    /** Name and location must be filled in. */
    public boolean isValid() {
        return nameText.length() > 0 && locationState.length() > 0 && locationDistrict.length() > 0;
    }

    public VipMemberInfo getFormValue() {
        VipMemberInfo info = new VipMemberInfo();
        info.setFullName(nameText.getText().toString());
        return info;
    }

    /** The birthday field asks for a date picker, starting at today. */
    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        EventBus.getDefault().post(new MemberzoneSettingDatePickerEvent(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), birthdayText));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (locationState == null || locationDistrict == null) {
            return;
        }
        locationInfo.text = locationState.getText().toString() + locationDistrict.getText().toString();
        if (listener != null) {
            listener.onFormChanged(isValid());
        }
    }
}
