package app.ui;

import java.util.ArrayList;

/**
 * Passes every selection and search callback to the presenter unchanged, with the same arguments.
 */
final class ForwardingListener implements SelectionCallback {
  private ListPresenter adapter_;

  ForwardingListener(ListPresenter presenter) { adapter_ = presenter; }

  @Override
  public final void onSelectionChanged(
      ArrayList<ListItem> selected,
      ArrayList<ListItem> unSelected,
      boolean clicked) {
    adapter_.showDetail(selected, unSelected, clicked);
  }

  @Override
  public final void onSearchTextChanged(String t) {
    adapter_.showMessage(t);
  }
}
