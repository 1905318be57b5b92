package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns single taps on a RecyclerView into item callbacks. A GestureDetector fed from
 * onInterceptTouchEvent reports taps to TapGestureListener, which finds the view holder under the
 * tap's y position using row heights from the ItemClickCallback. On a hit it calls the callback's
 * item and position methods, then the ItemClickListener. Nothing is intercepted until
 * setItemClickListener gets a non-null listener.
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ItemClickCallback callback;
    private ItemClickListener itemListener;

    public RecyclerItemTouchListener(RecyclerView recyclerView, ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new TapGestureListener(recyclerView));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The short circuit means the detector sees events only while a listener is set; true
        // takes the gesture away from the children.
        return itemListener != null && gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // do nothing
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemListener = listener;
    }

    final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final RecyclerView recyclerView;

        public TapGestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // True on tap-up for a hit marks the event consumed; the callbacks wait for
            // onSingleTapConfirmed, which fires only when no double tap follows.
            float y = e.getY();
            RecyclerView.ViewHolder childView = findChildUnder(y);
            return childView != null;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float y = e.getY();
            RecyclerView.ViewHolder childView = findChildUnder(y);
            if (childView != null) {
                // Callbacks run in this order: item, position, then the listener.
                callback.onItemSelected(childView);
                callback.onPositionSelected(childView.getPosition());
                itemListener.onClick();
                return true;
            }
            return false;
        }

        /**
         * Checks children from the last down to index 1, taking a selectable holder whose
         * item-height band ends at the child's top and contains y; for example a top of 300 and an
         * item height of 100 match y between 200 and 300.
         */
        private RecyclerView.ViewHolder findChildUnder(float y) {
            for (int i = recyclerView.getChildCount() - 1; i > 0; i--) {
                View child = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                if (childViewHolder != null && callback.isItemSelectable(childViewHolder) && y < child.getTop() && (child.getTop() - callback.getItemHeight(childViewHolder)) < y)
                    return childViewHolder;
            }

            // The first visible child matches when y is less than its item height, and only if it
            // is at adapter position 0 or the callback reports the list can scroll up; an empty
            // list gives null.
            View child = recyclerView.getChildAt(0);
            if (child == null) return null;

            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
            return childViewHolder != null && y < callback.getItemHeight(childViewHolder) && (childViewHolder.getPosition() == 0 || callback.canScrollUp()) ? childViewHolder : null;
        }
    }
}
