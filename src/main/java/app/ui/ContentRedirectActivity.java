package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.torlanix.WelcomePageActivity;

/**
 * The generic host (action com.torlanix.CONTENT_REDIRECT): shows the Fragment named in the intent
 * under EXTRA_FRAGMENT, with the intent's extras as its arguments, below an action bar with the
 * search and cart items. Opened with no page and no extras (WelcomePageNavigator's offline retry),
 * it starts the app again.
 */
public class ContentRedirectActivity extends BaseActivity {
    public static final String ACTION = "com.torlanix.CONTENT_REDIRECT";
    public static final String EXTRA_FRAGMENT = "com.torlanix.redirect.fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra(EXTRA_FRAGMENT) == null && getIntent().getExtras() == null) {
            startActivity(new Intent(this, WelcomePageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return;
        }
        setContentView(R.layout.base_content_redirect);
        Toolbar toolbar = findViewById(R.id.base_toolbar);
        // A theme without an action bar gets this toolbar as its bar.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT);
        // ConsumeDataClickListener names no page: the records it hands over are the member's
        // consumption records.
        if (fragmentName == null && getIntent().hasExtra(ConsumeRecordFragment.EXTRA_RECORDS)) {
            fragmentName = ConsumeRecordFragment.class.getName();
        }
        if (savedInstanceState == null && fragmentName != null) {
            Fragment fragment = Fragment.instantiate(this, fragmentName, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_content_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        inflateHostMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
