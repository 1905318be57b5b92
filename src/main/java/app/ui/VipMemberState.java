/*
 * Plain holder pairing a member's VIP data with their trades info.
 */
package app.ui;

import com.torlanix.data.model.memberzone.TradesInfo;
import com.torlanix.data.model.memberzone.VipMemberData;

public class VipMemberState {
    public VipMemberData vipMemberData;
    public TradesInfo tradesInfo;
}
