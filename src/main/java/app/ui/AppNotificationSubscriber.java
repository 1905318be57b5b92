package app.ui;

import com.torlanix.data.model.openapp.AppNotificationData;

final class AppNotificationSubscriber extends BaseSubscriber
{
    private NotifyTokenService owner;

    AppNotificationSubscriber(NotifyTokenService service)
    {
        owner = service;
    }

    @Override
    public final void onNext(Object item) {
        AppNotificationData data = (AppNotificationData) item;
        // Only an exact, case-sensitive "online" starts a new thread running the service's
        // registerRunnable; no status asks for nothing.
        if ((data != null) && ("online".equals(data.Status)))
        {
            new Thread(owner.registerRunnable).start();
        }
    }
}
