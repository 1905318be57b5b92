/*
 * Pairs a shop introduction with a message list in one NotifyWrapper; the first argument must be a
 * ShopIntroduction and the second an ArrayList.
 */
package app.ui;

import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.notify.NotifyWrapper;

import java.util.ArrayList;

import rx.functions.Func2;

final class ShopNotifyCombiner implements Func2 {
    private NotifyTabFragment fragment;

    ShopNotifyCombiner(NotifyTabFragment notifyTabFragment) {
        fragment = notifyTabFragment;
    }

    public final Object call(Object t1, Object t2) {
        ShopIntroduction introduction = (ShopIntroduction)t1;
        ArrayList messages = (ArrayList)t2;
        return new NotifyWrapper(introduction, messages);
    }
}
