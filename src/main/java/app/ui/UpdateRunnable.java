package app.ui;

/**
 * Redraws the promotion detail list; the fragment's timer posts it once a second.
 */
final class UpdateRunnable implements Runnable {
    private PromotionDetailFragment fragment;

    UpdateRunnable(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
