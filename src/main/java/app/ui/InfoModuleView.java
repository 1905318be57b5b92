package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

/**
 * A sale page linked from an info module detail (picture, title, price); a tap goes to listener.
 */
public class InfoModuleView extends FrameLayout {
    /** Hears taps on a detail item. */
    public interface OnItemClickListener {
        void onItemClick(InfoModuleCommonDetailDataItemList item);
    }

    OnItemClickListener listener;
    private final InfoModuleAdapter.RowHolder row;

    public InfoModuleView(Context context) {
        super(context);
        this.row = new InfoModuleAdapter.RowHolder(LayoutInflater.from(context).inflate(R.layout.info_module_row, this, false));
        addView(this.row.itemView);
    }

    public void setItem(InfoModuleCommonDetailDataItemList item) {
        this.row.bind(item.getPicUrl(), item.getTitle(), "$" + PriceFormatter.format(item.getPrice()));
        this.row.itemView.setOnClickListener(new InfoModuleItemClickListener(this, item));
    }
}
