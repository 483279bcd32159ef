/*
 * Builds a row of single-character EditText boxes and wires them so that focus follows typing and
 * deleting. Each box gets a text watcher that moves focus forward and a key listener that steps
 * back. Both find their neighbours in the shared boxes list by the index captured when the box was
 * created. getContent and clearContent read and reset that same list.
 */
package com.tallelia.loan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tallelia.loan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A code input of verify_count boxes, one character each: typing moves on to the next box,
 * deleting in an empty box goes back to the one before, and the focused box shows
 * verify_background_selected. getContent() is what the boxes hold, in order.
 * Attributes: verify_EditText (verify_*).
 */
public class VerifyEditText extends LinearLayout {
    private final List<EditText> boxes = new ArrayList<>();

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.verify_EditText);
        int count;
        int width;
        int height;
        int margin;
        float textSize;
        int textColor;
        int inputType;
        boolean password;
        final int normal;
        final int selected;
        try {
            // At least one box is created, so clearContent can always focus boxes.get(0).
            count = Math.max(1, a.getInt(R.styleable.verify_EditText_verify_count, 4));
            width = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_width, Math.round(40 * density));
            height = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_height, Math.round(48 * density));
            margin = a.getDimensionPixelSize(R.styleable.verify_EditText_verify_margin, Math.round(8 * density));
            // The size is kept in pixels and applied with COMPLEX_UNIT_PX below, so the sp scaling
            // is not done twice.
            textSize = a.getDimension(R.styleable.verify_EditText_verify_textSize, 18 * getResources().getDisplayMetrics().scaledDensity);
            textColor = a.getColor(R.styleable.verify_EditText_verify_textColor, Color.BLACK);
            inputType = a.getInt(R.styleable.verify_EditText_verify_inputType, InputType.TYPE_CLASS_NUMBER);
            password = a.getBoolean(R.styleable.verify_EditText_verify_password, false);
            normal = a.getResourceId(R.styleable.verify_EditText_verify_background_normal, 0);
            selected = a.getResourceId(R.styleable.verify_EditText_verify_background_selected, normal);
        } finally {
            a.recycle();
        }
        for (int i = 0; i < count; i++) {
            final int index = i;
            final EditText box = new EditText(context);
            LayoutParams lp = new LayoutParams(width, height);
            // Margin goes only between boxes. With the defaults, four boxes take 4 × 40 + 3 × 8 =
            // 184 dp.
            lp.leftMargin = i == 0 ? 0 : margin;
            box.setLayoutParams(lp);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setInputType(inputType);
            // Each box holds one character, which lets a single keystroke fill a box and pass
            // focus on.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            box.setTextColor(textColor);
            if (password) {
                box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // A normal background of 0 means none was set. In that case neither the initial
            // background nor the focus swap is applied, even if a selected drawable was given.
            if (normal != 0) {
                box.setBackgroundResource(normal);
            }
            box.setOnFocusChangeListener((v, hasFocus) -> {
                if (normal != 0) {
                    v.setBackgroundResource(hasFocus ? selected : normal);
                }
            });
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when a box becomes full. The last box keeps focus, and
                    // clearing a box to empty never moves it.
                    if (s.length() == 1 && index + 1 < boxes.size()) {
                        boxes.get(index + 1).requestFocus();
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN is handled, so one press steps back once. When the box still
                // has text, returning false lets the EditText delete it normally. When it is
                // empty, the previous box is cleared and focused: boxes 1, 2, empty with focus on
                // the third become 1, empty, empty with focus on the second.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    EditText previous = boxes.get(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            boxes.add(box);
            addView(box);
        }
    }

    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            // Empty boxes add nothing, so a gap is lost: boxes 1, empty, 3 give "13".
            content.append(box.getText());
        }
        return content.toString();
    }

    public void clearContent() {
        for (int i = boxes.size() - 1; i >= 0; i--) {
            boxes.get(i).setText("");
        }
        boxes.get(0).requestFocus();
    }
}
