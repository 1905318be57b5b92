/*
 * Fills the coupon use-status area from a PhpCouponUseStatus, with one subclass per layout.
 * FamiPortHolder writes a title, an optional pin label and the first serial number into text
 * views. SerialNumberHolder picks a title from the origin type and, for each serial slot up to the
 * coupon's limit, starts a background barcode task whose result comes back through a
 * BarcodeLoadedCallback that holds the holder. Both subclasses look up their views once in the
 * constructor and change them only in bind.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.torlanix.data.model.php.PhpCouponUseStatus;

public abstract class CouponUseStatusHolder {

    public abstract void bind(PhpCouponUseStatus phpCoupon, CouponUtil couponUtil);

    public static final class FamiPortHolder extends CouponUseStatusHolder {
        private TextView serialText;
        private TextView titleText;
        private TextView pinText;

        public FamiPortHolder(View couponUseStatusView) {
            this.titleText = (TextView) couponUseStatusView.findViewById(R.id.coupon_famiport_title);
            this.pinText = (TextView) couponUseStatusView.findViewById(R.id.coupon_famiport_pin);
            this.serialText = (TextView) couponUseStatusView.findViewById(R.id.coupon_famiport_serial);
        }

        @Override
        public final void bind(PhpCouponUseStatus phpCoupon, CouponUtil couponUtil) {
            TextView textView = this.titleText;
            // serial_number_origin_type must be non-null; lower-casing makes the match
            // case-insensitive, so "Torlanix" and "TORLANIX" both pick the first title.
            String originType = phpCoupon.coupon.serial_number_origin_type.toLowerCase();
            String textString;
            if (originType.equals("torlanix")) {
                textString = "兌換序號";
            } else {
                textString = "全家FamiPort";
            }

            textView.setText(textString);
            // This check overrides the title set above. Only this origin type shows the pin label
            // and makes it visible.
            if (phpCoupon.coupon.serial_number_origin_type.toLowerCase().equals("familyfamiport")) {
                this.titleText.setText("全家FamiPort");
                this.pinText.setText("紅利Pin碼");
                this.pinText.setVisibility(View.VISIBLE);
            } else {
                this.titleText.setText("兌換序號");
            }
            // Only serial_number1 is shown here, whatever the coupon's serial limit.
            this.serialText.setText(phpCoupon.coupon.serial_number1);
        }
    }

    public static final class SerialNumberHolder extends CouponUseStatusHolder {

        /**
         * Slots 1 to 3 of barcode images and serial texts, matching serial_number1 to
         * serial_number3; each BarcodeLoadedCallback receives this holder and so can reach them.
         */
        ImageView barcode1;
        ImageView barcode2;
        ImageView barcode3;
        TextView serialText1;
        TextView serialText2;
        TextView serialText3;
        private TextView titleText;
        /**
         * Set from the coupon on each bind.
         */
        int serialLimit;
        int count = 0;

        View view;

        public SerialNumberHolder(View couponUseStatusView) {
            view = couponUseStatusView;
            // Starts hidden; bind does not change its visibility.
            this.view.setVisibility(View.GONE);
            this.titleText = (TextView) couponUseStatusView.findViewById(R.id.coupon_serial_title);
            this.barcode1 = (ImageView) couponUseStatusView.findViewById(R.id.coupon_serial_barcode1);
            this.barcode2 = (ImageView) couponUseStatusView.findViewById(R.id.coupon_serial_barcode2);
            this.barcode3 = (ImageView) couponUseStatusView.findViewById(R.id.coupon_serial_barcode3);
            this.serialText1 = (TextView) couponUseStatusView.findViewById(R.id.coupon_serial_text1);
            this.serialText2 = (TextView) couponUseStatusView.findViewById(R.id.coupon_serial_text2);
            this.serialText3 = (TextView) couponUseStatusView.findViewById(R.id.coupon_serial_text3);
        }

        @Override
        public final void bind(PhpCouponUseStatus phpCoupon, CouponUtil couponUtil) {
            this.serialLimit = phpCoupon.coupon.serial_number_limit;
            TextView textView = this.titleText;
            // Any origin type other than "shop", compared case-insensitively, gets the second
            // title.
            String originType = phpCoupon.coupon.serial_number_origin_type.toLowerCase();
            String textString;
            if (originType.equals("shop")) {
                textString = "\u514c\u63db\u689d\u78bc";
            } else {
                textString = "\u5168\u5bb6\u512a\u60e0\u689d\u78bc";
            }
            textView.setText(textString);
            // Runs from 1 to serial_number_limit: a limit of 0 or less requests no barcode, and
            // positions above 3 match no case, so at most three are requested. With a limit of 2,
            // serial_number1 and serial_number2 go to slots 1 and 2.
            for (int i = 1; i <= phpCoupon.coupon.serial_number_limit; i++) {
                switch (i) {
                    case 1:
                        showBarcode(phpCoupon.coupon.serial_number1, phpCoupon.coupon.serial_number_barcode_type, i);
                        break;
                    case 2:
                        showBarcode(phpCoupon.coupon.serial_number2, phpCoupon.coupon.serial_number_barcode_type, i);
                        break;
                    case 3:
                        showBarcode(phpCoupon.coupon.serial_number3, phpCoupon.coupon.serial_number_barcode_type, i);
                        break;
                }
            }
        }

        /**
         * The count parameter is the slot number, 1 to 3, and hides the field of the same name.
         */
        private void showBarcode(String serialNumber, String barcode, int count) {
            // The type string is upper-cased and looked up as a ZXing BarcodeFormat constant, so
            // "qr_code" gives QR_CODE; a name with no matching constant makes Enum.valueOf throw
            // IllegalArgumentException.
            BarcodeFormat barcodeFormat = BarcodeFormat.valueOf(barcode.toUpperCase());
            // Barcodes are sized at 150 dp converted to pixels for the screen and rounded; at a
            // density of 2.0 that is 300 px.
            int pixelSize = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    150.0f,
                    TorlaNixApplication.getAppResources().getDisplayMetrics())
            );
            BarcodeAsyncTask barCodeAsyncTask = new BarcodeAsyncTask(
                    DialogUtils.getAppContext(),
                    pixelSize,
                    barcodeFormat,
                    count);

            // Each slot gets its own task and its own callback bound to this holder; execute hands
            // the serial number to the task as its only parameter.
            barCodeAsyncTask.callback = new BarcodeLoadedCallback(this);

            barCodeAsyncTask.execute(serialNumber);
        }

    }


}
