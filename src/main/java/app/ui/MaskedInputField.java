package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * An input field with a button beside it (clear, or show/hide), that shows its text masked or
 * plain and can mark an error. The text field takes the id given as inputId, and the hint.
 */
public class MaskedInputField extends LinearLayout implements AfterTextWatcher {

    /** Told of every change of the text. */
    public interface OnEditListener {
        void onEdit(String text);
    }

    /** Told when the keyboard's done action ends the input. */
    public interface OnInputListener {
        void onInputDone();
    }

    public Context context;
    public EditText editText;
    /** The same field as editText, under the name the phone login reads. */
    public EditText numberEditText;
    /** The same field again, under the name the register screen reads. */
    public EditText inputField;
    public ImageView clearButton;
    public int inputType;
    /** Also told of each change of the text. */
    public ArrayList<TextWatcher> inputListeners = new ArrayList<>();
    private OnEditListener editListener;
    private OnInputListener inputListener;

    public MaskedInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaskedInputField);
        editText.setId(attributes.getResourceId(R.styleable.MaskedInputField_inputId, NO_ID));
        editText.setHint(attributes.getText(R.styleable.MaskedInputField_android_hint));
        attributes.recycle();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (inputListener != null) {
                    inputListener.onInputDone();
                }
                return false;
            }
        });
        numberEditText = editText;
        inputField = editText;
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new ImageView(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setTextNoMask();
    }

    private void setType(int type) {
        inputType = type;
        editText.setInputType(type);
        editText.setSelection(editText.getText().length());
    }

    public void setTextMask() {
        setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setTextNoMask() {
        setType(InputType.TYPE_CLASS_TEXT);
    }

    public void setNumberNoMask() {
        setType(InputType.TYPE_CLASS_PHONE);
    }

    public void setOnEditListener(OnEditListener listener) {
        editListener = listener;
    }

    public void setOnInputListener(OnInputListener listener) {
        inputListener = listener;
    }

    /** Marks the field in red until it is edited and shakes it; the listener tells why once it stops. */
    public void showError(Animator.AnimatorListener listener) {
        editText.setTextColor(Color.RED);
        editText.requestFocus();
        ObjectAnimator shake = ObjectAnimator.ofFloat(this, "translationX", 0, 12, -12, 0).setDuration(300);
        shake.addListener(listener);
        shake.start();
    }

    /** Runs the action once the field is laid out. */
    public void scheduleAction(Runnable action) {
        post(action);
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setTextColor(Color.BLACK);
        if (editListener != null) {
            editListener.onEdit(s.toString());
        }
        for (TextWatcher watcher : inputListeners) {
            watcher.afterTextChanged(s);
        }
    }
}
