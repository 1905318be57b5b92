package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * The generic host (action com.torlanix.CONTENT_REDIRECT): shows the Fragment named in the intent
 * under EXTRA_FRAGMENT, with the intent's extras as its arguments, below an action bar.
 */
public class ContentRedirectActivity extends BaseActivity {
    public static final String ACTION = "com.torlanix.CONTENT_REDIRECT";
    public static final String EXTRA_FRAGMENT = "com.torlanix.redirect.fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_content_redirect);
        Toolbar toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        // A theme without an action bar gets this toolbar as its bar.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String fragmentName = getIntent().getStringExtra(EXTRA_FRAGMENT);
        if (savedInstanceState == null && fragmentName != null) {
            Fragment fragment = Fragment.instantiate(this, fragmentName, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.base_content_container, fragment)
                    .commit();
        }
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
