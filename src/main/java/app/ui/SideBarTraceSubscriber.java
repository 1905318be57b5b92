package app.ui;

/**
 * Shows the number of traced sale pages on the favourites row; zero shows no badge.
 */
final class SideBarTraceSubscriber extends BaseSubscriber {
    private SideBarFragment fragment;

    SideBarTraceSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        Integer count = (Integer) o;
        int index = this.fragment.menuManager.indexOfItem(this.fragment.getString(R.string.sidebar_fav));
        if (index >= 0) {
            this.fragment.menuItems.get(index).setBadge(count != null && count > 0 ? String.valueOf(count) : null);
            if (this.fragment.menuAdapter != null) {
                this.fragment.menuAdapter.notifyDataSetChanged();
            }
        }
    }
}
