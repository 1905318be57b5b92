/*
 * Forces the search dialog's text field to upper case by rewriting the text whenever it contains
 * lower-case letters.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UpperCaseTextWatcher implements TextWatcher {

    private SearchDialog.SearchListener host;

    UpperCaseTextWatcher(SearchDialog.SearchListener host) {
        this.host = host;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        /** UpperCase */
        if (!s.toString().toUpperCase().equals(s.toString())) {
            // setText fires afterTextChanged again, but the text is already upper case by then, so
            // the guard stops the loop.
            this.host.editText.setText(s.toString().toUpperCase());
            // setText resets the cursor, so it is moved back to the end of the text.
            this.host.editText.setSelection(s.length());
        }
    }
}
