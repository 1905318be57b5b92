package app.ui;

/**
 * Records each turn of the member card to its barcode.
 */
final class CardRotateListener implements MemberCardView.OnCardRotateListener {
    private MemberCardViewHolder holder;

    CardRotateListener(MemberCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCardRotate(boolean showsBarcode) {
        if (showsBarcode) {
            AnalyticsHelper.trackEvent("MemberCard", "ShowBarcode");
        }
    }
}
