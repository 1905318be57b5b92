package app.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * The order cancel screen: a loading view while the request runs and the listener of the
 * success dialog's button.
 */
public class OrderCancelFragment extends BaseFragment {
    View loadingView;
    DialogInterface.OnClickListener confirmListener;
}
