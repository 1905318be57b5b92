/*
 * Handles the activity-list response for SideBarFragment. On a success code with at least one
 * entry, it inserts an activity group row after the settings row. It fills that group's child list
 * with one row per activity, each carrying its activityId, then refreshes the adapter.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.activity.ActivityList;

import java.util.List;

final class ActivityListSubscriber extends BaseSubscriber {

  private SideBarFragment fragment;

  ActivityListSubscriber(SideBarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onNext(Object o) {
    ActivityList result = (ActivityList) o;
    // Set before any check, so onResume stops requesting the list even when the response failed or
    // was empty.
    fragment.isActivityListRequestDone = true;

    if (!ApiReturnCode.API0001.toString().equals(result.getReturnCode()) || result.getActivityListData().size() <= 0) return;
    MenuManager menuManager = this.fragment.menuManager;
    int groupIndex = -1;
    for (int i = 0; i < menuManager.items.size(); i++) {
      if (menuManager.items.get(i) instanceof MenuItemSettings) {
        groupIndex = i;
        break;
      }
    }
    // Points one past the settings row. With no settings row, -1 becomes 0, so the group goes
    // first and gets no child rows.
    groupIndex++;

    this.fragment.menuItems.add(groupIndex, new MenuItemActivityGroup());
    List<ListItem> groupRows = this.fragment.menuItems.get(groupIndex).getNextList();
    if (groupIndex > 0){
      for (int i = 0; i < result.getActivityListData().size(); i++) {
        Bundle itemBundle = new Bundle();
        itemBundle.putInt("activityId",
            Integer.valueOf(result.getActivityListData().get(i).getActivityId()));
        groupRows.add(new MenuItemWithFragment(result.getActivityListData().get(i).getActivityName(), 0,
            ActivityListFragment.class.getName(), itemBundle));
      }
    }
    // Shifts the remembered category insertion point by one for the inserted group row.
    fragment.categoryIndex++;
    fragment.menuAdapter.notifyDataSetChanged();

  }
}
