/*
 * Extends the AppCompat edit text with a custom font loaded from assets through a static cache,
 * hit-testing of its compound drawables that reports taps to a DrawableClickListener, and an
 * optional back-key hook. setCompoundDrawables records each non-null drawable in a field, and both
 * onTouchEvent and the editor-action listener installed by setViewEnabled read those fields to
 * decide which side was hit. Empty-field validation is opt-in: beginEmptyValidation must run
 * before validateAndCheckIfEmpty will swap in the invalid background, and its text watcher swaps
 * the normal one back once real text appears. The hint given at inflation or through setHint or
 * setHintRes is kept so getOriginalHint can return it later.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.valrarel.R;

import java.lang.reflect.Field;

import androidx.core.content.ContextCompat;

public class TypeFaceEditText extends AppCompatEditText {

	/**
	 * Shared by all instances of this class, keyed by font file name and holding at most 12
	 * typefaces, so each font asset is loaded once until it is evicted.
	 */
	private static LruCache<String, Typeface> sTypefaceCache =
			new LruCache<String, Typeface>(12);
	private DrawableClickListener clickListener;
	private OnKeyboardBackClickedListener onKeyboardBackClickedListener;
	/**
	 * Last non-null drawable passed for each side to setCompoundDrawables; the touch handling and
	 * the editor-action listener test against these.
	 */
	private Drawable drawableTop, drawableBottom, drawableLeft, drawableRight;
	private boolean mViewEnabled = true;

	/**
	 * Public flags: emptyValidationActive is set once by beginEmptyValidation, and
	 * invalidIndicatorShown is true while the invalid background is on.
	 */
	public boolean invalidIndicatorShown, emptyValidationActive;

	int actionX,actionY;
	private int mHeight;
	private boolean isValueVerified;
	private boolean showDrawables;
	/**
	 * Hint kept from inflation, setHint or setHintRes and returned by getOriginalHint.
	 */
	private String mHint;
	private Context mContext;
	
	public TypeFaceEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(attrs);

	}

	public TypeFaceEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(attrs);
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mHeight = h;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void setCompoundDrawables(Drawable left,
									 Drawable top, Drawable right, Drawable bottom) {
		


		// A null argument leaves the earlier drawable for that side recorded, even though the
		// superclass is then given null for it.
		if(left != null) {
			drawableLeft = left;
		}
		if(right != null) {
			drawableRight = right;
		}
		if(top != null) {
			drawableTop = top;
		}
		if(bottom != null) {
			drawableBottom = bottom;
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
	
	/**
	 * Enabling also focuses the field, shows the check icon on the right, moves the cursor to the
	 * end and makes the keyboard's editor action report a RIGHT click; disabling drops focus and
	 * shows the edit icon. Each enabling call installs a new editor-action listener in place of
	 * the last one.
	 */
	public void setViewEnabled (boolean enabled) {
		mViewEnabled = enabled;
		setEnabled(enabled);
		if (enabled) {
			requestFocus();
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_sign, 0);
			if (getText() != null) {
				setSelection(getText().toString().length());
			}
			setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
					if (drawableRight != null && clickListener != null) {
						clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
					}
					// Returning false leaves the action to the default handling.
					return false;
				}
			});
		} else {
			clearFocus();
			setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_icon, 0);
		}
	}
	
	public void setViewEnabled (boolean enabled, boolean showIcon) {
		mViewEnabled = enabled;
		setEnabled(enabled);

	}
	
	public void setVerifyIndicator(int resId){
		super.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
		// Any positive resource id counts as verified; 0 removes the right drawable and clears the
		// flag.
		isValueVerified = (resId > 0)? true: false;
	}


	@Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {

		// When a listener is set, a back key reaching the view before the IME is handed to it and
		// consumed, so the default back handling does not run.
		if (onKeyboardBackClickedListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
			onKeyboardBackClickedListener.onBackClicked();
			
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
	
	/**
	 * Applies showDrawables to all four sides; sides with no recorded drawable are skipped.
	 */
	private void setDrawablesState() {
		setDrawableRightState(showDrawables);
		setDrawableLeftState(showDrawables);
		setDrawableTopState(showDrawables);
		setDrawableBottomState(showDrawables);
	}
	
	public void setDrawableRightState(boolean showIcon) {
		if(drawableRight == null) {
			return;
		}
		// Both the visibility and the restart flag take showIcon.
		drawableRight.setVisible(showIcon, showIcon);
	}
	public void setDrawableLeftState(boolean showIcon) {
		if(drawableLeft == null) {
			return;
		}
		drawableLeft.setVisible(showIcon, showIcon);

	}public void setDrawableTopState(boolean showIcon) {
		if(drawableTop == null) {
			return;
		}
		drawableTop.setVisible(showIcon, showIcon);
	}
	public void setDrawableBottomState(boolean showIcon) {
		if(drawableBottom == null) {
			return;
		}
		drawableBottom.setVisible(showIcon, showIcon);

	}

	private  void init(AttributeSet attrs) {
		TypedArray a = mContext.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.TypeFaceTextView,
				0, 0);

		// Default font file, used when the customFont attribute is absent or empty; it is loaded
		// from assets at fonts/<name>, e.g. fonts/Raleway-Regular.ttf.
		String customFont = "Raleway-Regular.ttf";
		// A failure while reading the attributes or loading the font is ignored and leaves the
		// default typeface; the TypedArray is still recycled in finally.
		try {
			if(a != null ){
				String font = a.getString(R.styleable.TypeFaceTextView_customFont);
				showDrawables = a.getBoolean(R.styleable.TypeFaceTextView_showDrawables, false);
				if(!TextUtils.isEmpty(font)) {
					customFont = font;
				}
			}

			// Skipped inside the layout editor, where asset fonts are not loaded.
			if(!isInEditMode() && !TextUtils.isEmpty(customFont)) {
				Typeface tf = sTypefaceCache.get(customFont);
				if(tf == null) {
					tf = Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", customFont));
					sTypefaceCache.put(customFont, tf);
				}
				setTypeface(tf);

				// Subpixel positioning is added to the existing paint flags rather than replacing
				// them.
				setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			}
		} catch (Exception e) {
		} finally {
			if(a != null )
				a.recycle();
		}
		// Runs after showDrawables is read, so the flag is applied to whichever drawables have
		// been recorded by this point.
		setDrawablesState();
		// With no hint the kept hint is the empty string, so getOriginalHint does not return null.
		if (getHint()!= null) {
			mHint = getHint().toString();
		} else{
			mHint = "";
		}
	}

	public void beginEmptyValidation() {
		// Guard so repeated calls add only one text watcher.
		if (emptyValidationActive) { 
			return;
		}
		emptyValidationActive = true;
		this.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Only text with a non-whitespace character clears the indicator; typing just
				// spaces leaves the invalid background in place.
				if (invalidIndicatorShown && s.toString().trim().length() > 0) {
					invalidIndicatorShown = false;
					setBackgroundWithoutResettingPadding(R.drawable.round_edit_text_normal);
				} 
			}
		});
	}

	public String getOriginalHint() {
		return mHint;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	public void setDrawableClickListener(DrawableClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	protected void finalize() throws Throwable {
		drawableRight = null;
		drawableBottom =null;
		drawableLeft=null;
		drawableTop =null;
		super.finalize();
	}
	//sets the background resource while keeping the current padding
	public void setBackgroundWithoutResettingPadding(final int resId){
		// Padding is saved first because setting a background resource can replace it with the
		// drawable's own padding.
		final int paddingBottom = getPaddingBottom(), paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight(), paddingTop = getPaddingTop();
		setBackgroundResource(resId);
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
	//the background is a rect
	@Override public void setBackgroundColor(int color) {
		// The current background is cast to a GradientDrawable; when one is present only its
		// 3-pixel stroke takes the color and the fill stays as it is.
		GradientDrawable bgShape = (GradientDrawable)this.getBackground();
		if( bgShape != null ){
			bgShape.setStroke(3, color);
		}else{
			super.setBackgroundColor(color);  
		}
	}
	
	/**
	 * Reaches TextView's private cursor fields by reflection: it reads the cursor drawable
	 * resource id, loads that drawable tinted with SRC_IN, and stores it twice into the editor's
	 * cursor drawable array. Any exception, such as a field absent on the running platform, is
	 * ignored and the cursor keeps its look.
	 */
	private static void setCursorColor(EditText edit, int color){
		try {
			// Get the cursor resource id
			Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
			field.setAccessible(true);
			int drawableResId = field.getInt(edit);

			// Get the editor
			field = TextView.class.getDeclaredField("mEditor");
			field.setAccessible(true);
			Object editor = field.get(edit);

			// Get the drawable and set a color filter
			Drawable drawable = ContextCompat.getDrawable(edit.getContext(), drawableResId);
			drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			Drawable[] drawables = {drawable, drawable};

			// Set the drawables
			field = editor.getClass().getDeclaredField("mCursorDrawable");
			field.setAccessible(true);
			field.set(editor, drawables);
		} catch (Exception ignored) {
		}
	}
	
	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		// The hint takes the same color as the text.
		super.setHintTextColor(color);
		setCursorColor(this, color);
	}

	/**
	 * onClick is fired on ACTION_DOWN for any side and from the keyboard editor action for RIGHT;
	 * onLetGo only on ACTION_UP over the right drawable.
	 */
	public interface DrawableClickListener {

		public static enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };

		public void onClick(DrawablePosition target);

		public void onLetGo(DrawablePosition target);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Without a listener no hit-testing is done.
		if (clickListener == null) {
			return super.onTouchEvent(event);
		}

		// Sides are tested in the order bottom, top, left, right, so the first match wins where
		// regions overlap.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				actionX = (int) event.getX();
				actionY = (int) event.getY();
	
				// Top and bottom are hit-tested against drawable bounds in view coordinates. Left
				// and right are tested against the touch X in view coordinates.
				if (drawableBottom != null && drawableBottom.getBounds().contains(actionX, actionY)) {
					// Top and bottom hits still pass the event to the superclass, so the field
					// also handles the tap.
					clickListener.onClick(DrawableClickListener.DrawablePosition.BOTTOM);
					return super.onTouchEvent(event);
				}
	
				if (drawableTop != null && drawableTop.getBounds().contains(actionX, actionY)) {
					clickListener.onClick(DrawableClickListener.DrawablePosition.TOP);
					return super.onTouchEvent(event);
				}
	
				if (drawableLeft != null) {
					Rect bounds = drawableLeft.getBounds();
	
					// A tap counts as left when the view X lies within the drawable's width from
					// the view's left padding edge.
					if (actionX <= (getPaddingLeft() + bounds.width())) {
						clickListener.onClick(DrawableClickListener.DrawablePosition.LEFT);
						// Left and right hits are rewritten to ACTION_CANCEL; left then returns
						// false and right returns true. With paddingLeft 16 and a 48-pixel
						// drawable, any x up to 64 counts as left.
						event.setAction(MotionEvent.ACTION_CANCEL);
						return false;
					}
				}
	
				if (drawableRight != null) {
					Rect bounds = drawableRight.getBounds();
	
					// A tap counts as right when the view X lies within the drawable's width from
					// the view's right padding edge.
					if (actionX >= (getWidth() - getPaddingRight() - bounds.width())) {
						clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
						event.setAction(MotionEvent.ACTION_CANCEL);
						return true;
					}
				}
				break;
			// On release only the right region is checked, with the same bound as ACTION_DOWN, and
			// onLetGo is reported.
			case MotionEvent.ACTION_UP:
				
				if  (drawableRight != null && (int) event.getX() >= (getWidth() - getPaddingRight() - drawableRight.getBounds().width())) {
						clickListener.onLetGo(DrawableClickListener.DrawablePosition.RIGHT);
						event.setAction(MotionEvent.ACTION_CANCEL);
		            	return true;
				}
			}

		return super.onTouchEvent(event);
	}

	public boolean validateAndCheckIfEmpty() {
		// Only zero length counts as empty, so whitespace-only text is reported as filled here
		// even though the watcher would not clear the invalid state for it.
		boolean isEmpty = this.getText().toString().length() == 0;
		// Before beginEmptyValidation the check only reports and changes nothing.
		if (!emptyValidationActive){
			return isEmpty;
		}
		if (isEmpty) {
			invalidIndicatorShown = true;
			setBackgroundWithoutResettingPadding(R.drawable.round_edit_text_invalid);
		} 
		return isEmpty;
	}

	public void setOnKeyboardBackClickedListener(OnKeyboardBackClickedListener listener) {
		this.onKeyboardBackClickedListener = listener;
		
	}

	public boolean isValueVerified() {
		return isValueVerified;
	}
	
	/**
	 * An overload taking String, not CharSequence; a null or empty hint is shown, but the kept
	 * hint stays as it was.
	 */
	public void setHint(String hint) {
		super.setHint(hint);
		if (hint != null && !hint.isEmpty()){
		this.mHint = hint;
		}
	}
	
	public void setHintRes(int resId) {
		super.setHint(resId);
		this.mHint = getContext().getString(resId);
	}
	
	public static interface OnKeyboardBackClickedListener {
		public void onBackClicked();
	}
}
