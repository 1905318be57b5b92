/*
 * Drives a two-step pick in one list: onActivityCreated fetches the stores and shows their names,
 * and a tap either ends at a store or loads that store's people into the same list. The employees
 * field decides what a tap means, null while store rows are shown and set once people are listed,
 * so the same position indexes either locations or employees. insert sends the pick and, on
 * success, shows a confirm dialog that cannot be cancelled. Every fetch goes into one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * The referee page: the shop's stores, then (when com.torlanix.isshow.worker is set) the chosen
 * store's people; the choice is sent as the member's referee and, once confirmed, kept.
 */
public class ProfileFragment extends ListFragment {
    ProfileListAdapter adapter;
    /**
     * Replaced by each showItems call; the adapter is built on this exact list.
     */
    ArrayList<String> notifyItems = new ArrayList<>();
    PrefsFactory.PrefsHelper prefsHelper;
    /**
     * The last referee reply, stored before its ReturnCode is checked, so it is kept on failure
     * too.
     */
    RefereeInsert response;

    private ArrayList<RefereeLocationList.Location> locations;
    private ArrayList<RefereeEmployeeList.Employee> employees;
    private RefereeLocationList.Location location;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.prefsHelper = PrefsFactory.getPrefs(TorlaNixApplication.getInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.setting_referee);
        this.subscriptions.add(TorlaNixApiClient.fetchAppRefereeLocationList(854).subscribe(new BaseSubscriber<RefereeLocationList>() {
            @Override
            public void onNext(RefereeLocationList list) {
                // Any ReturnCode other than API0001 ends the load with the server's message in a
                // dialog, and no rows are shown.
                if (!ApiReturnCode.API0001.toString().equals(list.ReturnCode)) {
                    showDialog(list.Message, new DismissFinishListener(ProfileFragment.this));
                    return;
                }
                // locations stays in the same order as names, since a tap's position indexes both.
                locations = list.Data;
                ArrayList<String> names = new ArrayList<>();
                for (RefereeLocationList.Location location : locations) {
                    names.add(location.LocationName);
                }
                showItems(names);
            }
        }));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Once people are listed, a tap picks a person of the store chosen by the earlier tap.
        if (this.employees != null) {
            insert(this.employees.get(position).EmployeeId);
            return;
        }
        this.location = this.locations.get(position);
        // When the com.torlanix.isshow.worker flag is false or absent, the store alone is sent,
        // with no person.
        if (!getArguments().getBoolean("com.torlanix.isshow.worker")) {
            insert(null);
            return;
        }
        this.subscriptions.add(TorlaNixApiClient.fetchLocationEmployeeList(854, this.location.LocationId)
                .subscribe(new BaseSubscriber<RefereeEmployeeList>() {
                    @Override
                    public void onNext(RefereeEmployeeList list) {
                        if (!ApiReturnCode.API0001.toString().equals(list.ReturnCode)) {
                            showDialog(list.Message, new ReloadAdapterListener(ProfileFragment.this));
                            return;
                        }
                        // From here on taps pick people, because onListItemClick checks employees
                        // first.
                        employees = list.Data;
                        ArrayList<String> names = new ArrayList<>();
                        for (RefereeEmployeeList.Employee employee : employees) {
                            names.add(employee.Name);
                        }
                        showItems(names);
                    }
                }));
    }

    /** Sends the chosen store and person (none: the shop assigns one) as the referee. */
    private void insert(Integer employeeId) {
        // The last argument is true exactly when no person was picked: insert(null) sends a null
        // id and true, insert(7) sends 7 and false; location must already be set by a store tap.
        this.subscriptions.add(TorlaNixApiClient.insertAppReferee("App", 854, this.location.LocationId, employeeId, employeeId == null)
                .subscribe(new BaseSubscriber<RefereeInsert>() {
                    @Override
                    public void onNext(RefereeInsert insert) {
                        response = insert;
                        if (!ApiReturnCode.API0001.toString().equals(insert.ReturnCode)) {
                            showDialog(insert.Message, new ReloadAdapterListener(ProfileFragment.this));
                            return;
                        }
                        // A null Name becomes "" so the formatted message does not show the word
                        // null.
                        String name = insert.getDatum().Name == null ? "" : insert.getDatum().Name;
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.dialog_shop_mall_associated_title)
                                .setMessage(getString(R.string.setting_referee_module_complete_message, insert.getDatum().LocationName, name))
                                .setPositiveButton(R.string.button_confirm, new RefereeConfirmListener(ProfileFragment.this))
                                .setCancelable(false)
                                .show();
                    }
                }));
    }

    /**
     * Each call builds a new adapter over the new names, so the list switches from stores to
     * people in one step.
     */
    private void showItems(ArrayList<String> names) {
        this.notifyItems = names;
        this.adapter = new ProfileListAdapter(getActivity(), this.notifyItems);
        setListAdapter(this.adapter);
    }

    private void showDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(R.string.button_confirm, listener).show();
    }

    @Override
    public void onDestroy() {
        // Stops every pending fetch and send; after unsubscribe the container no longer takes new
        // work, unlike clear.
        this.subscriptions.unsubscribe();
        super.onDestroy();
    }
}
