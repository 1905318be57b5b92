package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Puts a page fragment into a container of an activity with the given animations, on the back
 * stack.
 */
public final class ConfirmDialogBuilder {
    private Fragment fragment;
    private int containerId;
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;

    public static ConfirmDialogBuilder create() {
        return new ConfirmDialogBuilder();
    }

    public ConfirmDialogBuilder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public ConfirmDialogBuilder setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public ConfirmDialogBuilder setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
        return this;
    }

    public ConfirmDialogBuilder setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
        return this;
    }

    public ConfirmDialogBuilder setPopEnterAnim(int popEnterAnim) {
        this.popEnterAnim = popEnterAnim;
        return this;
    }

    public ConfirmDialogBuilder setPopExitAnim(int popExitAnim) {
        this.popExitAnim = popExitAnim;
        return this;
    }

    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(this.enterAnim, this.exitAnim, this.popEnterAnim, this.popExitAnim)
                .replace(this.containerId, this.fragment)
                .addToBackStack(null)
                .commit();
    }
}
