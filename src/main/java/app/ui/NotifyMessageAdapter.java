/*
 * Binds notify messages to rows of a list. The message list passed in is used as it is and is not
 * copied. A tap reads the row's position when the tap happens and sends that message through
 * NotifyIntentHandler with a new resolver from NotifyResolverFactory.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.data.model.NotifyMessage;

import java.util.ArrayList;

/**
 * The rows of a notify page's messages. A tap opens the message's target through the same
 * resolver as links.
 */
final class NotifyMessageAdapter extends RecyclerView.Adapter<NotifyMessageViewHolder> {
    private final FragmentActivity activity;
    private final ArrayList<NotifyMessage> messages;

    NotifyMessageAdapter(FragmentActivity activity, ArrayList<NotifyMessage> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public NotifyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotifyMessageViewHolder holder = new NotifyMessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.g5_item_notify_message, parent, false));
        // One listener is set when each holder is built, and holders are reused, so the position
        // is looked up at tap time and not when the row is bound.
        holder.clickListener = new BaseViewHolder.OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                // A row that is being removed or laid out again has no position, so a tap on it is
                // ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // A new resolver is made for each tap.
                    NotifyIntentHandler.dispatch(NotifyResolverFactory.create(activity), messages.get(position), activity);
                }
            }
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(NotifyMessageViewHolder holder, int position) {
        holder.bind(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
