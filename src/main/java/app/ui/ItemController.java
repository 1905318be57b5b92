package app.ui;

/**
 * Owner of a promotion row's buttons: passes their taps to its handler.
 */
class ItemController {
    Handler handler;

    /** Receives the row's main and secondary button taps. */
    interface Handler {
        void onActionClick(PromotionInfo item);

        void onSecondaryClick(PromotionInfo item);
    }
}
