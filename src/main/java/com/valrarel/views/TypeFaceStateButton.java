/*
 * Button whose text and rounded background switch with its enabled state. initAttr reads enabled
 * and disabled texts and colors, builds two copies of the round_button drawable tinted with each
 * color, then reapplies the current state. setEnabled picks the matching text and background
 * before passing the flag on to the superclass.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.valrarel.R;

public class TypeFaceStateButton extends TypeFaceButton {

	private String enabledText;
	private String disabledText;
	private Drawable enabledDrawable;
	private Drawable disabledDrawable;

	/**
	 * Used to choose setBackgroundDrawable below API 16, where setBackground is not available.
	 */
	private final int sdk = android.os.Build.VERSION.SDK_INT;

	public TypeFaceStateButton(Context context) {
		super(context);
		initAttr(context, null);
	}

	public TypeFaceStateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttr(context, attrs);
	}

	public TypeFaceStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttr(context, attrs);
	}

	private void initAttr(Context context, AttributeSet attrs){
		// Without attrs both drawables stay null, so any setEnabled call clears the background.
		if(attrs != null){
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TypeFaceStateButton, 0, 0);

			enabledText = a.getString(R.styleable.TypeFaceStateButton_enabledText);
			// Colors fall back to the state_button_enabled and state_button_disabled resources.
			int enabledColor = a.getColor(R.styleable.TypeFaceStateButton_enabledColor, getResources().getColor(R.color.state_button_enabled));

			disabledText = a.getString(R.styleable.TypeFaceStateButton_disabledText);
			int disabledColor = a.getColor(R.styleable.TypeFaceStateButton_disabledColor, getResources().getColor(R.color.state_button_disabled));

			// Defines the "enabled" background drawable
			enabledDrawable = getResources().getDrawable(R.drawable.round_button);
			enabledDrawable.setColorFilter(new PorterDuffColorFilter(enabledColor,
					PorterDuff.Mode.SRC_IN));
			// Defines the "disabled" background drawable
			disabledDrawable = getResources().getDrawable(R.drawable.round_button);
			disabledDrawable.setColorFilter(new PorterDuffColorFilter(disabledColor,
					PorterDuff.Mode.SRC_IN));

			// Needed because the fields are filled only now; any setEnabled call made from the
			// superclass constructor ran with null texts and drawables.
			setEnabled(isEnabled());

			a.recycle();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		if(enabled){
			// A null text for a state leaves the current text unchanged.
			if(enabledText != null){
				setText(enabledText);
			}
			//noinspection deprecation
			if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				//noinspection deprecation
				setBackgroundDrawable(enabledDrawable);
			}else{
				setBackground(enabledDrawable);
			}
		}else{
			if(disabledText != null){
				setText(disabledText);
			}
			//noinspection deprecation
			if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				//noinspection deprecation
				setBackgroundDrawable(disabledDrawable);
			}else{
				setBackground(disabledDrawable);
			}
		}
		super.setEnabled(enabled);
	}
}
