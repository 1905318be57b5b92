package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberInfo;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The VIP profile form: name and birthday of the member's profile, one field for each profile
 * column of the shop (a choice column picks from its choices), and the agreement box.
 */
public final class MemberZoneForm implements AfterTextWatcher, View.OnClickListener {

    /** What the shop's columns hold, joined, as the warning shows it (e.g. the location). */
    public static final class LocationInfo {
        public String text = "";
    }

    /** The shop's profile columns, each with the value its field holds. */
    public static final class Detail {
        private MemberZoneForm form;

        Detail(MemberZoneForm form) {
            this.form = form;
        }

        public ArrayList<VipMemberItemCommon> getDetail() {
            ArrayList<VipMemberItemCommon> items = new ArrayList<>();
            for (int i = 0; i < form.columns.size(); i++) {
                items.add(new VipMemberItemCommon(form.columns.get(i).getColumnName(),
                        form.columnFields.get(i).getText().toString()));
            }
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
            form.view = view;
            form.nameText = form.field(context.getString(R.string.g1_form_name));
            form.birthdayText = form.field(context.getString(R.string.g1_form_birthday));
            form.birthdayText.setFocusable(false);
            form.birthdayText.setOnClickListener(form);
            form.agreeCheckBox = new CheckBox(context);
            form.agreeCheckBox.setText(R.string.g1_form_agree);
            view.addView(form.agreeCheckBox);
            return form;
        }
    }

    private MemberZoneFormView view;
    private VipMemberInfo info = new VipMemberInfo();
    EditText nameText;
    EditText birthdayText;
    final ArrayList<VipMemberItemCommon> columns = new ArrayList<>();
    final ArrayList<EditText> columnFields = new ArrayList<>();
    public CheckBox agreeCheckBox;
    public LocationInfo locationInfo = new LocationInfo();
    MemberZoneFormListener listener;

    /** A field above the agreement box, named by its hint. */
    private EditText field(String hint) {
        EditText editText = new EditText(view.getContext());
        editText.setHint(hint);
        editText.addTextChangedListener(this);
        view.addView(editText, agreeCheckBox == null ? view.getChildCount() : view.getChildCount() - 1);
        return editText;
    }

    /**
     * Adds the shop's columns and prefills the member's profile and column values. A choice
     * column's field asks for VipKeyInDialog, which VipMemberItemListener answers.
     */
    void fill(ArrayList<VipMemberItemCommon> shopColumns, VipMemberData member) {
        info = member.getVipMemberInfo();
        nameText.setText(info.getFullName());
        birthdayText.setText(info.getBirthday());
        for (final VipMemberItemCommon column : shopColumns) {
            EditText field = field(column.getCustomName());
            columns.add(column);
            columnFields.add(field);
            if (member.getVipMemberItemList() != null) {
                for (VipMemberItemCommon own : member.getVipMemberItemList()) {
                    if (own.getColumnName().equals(column.getColumnName())) {
                        field.setText(own.getValue());
                    }
                }
            }
            if (column.getDisplay() != null) {
                field.setFocusable(false);
                field.setOnClickListener(v -> EventBus.getDefault().post(new MemberzoneSettingShowDialogEvent(v, column)));
            }
        }
    }

    private EditText columnField(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getColumnName().equals(columnName)) {
                return columnFields.get(i);
            }
        }
        return null;
    }

    public void setLocationState(String value) {
        columnField("LocationState").setText(value);
    }

    public void setLocationDistrict(String value) {
        columnField("LocationDistrict").setText(value);
    }

    /** The name and each of the shop's columns must be filled in. */
    public boolean isValid() {
        boolean valid = nameText.length() > 0;
        for (EditText field : columnFields) {
            valid &= field.length() > 0;
        }
        return valid;
    }

    /** The member's whole profile, with the name and birthday the form holds. */
    public VipMemberInfo getFormValue() {
        info.setFullName(nameText.getText().toString());
        info.setBirthday(birthdayText.getText().toString());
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
        StringBuilder text = new StringBuilder();
        for (EditText field : columnFields) {
            text.append(field.getText());
        }
        locationInfo.text = text.toString();
        if (listener != null) {
            listener.onFormChanged(isValid());
        }
    }
}
