package app.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the fragment named by the targetName extra (the member zone), with the targetArguments
 * extra as its arguments. As openMemberPage does, it sends a guest to the login first, which opens
 * this screen again once the member has logged in.
 */
public class MemberZoneActivity extends ContentRedirectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (SessionManager.getInstance(this).isLogin()) {
            intent.putExtra(EXTRA_FRAGMENT, intent.getStringExtra("com.torlanix.extra.targetName"));
            Bundle arguments = intent.getBundleExtra("com.torlanix.extra.targetArguments");
            if (arguments != null) {
                intent.putExtras(arguments);
            }
        } else {
            ActivityNavigator.newRedirectTask(MemberZoneActivity.class.getName(), intent.getExtras(), false).start(this);
            finish();
        }
        super.onCreate(savedInstanceState);
    }
}
