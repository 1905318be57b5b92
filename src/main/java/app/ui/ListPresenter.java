package app.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * A detail list screen that receives its rows through ForwardingListener; create gives the info
 * module detail screen.
 */
public abstract class ListPresenter extends RxBaseFragment {
    View loadingView;

    public static ListPresenter create(String infoModuleType, int infoModuleId, String title) {
        return new InfoModulePresenter();
    }

    abstract void showDetail(ArrayList<ListItem> items, ArrayList<ListItem> salePages, boolean isNotAlbum);

    abstract void showMessage(String message);
}
