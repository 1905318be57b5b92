package app.ui;

import android.widget.RadioGroup;

/**
 * Tells the banner's listener the position of the button that became checked.
 */
final class BannerCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    private BannerRadioGroup group;

    BannerCheckedChangeListener(BannerRadioGroup group) {
        this.group = group;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int index = this.group.indexOfChild(this.group.findViewById(checkedId));
        if (this.group.listener != null && index >= 0) {
            this.group.listener.onSelected(index);
        }
    }
}
