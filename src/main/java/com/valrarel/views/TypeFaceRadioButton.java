/*
 * Radio button that applies a custom asset font through a class-wide LruCache and can lowercase
 * its initial text or capitalize its first character. init reads the flags from the
 * TypeFaceTextView attribute set, rewrites the text already set at inflation, then loads the font.
 * The setText override keeps first-letter capitalization for later text once capitalizeSentence is
 * set.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.valrarel.R;

import android.util.LruCache;

/**
 * class provide font caching, font caching based on {@link LruCache}
 */
public class TypeFaceRadioButton extends AppCompatRadioButton {
	/**
	 * Shared by all instances with up to 12 entries.
	 */
	private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(12);
	private Context mContext;
	/**
	 * Read only in init; it is still false while the superclass constructor sets the inflated
	 * text, so init rewrites that text itself.
	 */
	private boolean capitalizeSentence;


	public TypeFaceRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init(attrs);
	}

	public TypeFaceRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(attrs);
	}

	public TypeFaceRadioButton(Context context) {
		super(context);
		mContext = context;
		init(null);
	}

	private  void init(AttributeSet attrs) {
		TypedArray a = mContext.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.TypeFaceTextView,
				0, 0);

		boolean lowerCase = a.getBoolean(R.styleable.TypeFaceTextView_lowerCase, false);

		capitalizeSentence = a.getBoolean(R.styleable.TypeFaceTextView_capitalizeSentence,false); 
		// Both branches start from this text. When both flags are set, the second setText
		// capitalizes the lowercased result.
		String text = getText().toString();
		if(lowerCase){
			text = text.toLowerCase();
			setText(text);
		}

		if (capitalizeSentence && !text.isEmpty()){
			setText( String.format("%s%s", Character.toUpperCase(text.charAt(0)),
						text.substring(1)));
		
		}
		
		// Default font file, replaced by a non-empty customFont attribute and loaded from assets
		// under fonts/.
		String customFont = "Raleway-Regular.ttf";
		try {
			if(a != null ){
				String font = a.getString(R.styleable.TypeFaceTextView_customFont);
				if(!TextUtils.isEmpty(font)) {
					customFont = font;
				}
			}

			// Font loading is skipped in the layout editor, and any failure leaves the default
			// typeface.
			if(!isInEditMode()&& !TextUtils.isEmpty(customFont)) {
				Typeface tf = sTypefaceCache.get(customFont);
				if(tf == null) {
					tf = Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", customFont));
					sTypefaceCache.put(customFont, tf);
				}
				setTypeface(tf);

				setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
			}
		} catch (Exception e) {
		} finally {
			a.recycle();
		}
	}

	/**
	 * For example "yes" becomes "Yes"; the result is a plain String, so spans in the given text
	 * are dropped. Null or empty text passes through unchanged.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(capitalizeSentence && !TextUtils.isEmpty(text) ? String.format("%s%s",
				Character.toUpperCase(text.charAt(0)),
				text.subSequence(1, text.length())) : text, type);
	}

}
