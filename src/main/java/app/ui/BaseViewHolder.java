package app.ui;

import android.view.View;

public abstract class BaseViewHolder<T> extends BaseViewHolder2<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
