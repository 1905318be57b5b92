package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check box on a sale page row; remembers the sale page it stands for.
 */
public class SalePageCheckBox extends CheckBox {
    int mode;
    int salePageId;

    public SalePageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCheckedWithId(int salePageId, boolean checked) {
        this.salePageId = salePageId;
        setChecked(checked);
    }
}
