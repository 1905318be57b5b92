/*
 * Login step that confirms a Facebook member's phone-dial verification: unlike the code confirm
 * step, the request carries no phone number, only the token, the session account's token or null,
 * and fixed client values.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class FacebookPhoneDialConfirm implements LoginApi {
    private static int count = 0;
    private static final byte[] decodeTable = {10, -83, 92, 66, 3, -4, -5, 6, -3};

    @Override
    public final Observable<LoginReturnCode> login(String sToken, String countryCode, String phoneNumber) {
        LoginSession session;
        return TorlaNixApiClient.confirmFacebookMemberPhoneDialVerify(sToken, 854,
                (session = LoginSession.getInstance()).account != null ? session.account.getToken() : null,
                "AndroidApp", "Mobile", decode((byte) 0, (byte) 0, (short) 0).intern());
    }

    // Rebuilds an encoded string from decodeTable.
    private static String decode(byte mode, byte flags, short offset) {
        int value = 50;
        int tableIndex = 4;
        byte[] table = decodeTable;
        int index = 0;
        byte[] decoded = new byte[6];
        // The table index is incremented after use here: bytes start at 50, each next one is the
        // previous minus the table entry minus one for entries 4 to 8, and the loop returns once
        // six bytes are stored.
        while (true) {
            decoded[index] = (byte) value;
            if (index++ == 5) {
                try {
                    return new String(decoded, 0);
                } catch (Exception e) {
                    throw e;
                }
            }
            value = value - table[tableIndex] - 1;
            tableIndex++;
        }
    }
}
