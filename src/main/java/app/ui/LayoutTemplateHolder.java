/*
 * Holds a base ViewHolder that keeps the last bound item and forwards clicks to the listener it
 * was built with; subclasses decide when performItemClick runs.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class LayoutTemplateHolder {
    private LayoutTemplateHolder() {
    }

    /**
     * Holder of one RecyclerItem; performItemClick passes the row to the listener given.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        protected RecyclerItem boundItem;
        private final View.OnClickListener listener;

        public ViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public void bind(RecyclerItem item) {
            this.boundItem = item;
        }

        protected final void performItemClick() {
            // With no listener a click does nothing; otherwise the listener receives the whole row
            // view.
            if (this.listener != null) {
                this.listener.onClick(this.itemView);
            }
        }
    }
}
