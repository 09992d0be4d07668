/*
 * Builds a row of one-character boxes for entering a code of code_length characters, read from XML
 * attributes, and moves focus between boxes as the user types or deletes. initView makes one box
 * per position and attaches a text watcher, a key listener and a one-shot square-sizing step to
 * each. Typed text flows box to box through the watchers, which share editTexts_list and the two
 * restart flags. getCode joins the boxes in order. Once setOnDoneClickedListener is called, the
 * Done key or filling the last box hands that string to the listener.
 */
package com.valrarel.views.controls;

import Logger.AppLogger;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.valrarel.R;

import java.util.ArrayList;
import java.util.List;

public class CodeControl extends LinearLayout {

    /**
     * Set by setToStartPosition and cleared by the next focused change the watcher handles; while
     * set, two characters in the first box drop the older one instead of pushing the second to box
     * 1.
     */
    private boolean justRestartedInupt = false;

    /**
     * Read once in getAttr before initView builds the boxes; changing them later does not rebuild
     * or restyle existing boxes.
     */
    private int code_length;
    private float in_between_margin;
    private float text_size;
    private int background_shape_for_every_edit_box;
    private int edit_text_color;

    LinearLayout linearLayout;

    /**
     * Boxes in on-screen order; a box's index is the position its watcher and key listener use,
     * and getCode reads them in this order.
     */
    private List<EditText> editTexts_list = new ArrayList<>();

    /**
     * True only while setToStartPosition clears the boxes, so the watchers ignore those edits
     * instead of moving focus backward for each emptied box.
     */
    boolean isInRestart = false;

    View vDummy;

    /**
     * Skips getAttr, so code_length stays 0 and no boxes are created.
     */
    public CodeControl(Context context) {
        super(context);
        initView();
    }

    public CodeControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        initView();
    }

    public CodeControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        initView();
    }

    private EditText createEditText() {
        return new AppCompatEditText(getContext()) {
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // hide the keyboard when back is pressed while it is shown
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hideKeyboard(this);
                }

                // Returning false lets the back key still go through normal handling after the
                // keyboard is hidden.
                return false;
            }
        };
    }

    /**
     * Reads the joined code, hides the keyboard for the given box, then passes the code to the
     * listener; the listener must not be null.
     */
    private void fireRequest(OnCodeDoneListener onDoneClickedListener, EditText et) {
        String code = getCode();
        AppLogger.e(code);
        hideKeyboard(et);
        onDoneClickedListener.onDoneClickedAction(code);
    }

    private void getAttr(Context context, AttributeSet attributeSet) {
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.CodeControl);

        // Defaults: no boxes when code_length is missing, no margin, 0 text size meaning the
        // default size is kept, -1 meaning no background, and color 0.
        code_length = t.getInt(R.styleable.CodeControl_code_length, 0);
        in_between_margin = t.getDimension(R.styleable.CodeControl_in_between_margin, 0);
        text_size = t.getDimension(R.styleable.CodeControl_text_size, 0);
        background_shape_for_every_edit_box = t.getResourceId(R.styleable.CodeControl_background_shape_for_every_edit_box, -1);
        edit_text_color = t.getColor(R.styleable.CodeControl_edit_text_color, 0);
        t.recycle();
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initView() {
        // Inflated into this view; the layout must contain the v_dummy view and the linearLayout
        // that receives the boxes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_code_control, this, true);

        vDummy = view.findViewById(R.id.v_dummy);

        linearLayout = view.findViewById(R.id.linearLayout);

        for (int i = 0; i < code_length; i++) {
            LayoutParams lpLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            EditText et = createEditText();

            // Every box shows a Done action; it does nothing until setOnDoneClickedListener
            // installs the editor-action handler.
            et.setImeOptions(EditorInfo.IME_ACTION_DONE);
            et.setGravity(Gravity.CENTER);
            et.setTextColor(edit_text_color);
            // getDimension returns pixels, so the size is applied in px to avoid scaling it twice.
            if (text_size != 0)
                et.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            et.setText("");
            et.setCursorVisible(false);
            et.setLayoutParams(lpLayoutParams);

            // every box but the last accepts a second character, which is moved on to the next box
            if (i + 1 == code_length)
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            else
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

            // Only boxes before the last get a right margin, so with three boxes and 8.4px there
            // are two 8px gaps and none after the last.
            if (i < code_length - 1)
                lpLayoutParams.setMargins(0, 0, Math.round(in_between_margin), 0);
            else
                lpLayoutParams.setMargins(0, 0, 0, 0);

            et.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            if (background_shape_for_every_edit_box != -1)
                et.setBackgroundResource(background_shape_for_every_edit_box);

            et.setHighlightColor(0);

            linearLayout.addView(et);
            editTexts_list.add(et);
            // Null listener here, so filling the last box fires nothing until
            // setOnDoneClickedListener adds a second watcher.
            setTextWatcher(et, i, null);
            setEditTextOnEditorActionListener(et, i);
            setEditTextSize(et);
        }

        // Focus starts on the first box; with no boxes the list is empty and this is skipped.
        if (code_length > 0)
            editTexts_list.get(0).requestFocus();
    }

    private int pxToDp(int px) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Callers set isInRestart to true first so the clears below are ignored by the watchers; it is
     * reset here once all boxes are empty.
     */
    private void restartCode() {
        for (EditText et : editTexts_list) {
            et.getText().clear();
        }
        isInRestart = false;
    }

    private void setEditTextOnClickListener(EditText et) {

        et.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                et.clearFocus();
                et.requestFocus();
            }
        });
    }

    private void setEditTextOnEditorActionListener(EditText editText, int position) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an already empty box makes no text change, so the watcher never
                // sees it; this moves focus to the previous box and consumes the key.
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.getText().length() == 0 && position > 0) {
                    editTexts_list.get(position - 1).clearFocus();
                    editTexts_list.get(position - 1).requestFocus();
                    AppLogger.e("KEYCODE_DEL on empty box");

                    return true;
                }
                return false;
            }
        });


    }

    private void setEditTextSize(EditText editText) {
        // make each box square, using its larger side
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int w = editText.getWidth();
                int h = editText.getHeight();
                // Takes the larger side, so a 40x56 box becomes 56x56.
                int newSize = w >= h ? w : h;
                AppLogger.e("onGlobalLayout " + w + ", " + h + " =>" + newSize);
                ViewGroup.LayoutParams params = editText.getLayoutParams();
                params.width = newSize;
                params.height = newSize;
                editText.setLayoutParams(params);

                // Removed after the first pass so setting the layout params does not trigger this
                // again on every layout.
                editText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setTextWatcher(EditText editText, int position, OnCodeDoneListener onDoneClickedListener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppLogger.e("afterTextChanged");
                // Skips changes in unfocused boxes, such as the setText that pushes a character
                // into the next box before it is focused, and the clearing done by
                // setToStartPosition.
                if (editText.isFocused() && !isInRestart) {
                    AppLogger.e("afterTextChanged editText.isFocused()");

                    if (s.length() == 1) {
                        AppLogger.e("edit box position " + position + " afterTextChanged start: " + s.toString());
                        if (position < editTexts_list.size() - 1) {
                            editText.clearFocus();
                            editText.requestFocus();
                        } else if (position == editTexts_list.size() - 1) {
                            AppLogger.e("position == editTexts_list.size() - 1");
                            AppLogger.e("position + 1 == editTexts_list.size() hideKeyboard");
                            // Only the watcher added by setOnDoneClickedListener has a listener,
                            // so only it fires the request when the last box gets its character.
                            if (onDoneClickedListener != null) {
                                fireRequest(onDoneClickedListener, editText);
                            }
                        }
                    } else if (s.length() == 2 && position == 0 && justRestartedInupt)
                        editText.getText().delete(0, 1);
                    else if (s.length() == 2) {
                        // Reached when a box that already holds one character gets another; the
                        // last box allows only one character, so there only the else branch
                        // applies.
                        AppLogger.e("afterTextChanged end: " + s.toString());
                        if (position < editTexts_list.size() - 1) {
                            // keep the first character here and move the second to the next box
                            String text = "" + s.charAt(1);
                            editText.getText().delete(1, editText.getText().length());
                            // Focus moves before setText so the next box's watcher, which needs
                            // focus, handles the new character; box 0 holding "4" with "7" typed
                            // ends as "4" and box 1 as "7".
                            editTexts_list.get(position + 1).requestFocus();
                            editTexts_list.get(position + 1).setText(text);
                            editTexts_list.get(position + 1).setSelection(editTexts_list.get(position + 1)
                                    .getText().length());
                        } else {
                            // Keeps only the first character.
                            editText.getText().delete(1, editText.getText().length());
                            editText.setSelection(editText.getText().length());
                        }
                    } else if (s.length() == 0) {
                        AppLogger.e("afterTextChanged backspace: " + s.toString());
                        // A box just emptied by backspace hands focus to the previous box with the
                        // cursor after its character; the first box keeps focus.
                        if (position > 0) {
                            editTexts_list.get(position - 1).requestFocus();
                            editTexts_list.get(position - 1).setSelection(editTexts_list.get(position - 1)
                                    .getText().length());
                        }
                    }

                    // Any focused change that got this far clears the restart flag, so only the
                    // first edit after setToStartPosition is affected.
                    justRestartedInupt = false;
                }
            }
        });
    }

    /**
     * Overrides the attribute color and background on all existing boxes.
     */
    public void changeThemeColors(int edit_text_color, int shape) {
        for (EditText et : editTexts_list) {
            et.setBackgroundResource(shape);
            et.setTextColor(edit_text_color);
        }
    }

    /**
     * Empty boxes add nothing, so boxes "1", "" and "3" give "13", which is shorter than
     * code_length.
     */
    public String getCode() {
        StringBuilder sbCode = new StringBuilder();
        for (EditText et : editTexts_list) {
            sbCode.append(et.getText().toString());
        }
        return sbCode.toString();
    }

    public int getCode_length() {
        return code_length;
    }

    /**
     * Gives every box a Done handler that fires the request with whatever code is entered so far,
     * even if some boxes are empty.
     */
    public void setOnDoneClickedListener(OnCodeDoneListener onDoneClickedListener) {

        for (EditText et : editTexts_list) {
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // hide virtual keyboard
                        fireRequest(onDoneClickedListener, et);
                        return true;
                    }
                    return false;
                }
            });
        }

        // Adds a second watcher to the last box, next to the one from initView; this needs at
        // least one box, since with code_length 0 the index -1 throws.
        setTextWatcher(editTexts_list.get(code_length - 1), code_length - 1, onDoneClickedListener);

    }

    public void setToStartPosition() {
        // The flag is set before clearing so the watchers ignore the clears; justRestartedInupt is
        // set only after focus returns to the first box.
        isInRestart = true;
        restartCode();
        editTexts_list.get(0).clearFocus();
        editTexts_list.get(0).requestFocus();
        editTexts_list.get(0).setSelection(editTexts_list.get(0).getText().length());
        justRestartedInupt = true;
    }


    /**
     * Receives the joined box texts from getCode.
     */
    public interface OnCodeDoneListener {
        void onDoneClickedAction(String code);
    }

}
