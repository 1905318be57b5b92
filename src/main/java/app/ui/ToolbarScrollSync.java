/*
 * Moves a header view (top) and a tab strip (bottom) by translation as a RecyclerView scrolls,
 * then snaps them when scrolling stops. Both views share one running scrollOffset that sums every
 * dy. Each view has a hidden offset: the header hides at minus its height, and the tabs at minus
 * both heights. For example, top 100 and bottom 50 give -100 and -150, and a scroll range of 150.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ToolbarScrollSync extends SimpleHeaderScroll {

    private View topView;
    private View bottomView;

    /**
     * scrollOffset is the net scrolled distance since creation, since upward and downward dy
     * values both add into it.
     */
    private int scrollOffset = 0;

    private int topHeight;
    private int bottomHeight;

    private int topHiddenOffset;
    private int bottomHiddenOffset;

    public ToolbarScrollSync(RelativeLayout headerHolderView, int headerHolderHeight, LinearLayout tabs, int tabsHeight) {
        topView = headerHolderView;
        topHeight = headerHolderHeight;
        bottomView = tabs;
        bottomHeight = tabsHeight;

        bottomHiddenOffset = -(bottomHeight + topHeight);
        topHiddenOffset = -topHeight;
    }

    @Override
    public final int getScrollRange() {
        return topHeight + bottomHeight;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // A view's on-screen bottom edge is its layout bottom plus its current translation.
        float bottomViewBottomPosition = bottomView.getBottom() + bottomView.getTranslationY();
        float topViewBottomPosition = topView.getBottom() + topView.getTranslationY();

        if (dy > 0) {
            // On upward content scroll, the header moves too only when the tabs' bottom would pass
            // above the header's. With tabs bottom 150, header bottom 100: dy 30 gives 120, so
            // only the tabs move; dy 60 gives 90 < 100, so both move.
            if (bottomViewBottomPosition - dy < topViewBottomPosition) {
                applyScroll(bottomView, dy, bottomHiddenOffset);
                applyScroll(topView, dy, topHiddenOffset);
            } else {
                applyScroll(bottomView, dy, bottomHiddenOffset);
            }
        } else {
            // On a downward scroll with the header fully shown (translation 0), only the tabs
            // move; otherwise both move back.
            if (topView.getTranslationY() == 0) {
                applyScroll(bottomView, dy, bottomHiddenOffset);
            } else {
                applyScroll(bottomView, dy, bottomHiddenOffset);
                applyScroll(topView, dy, topHiddenOffset);
            }
        }

        scrollOffset += dy;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Snapping happens only once the list reaches the idle state, not during drags or flings.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            if (bottomView.getAnimation() != null) {
                bottomView.getAnimation().cancel();
            }

            if (topView.getAnimation() != null) {
                topView.getAnimation().cancel();
            }

            float bottomViewBottomPosition = bottomView.getBottom() + bottomView.getTranslationY();
            float topViewBottomPosition = topView.getBottom() + topView.getTranslationY();

            // When the header's bottom edge sits at 0 no snapping is done.
            if (topViewBottomPosition != 0) {

                // Header fully shown: only the tabs' position is decided.
                if (topView.getTranslationY() == 0) {

                    int absTransY = Math.abs((int) bottomView.getTranslationY());
                    boolean isHiddenBottomHeaderMost = scrollOffset == 0;
                    // The tabs count as mostly shown when their hidden part is at most half their
                    // height. With a height of 50 the limit is 25, so a translation of -20 snaps
                    // back to 0.
                    boolean isMostlyShowBottomHeader = absTransY <= bottomHeight / 2;

                    if (isHiddenBottomHeaderMost || isMostlyShowBottomHeader) {
                        bottomView.animate().translationY(0).setDuration(300).start();
                    } else if (scrollOffset >= bottomHeight) {
                        bottomView.animate().translationY(-bottomHeight).setDuration(300).start();
                    } else {
                        if (!isRecyclerAtEnd(recyclerView)) {
                            // Otherwise the list is scrolled by the gap between the tabs' and
                            // header's bottom edges instead of animating the views. This is
                            // skipped at the list's end.
                            recyclerView.smoothScrollBy(0, (int) (bottomViewBottomPosition - topViewBottomPosition));
                        }
                    }

                } else {
                    // Header partly hidden: both views are snapped together.
                    int absTransY = Math.abs((int) topView.getTranslationY());
                    // The tolerance is a third of the header height, for example 30 for a height
                    // of 90.
                    int absLittleTransY = topHeight / 3;

                    if (absTransY <= absLittleTransY) {
                        topView.animate().translationY(0).setDuration(300).start();
                        bottomView.animate().translationY(-bottomHeight).setDuration(300).start();
                    } else if (scrollOffset >= topHeight + bottomHeight) {
                        topView.animate().translationY(-topHeight).setDuration(300).start();
                        bottomView.animate().translationY(-(topHeight + bottomHeight)).setDuration(300).start();
                    } else {
                        if (!isRecyclerAtEnd(recyclerView)) {
                            // Otherwise the list scrolls by the header's still-visible height. For
                            // example, with a height of 100 and a translation of -60, it scrolls
                            // by 40.
                            recyclerView.smoothScrollBy(0, (int) (topHeight + topView.getTranslationY()));
                        }
                    }
                }
            }

        }
    }
}
