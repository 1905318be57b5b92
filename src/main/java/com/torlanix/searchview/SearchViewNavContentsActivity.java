package com.torlanix.searchview;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ui.ActivityNavigator;
import app.ui.BaseActivity;
import app.ui.CategoryConstants;
import app.ui.PageType;
import app.ui.R;

/**
 * The search box: opens the search result for the entered keyword (given ones come in
 * SEARCH_KEYWORD).
 */
public class SearchViewNavContentsActivity extends BaseActivity implements View.OnClickListener {
    public static final String SEARCH_KEYWORD = "com.torlanix.searchview.SEARCH_KEYWORD";

    private EditText keywordText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g3_search_view);
        keywordText = (EditText) findViewById(R.id.g3_search_keyword);
        keywordText.setText(getIntent().getStringExtra(SEARCH_KEYWORD));
        findViewById(R.id.g3_search_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String keyword = keywordText.getText().toString().trim();
        if (!keyword.isEmpty()) {
            ActivityNavigator.buildSearchResult(keyword, 0, PageType.Shop, null, CategoryConstants.DEFAULT, 854).start(this);
        }
    }
}
