/*
 * Binds an album item into a carousel row: a title and update time on top, a horizontally paging
 * image gallery in the middle, and a subtitle below. The top and bottom strips are colored white
 * or black from the item's background index, and the text gets the opposite color. The constructor
 * sizes the ViewPager so that neighbouring pages show at its sides. bind fills the gallery
 * adapter, sets the page counter and attaches a page-change listener. showIndicator and
 * fadeOutIndicator share one animator, so the counter is either shown at once or faded out after a
 * delay.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class CarouselViewHolder extends BaseViewHolder<ListItem> {
			/**
			 * Indexed by the item's background color, where 0 is white and 1 is black; text takes
			 * the other entry.
			 */
			private static final int[] colorPair = {Color.WHITE, Color.BLACK};
			CarouselCallbacks           callback;
			CarouselCallbacks.Listener      listener;
			private LinearLayout topLayout;
			private LinearLayout bottomLayout;
			public                 ViewPager            viewPager;
			private                ViewGroup            pagerContainer;
			TextView             pageIndicator;
			private   TextView             nameView;
			private   TextView             updateView;
			private   TextView             descView;
			GalleryPagerAdapter pagerAdapter;
			ObjectAnimator              alphaAnimator;

			public CarouselViewHolder(final View itemView, CarouselCallbacks.Listener globalListener, final CarouselCallbacks callbacks) {
				super(itemView);

				listener = globalListener;
				nameView = (TextView) itemView.findViewById(R.id.carousel_title);
				updateView = (TextView) itemView.findViewById(R.id.carousel_time);
				topLayout = (LinearLayout) itemView.findViewById(R.id.carousel_name_layout);
				bottomLayout = (LinearLayout) itemView.findViewById(R.id.carousel_desc_layout);

				viewPager = (ViewPager) itemView.findViewById(R.id.image_pager);
				// Turning off clipping lets the neighbouring pages draw into the 90dp side padding
				// set below, with 45dp between pages. For example, at density 2 this gives 180px
				// of padding and a 90px margin.
				viewPager.setClipToPadding(false);
				int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
						TorlaNixApplication.getAppResources().getDisplayMetrics()));
				viewPager.setPadding(padding, 0, padding, 0);
				int marginBetweenPages = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45,
						TorlaNixApplication.getAppResources().getDisplayMetrics()));
				viewPager.setPageMargin(marginBetweenPages);
				pagerContainer = (ViewGroup) itemView.findViewById(R.id.image_pager_container);
				pageIndicator = (TextView) itemView.findViewById(R.id.pager_indicator);
				descView = (TextView) itemView.findViewById(R.id.carousel_desc);

				callback = callbacks;


			}

			/* 改變textView顏色 */
			private static void setTextColors(int black, TextView... views) {

				for (int i = 0; i < views.length; i++) {
					// The text takes the opposite color for contrast. Background index 0 (white)
					// picks colorPair[1], black text, and index 1 picks white. Any index other
					// than 0 or 1 is out of range.
					views[i].setTextColor(colorPair[1 - black]);
				}
			}


			@Override
			public final void bind(ListItem listItem, int position) {
				// The list item must be an AlbumDetailItem, or this cast throws
				// ClassCastException.
				AlbumDetailItem albumDetailItem = (AlbumDetailItem)listItem;
				nameView.setText(PriceFormatter.format(albumDetailItem.getTitle()));
				String updateTime = PriceFormatter.format(albumDetailItem.getPublishedDate());
				updateView.setText(updateTime + "\u66f4\u65b0");
				viewPager.setVisibility(View.VISIBLE);
				pagerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
				// The container height is fixed at 300dp, truncated to whole pixels, while its
				// width fills the parent.
				pagerContainer.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
						TorlaNixApplication.getAppResources().getDisplayMetrics());
				// The adapter is built on the first bind only and keeps the GalleryItemListener
				// made with that first item; later binds reuse it.
				if (pagerAdapter == null) {
					pagerAdapter = new GalleryPagerAdapter(TorlaNixApplication.getInstance(), new GalleryItemListener(this, albumDetailItem));
				}
				viewPager.setAdapter(pagerAdapter);
				// Each bind sets a new page-change listener, which replaces the previous one.
				viewPager.setOnPageChangeListener(new CarouselPageChangeListener(this));

				// An adapter that already holds images shows the counter at the first page, e.g.
				// "1/4" for four images.
				if (pagerAdapter.getCount() != 0) {
					pageIndicator.setText("1" + "/" + pagerAdapter.getCount());
				}
				// Gallery images are loaded only while the adapter is empty, so a holder that
				// already has images keeps them. The items are replaced, the counter is updated,
				// and the pager goes back to page 0.
				if (pagerAdapter != null && pagerAdapter.getCount() == 0
						&& albumDetailItem.getGalleryList() != null) {
					pageIndicator.setVisibility(View.VISIBLE);
					List<String> galleryList = albumDetailItem.getGalleryList();
					pagerAdapter.items.clear();
					pagerAdapter.items.addAll(galleryList);
					pagerAdapter.notifyDataSetChanged();
					pageIndicator.setText("1" + "/" + pagerAdapter.getCount());
					viewPager.setCurrentItem(0);
				}


				descView.setText(albumDetailItem.getSubtitle());
				descView.setVisibility(View.VISIBLE);
				// getBackgroundColor must return 0 or 1 to index colorPair; the same index sets
				// both strips and the text colors.
				topLayout.setBackgroundColor(colorPair[albumDetailItem.getBackgroundColor()]);
				bottomLayout.setBackgroundColor(colorPair[albumDetailItem.getBackgroundColor()]);


				setTextColors(albumDetailItem.getBackgroundColor(), updateView, nameView, descView);

				/*
				* There're problems when the images and ViewPager length is not the same as screen size.
				* Here we try to tell the ViewPager that we need to focus on it, so it'll be updated and
				* the layout will be correct on the first "show" however we do not want to keep focus on it.
				* So request focus and then make it unfocusable again.
				*/
				viewPager.setFocusable(true);
				viewPager.requestFocus();
				viewPager.setFocusable(false);

			}

			void showIndicator() {
				// Cancelling the pending fade stops it from hiding the counter after it has been
				// shown again.
				if (alphaAnimator != null) {
					alphaAnimator.cancel();
				}
				pageIndicator.setAlpha(1f);
			}

			/**
			 * Hides the counter 3 seconds after the call, fading over 500 ms. Calling it again
			 * cancels the running animator and restarts the delay.
			 */
			void fadeOutIndicator() {
				if (alphaAnimator != null) {
					alphaAnimator.cancel();
				}
				alphaAnimator = ObjectAnimator.ofFloat(pageIndicator, "alpha", 1, 0);
				alphaAnimator.setStartDelay(3000);
				alphaAnimator.setDuration(500);
				alphaAnimator.start();

			}
		}
