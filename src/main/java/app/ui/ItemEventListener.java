package app.ui;

final class MemberItemEventListener implements ItemEventCallback {
    private MemberZoneFragment fragment;

    MemberItemEventListener(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Item events from the member list are received and ignored.
     */
    @Override
    public final void onItemEvent(Object obj, int i) {
    }
}
