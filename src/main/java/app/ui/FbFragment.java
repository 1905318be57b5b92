package app.ui;

/**
 * The fan page feed screen; its rows and pickers report taps on the event bus.
 */
public class FbFragment extends BaseFragment {
}
