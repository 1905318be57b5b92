package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

/**
 * A view of an info module detail's items; taps on an item go to listener.
 */
public class InfoModuleView extends FrameLayout {

    /** Hears taps on a detail item. */
    public interface OnItemClickListener {
        void onItemClick(InfoModuleCommonDetailDataItemList item);
    }

    OnItemClickListener listener;

    public InfoModuleView(Context context) {
        super(context);
    }
}
