/*
 * ViewPager adapter that shows each attachment as an inflated page with its picture, loaded
 * through ImageLoader, and its name. A click listener is bound to each page's position. Pages are
 * keyed by their own view, so isViewFromObject is an identity check.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBChildAttachment;

import java.util.ArrayList;

public final class FBAttachmentPagerAdapter extends PagerAdapter {

    /**
     * Package-visible so the owner can fill it; getCount reads its size, so changes need
     * notifyDataSetChanged.
     */
    ArrayList<FBChildAttachment> attachments = new ArrayList<>();

    @Override
    public final int getCount() {
        return attachments.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent and then added to the container by hand, because
        // instantiateItem must attach the page itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.list_item_fb_attachment, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.list_item_fb_attachment_image);

        ImageLoader.with(container.getContext())
                .load(attachments.get(position).picture, new AttachmentImageCallback(this, imageView));

        TextView textView = (TextView) view.findViewById(R.id.list_item_fb_attachment_text);
        textView.setText(attachments.get(position).name);
        view.setOnClickListener(new FBAttachmentClickListener(this, position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
    }
}
