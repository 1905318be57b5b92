package app.ui;

/**
 * Passes a row tap to the handler registered for the tapped item's class.
 */
final class ItemClickDispatcher {
    private MultiTypeAdapter adapter;

    ItemClickDispatcher(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    final void onItemClick(Object item, int position) {
        MultiTypeAdapter.ViewTypeInfo info = (MultiTypeAdapter.ViewTypeInfo) adapter.typeMap.get(item.getClass());
        if (info != null && info.binder != null) {
            info.binder.onItemEvent(item, position);
        }
    }
}
