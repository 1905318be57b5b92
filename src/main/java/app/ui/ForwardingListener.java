/*
 * Passes SelectionCallback events on to a ListPresenter: selection lists and the clicked flag go
 * to showDetail, and search text goes to showMessage.
 */
package app.ui;

import java.util.ArrayList;

final class ForwardingListener implements SelectionCallback {
  private ListPresenter presenter;

  ForwardingListener(ListPresenter presenter) { this.presenter = presenter; }

  @Override
  public final void onSelectionChanged(
      ArrayList<ListItem> selected,
      ArrayList<ListItem> unSelected,
      boolean clicked) {
    presenter.showDetail(selected, unSelected, clicked);
  }

  @Override
  public final void onSearchTextChanged(String t) {
    presenter.showMessage(t);
  }
}
