/*
 * Handles the reply to an order cancellation. It hides the fragment's loading view first. When the
 * code equals API0001 it shows a success dialog wired to the fragment's confirm listener; any
 * other code gets a failure alert with the server message.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torlanix.data.model.apiresponse.ReturnCode;

//接收API是否有回傳資料，判斷要做的動作
final class OrderCancelSubscriber extends BaseSubscriber
{

    private OrderCancelFragment fragment;

    OrderCancelSubscriber(OrderCancelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode returnCode = ((ReturnCode) obj);
        fragment.loadingView.setVisibility(View.GONE);
        // A null reply only hides the loading view, and no dialog appears.
        if (returnCode != null)
        {
            if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode))
            {
                FeatureFlags.showDialog(fragment.getActivity(),
                        fragment.getString(R.string.order_cancel_success),
                        returnCode.Message, null, null, fragment.confirmListener, null);
            }
            else
            {
                new AlertDialog.Builder(fragment.getActivity()).setTitle(R.string.order_cancel_fail_title)
                        .setMessage(returnCode.Message)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
            }
        }
    }

}
