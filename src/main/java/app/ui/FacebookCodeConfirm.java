/*
 * Login step that confirms a Facebook member's verify code: login sends the token, the phone
 * number, the current account's token and fixed client values to the API client and returns the
 * API client's observable.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class FacebookCodeConfirm implements LoginApi {
    private static int count = 0;
    private static final byte[] decodeTable = {84, 118, 96, 29, 3, -4, -5, 6, -3};

    @Override
    public final Observable<LoginReturnCode> login(String sToken, String countryCode, String phoneNumber) {
        LoginSession session;
        return TorlaNixApiClient.confirmFacebookMemberVerifyCode(sToken, 854, phoneNumber,
                (session = LoginSession.getInstance()).account != null ? session.account.getToken() : null,
                "AndroidApp", "Mobile", decode((byte) 0, (short) 0, 0).intern());
    }

    // Rebuilds an encoded string from decodeTable.
    private static String decode(byte mode, short flags, int offset) {
        byte[] table;
        int value;
        int tableIndex;
        int index;
        byte[] decoded;
        try {
            table = decodeTable;
            value = 0 + 50;
            tableIndex = 3;
            index = 0;
            decoded = new byte[6];
        } catch (Exception e) {
            throw e;
        }
        // Writes six bytes: 50 first, then each next byte is the previous one minus the next table
        // entry minus one, reading entries 4 through 8; new String(bytes, 0) turns each byte into
        // a char from 0 to 255.
        while (true) {
            decoded[index] = (byte) value;
            if (index++ == 5) {
                return new String(decoded, 0);
            }
            tableIndex++;
            value = value - table[tableIndex] - 1;
        }
    }
}
