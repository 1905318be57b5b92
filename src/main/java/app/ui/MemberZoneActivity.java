package app.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the fragment named by the targetName extra (the member zone), with the targetArguments
 * extra as its arguments.
 */
public class MemberZoneActivity extends ContentRedirectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra(EXTRA_FRAGMENT, intent.getStringExtra("com.torlanix.extra.targetName"));
        Bundle arguments = intent.getBundleExtra("com.torlanix.extra.targetArguments");
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        super.onCreate(savedInstanceState);
    }
}
