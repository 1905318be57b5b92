/*
 * Opens an HTML view screen showing the presenter's HTML content when clicked; a null content
 * makes the click do nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class HtmlLinkClickListener implements View.OnClickListener {
    private VipMemberPresenter member;

    HtmlLinkClickListener(VipMemberPresenter presenter) {
        this.member = presenter;
    }

    @Override
    public final void onClick(View view) {
        // Content is read at click time, so text loaded after construction is still shown.
        if (this.member.htmlContent != null) {
            Context context = this.member.getContext();
            String html = this.member.htmlContent;
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.extra.html", html);
            IntentBuilder builder = IntentBuilder.of(HtmlViewFragment.class);
            builder.extras = bundle;
            builder.start(context);
        }
    }
}
