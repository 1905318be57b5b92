/*
 * Either shows a page fragment or a confirm dialog, chosen in show by whether setFragment was
 * called. With a fragment, the chained setters supply the container and four animations for a
 * back-stacked replace. Without one, the public fields supply a message resource, cancelability,
 * the confirm listener and the confirm button colour. newBuilder and create both return a fresh
 * builder.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Puts a page fragment into a container of an activity with the given animations, on the back
 * stack.
 */
public final class ConfirmDialogBuilder {
    /**
     * Unset ints stay 0; an animation of 0 means none for that transition.
     */
    private Fragment fragment;
    private int containerId;
    private int enterAnim;
    private int exitAnim;
    private int popEnterAnim;
    private int popExitAnim;

    /* A confirm dialog (newBuilder): shown when no page fragment is set. */
    public boolean cancelable;
    public int themeColor;
    public int titleAnim;
    public int messageAnim;
    public int positiveAnim;
    public int negativeAnim;
    public int dialogContainerId;
    public int message;
    public DialogInterface.OnClickListener positiveListener;

    public static ConfirmDialogBuilder newBuilder() {
        return new ConfirmDialogBuilder();
    }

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
        // A null fragment selects dialog mode.
        if (this.fragment == null) {
            // message is an int, so setMessage reads it as a string resource id; Cancel has no
            // listener and just closes.
            AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(this.message).setCancelable(this.cancelable)
                    .setPositiveButton(R.string.confirm, this.positiveListener)
                    .setNegativeButton(R.string.ecoupon_dialog_cancel, null).show();
            // getButton returns the button only after show, so the colour is set afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(this.themeColor);
            return;
        }
        // replace removes whatever the container holds, and addToBackStack lets Back undo it with
        // the pop animations.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(this.enterAnim, this.exitAnim, this.popEnterAnim, this.popExitAnim)
                .replace(this.containerId, this.fragment)
                .addToBackStack(null)
                .commit();
    }
}
