/*
 * Sends an e-coupon code for the signed-in member. setup inflates the code field and send button
 * into this layout and wires the button to takeCode with the trimmed text. takeCode shows a
 * progress, sends the code with the session token, and on return code API0001 posts
 * PickECouponSuccessEvent with the code; any other answer dismisses the progress and shows the
 * server's message as a toast. setup must be called before use, since it creates the children.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.event.PickECouponSuccessEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The code field of the cart's e-coupon page: a code typed in is taken as the member's e-coupon,
 * and a success is posted as PickECouponSuccessEvent.
 */
public class CouponHeaderView extends LinearLayout {
    EditText codeEditText;
    private FragmentActivity activity;

    public CouponHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentActivity activity) {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.g4_coupon_code_header, this, true);
        codeEditText = (EditText) findViewById(R.id.g4_coupon_code);
        findViewById(R.id.g4_coupon_code_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takeCode(codeEditText.getText().toString().trim());
            }
        });
    }

    private void takeCode(final String code) {
        // An empty or all-space entry sends nothing and shows no progress.
        if (code.length() == 0) {
            return;
        }
        DialogUtils.showProgress();
        String token = SessionManager.getInstance(activity).getToken();
        TorlaNixApiClient.setMemberECouponByCode(854, code, token).subscribe(new NetworkErrorSubscriber<ReturnCode>() {
            @Override
            public void onNext(ReturnCode returnCode) {
                // A null answer is treated as refused.
                if (returnCode != null && ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                    EventBus.getDefault().post(new PickECouponSuccessEvent(code));
                } else {
                    DialogUtils.dismissProgress();
                    Toast.makeText(activity, returnCode != null ? returnCode.Message : null, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
