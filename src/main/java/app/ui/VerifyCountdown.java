package app.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The count-down of the verification page: after a code is sent, its resend text waits a minute,
 * showing the seconds left, before it can be tapped again.
 */
final class VerifyCountdown implements StateHolder.Countdown, DialogManager.Delegate {
    private final Activity activity;
    private final TextView resendView;
    private final CharSequence resendText;
    private long millisLeft;
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            millisLeft = millisUntilFinished;
            resendView.setText(activity.getString(R.string.login_verify_resend_wait,
                    (int) ((millisUntilFinished + 999) / 1000)));
        }

        @Override
        public void onFinish() {
            millisLeft = 0;
            resendView.setText(resendText);
            resendView.setEnabled(true);
        }
    };

    VerifyCountdown(Activity activity, TextView resendView) {
        this.activity = activity;
        this.resendView = resendView;
        this.resendText = resendView.getText();
    }

    @Override
    public void start() {
        resendView.setEnabled(false);
        timer.cancel();
        timer.start();
    }

    @Override
    public void stop() {
        timer.cancel();
    }

    @Override
    public void showProgress(String message) {
        resendView.setEnabled(false);
        resendView.setText(message);
    }

    @Override
    public long getTimeMillis() {
        return millisLeft;
    }

    /** Reminds a member who leaves while the code is still valid that the phone can be verified later. */
    @Override
    public void showCountdownDialog(String title, String message, String hint, long limitTime) {
        if (limitTime > 0 && !activity.isFinishing()) {
            DialogHelper.showDialog(activity, title, message + "\n" + hint, activity.getString(R.string.alert_ok_title),
                    null, null, null, null);
        }
    }
}
