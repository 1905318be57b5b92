/*
 * Base for screens that show an e-coupon member list with a progress bar and an empty view. A
 * subclass builds its view and calls inflateLayout to find those views. It then supplies data
 * through setMemberList or showEmpty, and the subclass's updateList fills the list itself.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

abstract class ECouponListController {
    protected ListView listView;
    private ProgressBar progressBar;
    private View emptyView;
    protected ECouponMemberList memberList;
    protected Fragment fragment;

    public ECouponListController(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run before setMemberList or showEmpty, which use the views found here; paramInt is not
     * used.
     */
    protected final View inflateLayout(int paramInt, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ecoupon_region_list, container, false);
        progressBar = ((ProgressBar)view.findViewById(R.id.torlanix_loading_progress_bar));
        emptyView = view.findViewById(R.id.torlanix_empty_container);
        listView = ((ListView)view.findViewById(R.id.region_list_view));
        return view;
    }

    public final void setMemberList(ECouponMemberList memberList)
    {
        this.memberList = memberList;
        // memberList.ECouponList must be non-null. An empty group list shows the empty view and
        // skips updateList; the progress bar is hidden in both cases.
        if (memberList.ECouponList.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            updateList();
        }
        progressBar.setVisibility(View.GONE);
    }

    abstract View createView(LayoutInflater inflater, ViewGroup container);

    public final void showEmpty()
    {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected abstract void updateList();
}
