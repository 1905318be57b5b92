package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.NotifyMessage;

/**
 * Resolves notify messages by TargetType: a coupon (CustomField1 is its id) opens its coupon
 * page; ShopHome is the home screen the handler already runs in, so it opens nothing.
 */
final class NotifyResolverFactory {
    private NotifyResolverFactory() {
    }

    static NotifyTargetResolver create(FragmentActivity activity) {
        return new NotifyTargetResolver() {
            @Override
            public NotifyTarget resolve(NotifyMessage message) {
                if (message == null || !TargetType.Coupon.name().equals(message.TargetType)
                        || message.CustomField1 == null || !message.CustomField1.matches("\\d+")) {
                    return null;
                }
                final int couponId = Integer.parseInt(message.CustomField1);
                return new NotifyTarget() {
                    @Override
                    public boolean needsWindowFocus() {
                        return false;
                    }

                    @Override
                    public void open(FragmentActivity activity) {
                        ActivityNavigator.buildCouponPage(couponId, false, false).start(activity);
                    }
                };
            }
        };
    }
}
