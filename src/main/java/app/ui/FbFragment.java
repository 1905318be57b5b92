/*
 * The fetch of an app token from the app id and secret comes first, and its onNext starts the
 * first feed page, because every later fetch sends that token. Each page of posts is appended to
 * posts. Each post with an object_id starts its own photo fetch, which fills that post in place.
 * The adapter reads the same list and asks for the next page from getView. Taps reach the event
 * handlers only between onStart and onStop, and every link goes through redirect.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlanix.data.model.fanpage.FBChildAttachment;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * The fan page feed screen for the page its link names (extra com.torlanix.extra.url, the page's
 * id or name last): an app token, then the page's posts a page at a time, then the photos of each
 * post's album. Its rows and pickers report taps on the event bus; the links they carry are
 * resolved by FanPageRedirectTask and opened as the app's web pages open theirs.
 */
public class FbFragment extends RxBaseFragment {
    /**
     * Grows only by appending; the adapter reads it by position, and loadPhotos changes entries in
     * place.
     */
    final ArrayList<FBData> posts = new ArrayList<>();
    final PostAdapter adapter = new PostAdapter();
    /**
     * Link taps inside post text call this listener's onSelected instead of opening the link
     * directly.
     */
    final StringEventListener linkListener = new StringEventListener(this);
    /**
     * Null until fetchFBToken answers; every post and photo fetch passes it.
     */
    String token;
    /**
     * paging.next of the newest answer; null when there is no further page, which stops the
     * last-row trigger.
     */
    String nextPage;
    /**
     * Set before each post fetch and cleared in its onNext, so the last row does not start a
     * second fetch while one is running.
     */
    boolean loading;
    View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.side_list_page, container, false);
        this.progress = view.findViewById(R.id.side_list_progress);
        ((ListView) view.findViewById(R.id.side_list)).setAdapter(this.adapter);
        getActivity().setTitle(new FacebookItem(getActivity()).getTitle());
        // For a link ending in /SomePage the last segment SomePage becomes the page id, and the
        // first fetch asks for SomePage/feed.
        final String pageId = Uri.parse(getArguments().getString("com.torlanix.extra.url")).getLastPathSegment();
        addSubscription(TorlaNixApiClient.fetchFBToken(getString(R.string.facebook_app_id),
                getString(R.string.facebook_app_secret)).subscribe(new BaseSubscriber<FBLogin>() {
            @Override
            public void onNext(FBLogin login) {
                token = login.access_token;
                loadPosts(pageId + "/feed");
            }
        }));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered non-sticky with priority 0, so events posted while stopped are not delivered
        // here later.
        EventBus.getDefault().register(this, false, 0);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * page is either the feed path built in onCreateView or a full paging.next link; both go
     * straight to fetchFBData.
     */
    void loadPosts(String page) {
        this.loading = true;
        addSubscription(TorlaNixApiClient.fetchFBData(page, this.token).subscribe(new BaseSubscriber<FBContainer>() {
            @Override
            public void onNext(FBContainer container) {
                // Hidden on the first answer; later pages set GONE again on an already hidden
                // view.
                progress.setVisibility(View.GONE);
                for (FBData post : container.data) {
                    posts.add(post);
                    // Only posts with an object_id get photos; each fetch runs on its own and may
                    // finish after later pages arrive.
                    if (post.object_id != null) {
                        loadPhotos(post);
                    }
                }
                nextPage = container.paging == null ? null : container.paging.next;
                loading = false;
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /** The photos of the post's album become its attachments. */
    void loadPhotos(final FBData post) {
        addSubscription(TorlaNixApiClient.fetchFBPhotos(post.object_id, this.token).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onNext(String photos) {
                // The photo answer is parsed by hand: its data array becomes the attachment list,
                // replacing any earlier one on this post.
                post.child_attachments = GsonProvider.gson.fromJson(JsonParser.parseString(photos).getAsJsonObject().get("data"),
                        new TypeToken<ArrayList<FBChildAttachment>>() { }.getType());
                // Rebuilding the rows lets the post's pager show the new attachments.
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /** A tapped post opens its link, or the post itself on Facebook. */
    public void onEventMainThread(FbDataEvent event) {
        // The post's link wins; without one the post id is appended to the Facebook web address.
        if (event.data.getLink() != null) {
            redirect(event.data.getLink());
        } else {
            ActivityNavigator.openWebPage(getActivity(), "http://www.facebook.com/" + event.data.getId());
        }
    }

    public void onEventMainThread(FBLinkEvent event) {
        redirect(event.link);
    }

    /** A link tapped in a post's text. */
    public void onEventMainThread(StringEvent event) {
        redirect(event.value);
    }

    void redirect(String url) {
        // Resolving runs on the shared executor; the resolved link returns as a
        // FanPageRedirectEvent, handled below.
        ExecutorHolder.getExecutorService().execute(new FanPageRedirectTask(new UrlValidator(), url));
    }

    /** The resolved link: an app or other link opens outside, a web page in the web page screen. */
    public void onEventMainThread(FanPageRedirectEvent event) {
        // openLink returns false when it does not take the link itself; only then does the web
        // page screen open it.
        if (!WebViewActivity.openLink((BaseActivity) getActivity(), event.url)) {
            ActivityNavigator.openWebPage(getActivity(), event.url);
        }
    }

    /** A post: its time, its text with tappable links, its picture and its attachments. */
    final class PostAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return posts.size();
        }

        @Override
        public Object getItem(int position) {
            return posts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FBData post = posts.get(position);
            // convertView is not reused, so each call builds a whole new row and reads the post's
            // current attachments.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fb_post, parent, false);
            ((TextView) row.findViewById(R.id.fb_post_time)).setText(formatTime(post.created_time));
            TextView message = (TextView) row.findViewById(R.id.fb_post_message);
            // A null message becomes empty text, so linkify always gets a string to match.
            message.setText(linkify(post.message == null ? "" : post.message));
            // Without this movement method the URLSpans would not receive clicks.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            // Its links take their taps; the rest of the post's taps go to the row.
            message.setClickable(false);
            ImageView picture = (ImageView) row.findViewById(R.id.fb_post_picture);
            if (post.picture == null) {
                picture.setVisibility(View.GONE);
            } else {
                ImageLoader.with(parent.getContext()).load(post.picture, picture);
            }
            ViewPager pager = (ViewPager) row.findViewById(R.id.fb_post_attachments);
            if (post.child_attachments == null || post.child_attachments.isEmpty()) {
                pager.setVisibility(View.GONE);
            } else {
                // Each row gets its own pager adapter holding a copy of the post's attachments.
                FBAttachmentPagerAdapter attachments = new FBAttachmentPagerAdapter();
                attachments.attachments.addAll(post.child_attachments);
                pager.setAdapter(attachments);
            }
            row.setOnClickListener(new FbDataClickListener(FbFragment.this, post));
            // The last row asks for the next page of posts.
            if (position == posts.size() - 1 && nextPage != null && !loading) {
                // loadPosts sets loading before returning, so a second layout pass over the same
                // last row does not fetch the page again.
                loadPosts(nextPage);
            }
            return row;
        }

        private CharSequence linkify(String text) {
            SpannableString spannable = new SpannableString(text);
            // Each Patterns.WEB_URL match gets a span that covers exactly its characters.
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new URLSpan(matcher.group()) {
                    @Override
                    public void onClick(View widget) {
                        // Overriding onClick replaces the span's own opening of the link; getURL
                        // is the matched text.
                        linkListener.onSelected(getURL());
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }

        private String formatTime(String time) {
            try {
                // The input is read in the US locale with a numeric offset and printed in the
                // device's time zone as year/month/day hour:minute.
                return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN).format(
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time));
            } catch (ParseException e) {
                // Text that does not fit the pattern is shown unchanged.
                return time;
            }
        }
    }
}
