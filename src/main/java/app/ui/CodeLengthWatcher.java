/*
 * Text watcher that switches a fragment's two indicator views as the input changes: under six
 * characters shows invalidView, and six or more shows validView.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CodeLengthWatcher implements TextWatcher
{
    private PasswordStepFragment holder;

    CodeLengthWatcher(PasswordStepFragment fragment)
    {
        holder = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // A five-character entry shows the invalid view. The sixth character swaps them, and
        // deleting back below six swaps them back.
        if (s.length() < 6)
        {
            holder.invalidView.setVisibility(View.VISIBLE);
            holder.validView.setVisibility(View.GONE);
        }
        else
        {
            holder.invalidView.setVisibility(View.GONE);
            holder.validView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }
}
