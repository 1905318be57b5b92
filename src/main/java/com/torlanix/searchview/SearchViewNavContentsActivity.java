/*
 * Drives the search screen. Recent searches come from a private SharedPreferences file that maps
 * each word to the time it was last searched, and they are shown newest first. Hot keywords come
 * from the server, and typing fetches suggested terms into a list. Every route to a search goes
 * through search(), which stamps the word with the current time and opens the result screen, so a
 * repeated word moves back to the top. onStart rebuilds both keyword rows each time the screen
 * returns to view.
 */
package com.torlanix.searchview;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.ui.ActivityNavigator;
import app.ui.BaseSubscriber;
import app.ui.SortOrder;
import app.ui.PageType;
import app.ui.R;
import app.ui.SubscriptionActivity;

/**
 * The search box (given words come in SEARCH_KEYWORD): shows the user's recent searches (kept in
 * com.torlanix.searchview.searchResult, word to time, until the settings clear them), the shop's
 * hot keywords and, as the user types, the suggested search words; a keyword, a suggestion or the
 * search button opens the search result.
 */
public class SearchViewNavContentsActivity extends SubscriptionActivity implements View.OnClickListener, TextWatcher,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    public static final String SEARCH_KEYWORD = "com.torlanix.searchview.SEARCH_KEYWORD";

    private EditText keywordText;
    private LinearLayout hotKeywordsView;
    /**
     * Word to epoch milliseconds of its last search; putLong overwrites an existing key, so each
     * word is stored once.
     */
    private SharedPreferences searches;
    private ArrayAdapter<String> suggestions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g3_search_view);
        keywordText = (EditText) findViewById(R.id.g3_search_keyword);
        // Set before the text listener is added, so a preset word does not start a suggestion
        // request; with no extra, setText(null) leaves the box empty.
        keywordText.setText(getIntent().getStringExtra(SEARCH_KEYWORD));
        keywordText.addTextChangedListener(this);
        keywordText.setOnEditorActionListener(this);
        findViewById(R.id.g3_search_button).setOnClickListener(this);
        hotKeywordsView = (LinearLayout) findViewById(R.id.g3_search_hot_keywords);
        searches = getSharedPreferences("com.torlanix.searchview.searchResult", MODE_PRIVATE);
        suggestions = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView suggestionList = (ListView) findViewById(R.id.g3_search_suggestions);
        suggestionList.setAdapter(suggestions);
        suggestionList.setOnItemClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start, so a word searched just before leaving shows up on return.
        final Map<String, ?> recent = searches.getAll();
        List<String> words = new ArrayList<>(recent.keySet());
        Collections.sort(words, new Comparator<String>() {
            @Override
            public int compare(String one, String other) {
                // Sorts by time, newest first. For times 1000 and 2000, comparing the older word
                // with the newer one gives Long.compare(2000, 1000) = 1, so the newer word comes
                // first. The cast needs each value to be a Long, which search() provides by
                // writing with putLong.
                return Long.compare((Long) recent.get(other), (Long) recent.get(one));
            }
        });
        showKeywords((LinearLayout) findViewById(R.id.g3_search_recent_keywords), words);
        // The hot row is refilled only when the response arrives; until then it keeps the views
        // from the previous start.
        addSubscription(TorlaNixApiClient.fetchShopHotKeywordList(854, 12).subscribe(new BaseSubscriber<ShopHotKeywordList>() {
            @Override
            public void onNext(ShopHotKeywordList list) {
                // A null Data still clears the row, through an empty list.
                showKeywords(hotKeywordsView, list.Data != null ? list.Data : new ArrayList<String>());
            }
        }));
    }

    /** One tappable word each, which searches for it. */
    private void showKeywords(LinearLayout into, List<String> keywords) {
        // Cleared first because onStart calls this on every start, and otherwise the words would
        // be appended again.
        into.removeAllViews();
        for (final String keyword : keywords) {
            TextView view = new TextView(this);
            view.setText(keyword);
            view.setTextColor(Color.DKGRAY);
            view.setPadding(24, 12, 24, 12);
            // keyword is final, so each view's listener keeps its own word.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(keyword);
                }
            });
            into.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        // Trimmed, so a box holding only spaces becomes empty and search() ignores it.
        search(keywordText.getText().toString().trim());
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        search(keywordText.getText().toString().trim());
        // Returns true for every action id, which consumes the key or IME action.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion is passed untrimmed, as the server returned it.
        search(suggestions.getItem(position));
    }

    private void search(String keyword) {
        // An empty word is neither saved nor searched.
        if (!keyword.isEmpty()) {
            // apply() updates the in-memory map at once and writes to disk in the background, so
            // the next onStart already sees the word.
            searches.edit().putLong(keyword, System.currentTimeMillis()).apply();
            ActivityNavigator.buildSearchResult(keyword, 0, PageType.Shop, null, SortOrder.DEFAULT, 854).start(this);
        }
    }

    /** Suggestions for what is typed now; an answer for older text is dropped. */
    @Override
    public void afterTextChanged(Editable text) {
        final String keyword = text.toString().trim();
        // Cleared at once so suggestions for older text disappear while the new request is out;
        // empty text stops here without a request.
        suggestions.clear();
        if (keyword.isEmpty()) {
            return;
        }
        addSubscription(TorlaNixApiClient.fetchSearchTermList(keyword, 854).subscribe(new BaseSubscriber<ArrayList<SearchTerm>>() {
            @Override
            public void onNext(ArrayList<SearchTerm> terms) {
                // Compares against the box's current text. If the user types ab and then abc, a
                // late answer for ab leaves the list untouched.
                if (keyword.equals(keywordText.getText().toString().trim())) {
                    // Cleared again because an earlier answer for this same text may already have
                    // filled the list.
                    suggestions.clear();
                    for (SearchTerm term : terms) {
                        suggestions.add(term.Term);
                    }
                }
            }
        }));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
