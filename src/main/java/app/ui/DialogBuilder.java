/*
 * Builds a FragmentDialog that hosts one fragment. build copies the container id, the content
 * fragment and the cancelable flag into the dialog, and once the dialog's view exists it places
 * the content into a FrameLayout given that id. resId must be set before build, since the child
 * transaction targets that id.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Builds a dialog that shows a fragment (listener) in a container with the view id resId.
 */
final class DialogBuilder {
    int resId;
    Fragment listener;
    boolean cancelable;

    static DialogBuilder create() {
        return new DialogBuilder();
    }

    FragmentDialog build() {
        FragmentDialog dialog = new FragmentDialog();
        dialog.containerId = resId;
        dialog.content = listener;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** The dialog: one container holding the content fragment. */
    public static final class FragmentDialog extends DialogFragment {
        int containerId;
        Fragment content;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            layout.setId(containerId);
            return layout;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Only on a first creation: after recreation the child fragment manager restores the
            // fragment it held, so the content is not put in again.
            if (content != null && savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(containerId, content).commit();
            }
        }

        void show(AppCompatActivity activity) {
            show(activity.getSupportFragmentManager(), "DialogBuilder");
        }
    }
}
