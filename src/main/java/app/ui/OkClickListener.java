/*
 * Forwards the dialog's positive button tap to the search listener's onOk.
 */
package app.ui;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {

    private SearchDialog.SearchListener host;

    OkClickListener(SearchDialog.SearchListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.host.onOk();
    }
}
