/*
 * Applies a new sale page sort order to its list fragment, and also checks whether a URL points at
 * the API host or its backup host.
 */
package app.ui;

public class SalePageOrderListener implements SortOrderListener {
    private SalePageListFragment owner;

    SalePageOrderListener(SalePageListFragment salePageListFragment) {
        this.owner = salePageListFragment;
    }

    @Override
    public final void onOrderChanged(SortOrder orderBy) {
        // The new order is shown first, then changeOrderBy applies it to the list.
        SalePageListFragment.showOrderBy(this.owner, orderBy);
        SalePageListFragment.changeOrderBy(this.owner, orderBy);
    }

    public SalePageOrderListener() {
    }

    public static boolean isAllowedUrl(String url) {
        return url.startsWith("http://" + ApiHost.getHost() + "/")
            || url.startsWith("https://" + ApiHost.getHost() + "/")
            || url.startsWith("http://" + ApiHost.getBackupHost() + "/")
            || url.startsWith("https://" + ApiHost.getBackupHost() + "/");
    }
}
