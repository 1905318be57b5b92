/*
 * Receives the loaded free-gift sale page and fills the host fragment: its title, one inflated row
 * per description list item, the image pager's adapter and the page counter. The result is stored
 * on the host as freeGiftSalePage, replacing any earlier one, and the later steps read it back
 * through that field.
 */
package app.ui;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;

final class FreeGiftSubscriber extends BaseSubscriber {

    FreeGiftSubscriber(FreeGiftFragment freeGiftFragment)
    {
        this.host = freeGiftFragment;
    }

    /**
     * The loading view is hidden before the null check, so it disappears even
     * when the result is null.
     */
    @Override
    public final void onNext (Object obj) {
        // Any other type makes the cast throw ClassCastException. A null result passes the cast.
        FreeGiftSalePage freeGift = (FreeGiftSalePage) obj;

        this.host.loadingView.setVisibility(View.GONE);
        this.host.freeGiftSalePage = freeGift;

        if (host.freeGiftSalePage != null) {
            host.titleView.setText(host.freeGiftSalePage.Data.Title);
            // Removing the ul and li opening tags and splitting on the closing li tag turns each
            // list item into one string. For example, "<ul><li>A</li><li>B</li></ul>" becomes
            // "A</li>B</li>" and splits into A and B, because split drops the trailing empty
            // piece.
            String description = host.freeGiftSalePage.Data.ShortDescription;
            if (description != null) {
                description = description.replace("<ul>", "");
                description = description.replace("</ul>", "");
                description = description.replace("<li>", "");
                String[] split = description.split("</li>");
                // Old rows are removed first, so a repeated result does not add rows a second
                // time.
                host.descriptionContainer.removeAllViews();
                for (int i = 0; i < split.length; i++) {
                    // Empty pieces, such as the text between two adjacent closing tags, get no
                    // row.
                    if (split[i].length() > 0) {
                        View view = LayoutInflater.from(host).inflate(R.layout.free_gift_description_item, null);
                        TextView textView = (TextView) view.findViewById(R.id.description_tv);
                        textView.setText(split[i]);
                        // The color is 0xFF666666 gray.
                        textView.setTextColor(-10066330);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                        host.descriptionContainer.addView(view);
                    }
                }
            }
            FreeGiftFragment.FreeGiftImageAdapter freeGiftImageAdapter = host.imageAdapter;
            ArrayList<SalePageImage> imageList = host.freeGiftSalePage.Data.ImageList;
            if (imageList != null) {
                // The adapter's list is refilled in place and then notified. A null image list
                // keeps the previous images.
                freeGiftImageAdapter.images.clear();
                freeGiftImageAdapter.images.addAll(imageList);
                freeGiftImageAdapter.notifyDataSetChanged();
            }
            // The counter is 1-based: the first of four images shows as 1/4. It is refreshed even
            // when the image list was null.
            host.pageIndexText.setText((host.viewPager.getCurrentItem() + 1) + "/" + host.imageAdapter.getCount());
        }
    }

    private FreeGiftFragment host;
}
