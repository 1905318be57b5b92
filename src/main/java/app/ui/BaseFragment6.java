package app.ui;

public class BaseFragment6 extends BaseFragment {
}
