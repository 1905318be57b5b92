/*
 * Handles taps on the share dialog's list, mapping each row position to one share action. Each
 * action asks the dialog's current factory for a fresh payload, so the content chosen in
 * ShareDialog.show decides what gets shared. The QR row switches the dialog from the list to its
 * progress layout and draws the code into the dialog's image view. It reads views that
 * ShareDialog.show assigns, so it must only fire after show has run.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    private ShareDialog dialog;

    ShareItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions 0 to 5 match the six rows the adapter reports; any other position is ignored.
        switch (position) {
            case 0:
                ShareText textContent = this.dialog.factory.createTextContent();
                ShareIntents.shareText(this.dialog.activity, textContent.getText());
                break;
            case 1:

                final ShareContent shareContent = this.dialog.factory.createLinkContent();
                ShareLinkBuilder shareLinkDialog = new ShareLinkBuilder(this.dialog.activity);
                shareLinkDialog.contentBuilder.setContentTitle(shareContent.getMessage());
                shareLinkDialog.contentBuilder.setContentUrl(Uri.parse(shareContent.getLink()));
                shareLinkDialog.contentBuilder.setContentDescription(shareContent.getTitle());

                // The image is set only when the link payload has a non-blank second image URL.
                if(!PriceFormatter.isBlank(shareContent.getImageUrl2())) {
                    shareLinkDialog.contentBuilder.setImageUrl(Uri.parse(shareContent.getImageUrl2()));
                }

                shareLinkDialog.share();
                break;
            case 2:
                AnalyticsHelper.trackScreen(this.dialog.activity.getString(R.string.qrcode_message));
                ((TextView) this.dialog.window.findViewById(R.id.fullscreen_content)).setText(
                        this.dialog.activity.getString(R.string.msg_progress_text));
                // Hides the list and shows the QR layout; the dialog's back button reverses this.
                this.dialog.appList.setVisibility(View.GONE);
                this.dialog.progressLayout.setVisibility(View.VISIBLE);
                TorlaNixApplication.getInstance();
                this.dialog.titleView.setText("DemoShop");

                // The QR code encodes the link payload's URL.
                String shareUrl = this.dialog.factory.createLinkContent().getLink();
                int width = 0;
                Bitmap bitmap;
                Point point = new Point();
                Display display = dialog.windowManager.getDefaultDisplay();
                display.getSize(point);
                // QR code side is three quarters of the shorter screen edge
                width = point.x < point.y ? point.x : point.y;
                // For example, a 1080 by 1920 screen gives 1080 * 3 / 4 = 810 pixels; multiplying
                // before dividing loses less to integer truncation.
                width = width * 3 / 4;

                QrCodeGenerator qrCodeGenerator =
                        new QrCodeGenerator(shareUrl, null, "TEXT_TYPE",
                                BarcodeFormat.QR_CODE.toString(), width);
                try {
                    bitmap = qrCodeGenerator.generate();
                    this.dialog.qrImageView.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    // On failure the stack trace is printed and the image view keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
                break;
            case 3:
                ShareText shareText = this.dialog.factory.createImageContent();
                // The text comes from the image payload, but the image URL comes from the link
                // payload.
                ShareIntents.shareImage(this.dialog.activity, shareText.getText(),
                        this.dialog.factory.createLinkContent().getImageUrl2());

                break;
            case 4:
                EmailShareContent emailContent = this.dialog.factory.createEmailContent();
                // Passes the subject, body and chooser title in that order.
                ShareIntents.shareEmail(this.dialog.activity, emailContent.getSubject(),
                        emailContent.getShareText(), emailContent.getChooserTitle());
                break;
            case 5:
                ClipboardManager clipboard =
                        (ClipboardManager) this.dialog.activity.getApplicationContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("text label", this.dialog.factory.createLinkContent().getLink());
                clipboard.setPrimaryClip(clip);

                // Notify that the copy succeeded
                final int duration = Toast.LENGTH_LONG;
                final Toast toast = Toast.makeText(view.getContext(), "\u8907\u88fd\u6210\u529f", duration);
                toast.show();
                break;
            default:
                break;
        }
    }

}
