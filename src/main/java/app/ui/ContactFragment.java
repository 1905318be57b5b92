package app.ui;

/**
 * The contact screen; its phone numbers open the dialer through DialSpan.
 */
public class ContactFragment extends BaseFragment {
}
