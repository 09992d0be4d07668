/*
 * Text view that loads a custom asset font through a class-wide LruCache and can lowercase or
 * capitalize its text. init reads the case flags, rewrites the text set at inflation, then loads
 * the font by name. The setText override applies the same capitalization to every later text. Of
 * the three capitalization flags only one applies, with sentence ahead of words and words ahead of
 * wordsOnly.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatTextView;

import com.valrarel.R;

/**
 * class provide font caching, font caching based on {@link LruCache}
 */
public class TypeFaceTextView extends AppCompatTextView{

	private static LruCache<String, Typeface> sTypefaceCache =
			new LruCache<>(12);
	
	private Context mContext;
	private boolean capitalizeWords;
	private boolean capitalizeWordsOnly;
	private boolean capitalizeSentence;

    public TypeFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
		init(attrs);
    }

    public TypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
		mContext = context;
		init(attrs);
    }

    public TypeFaceTextView(Context context) {
        super(context);
		mContext = context;
		init(null);
    }
 
    private  void init(AttributeSet attrs) {
        TypedArray a = mContext.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TypeFaceTextView,
                0, 0);

		// Case flags are read only when attributes are given; the context-only constructor leaves
		// them all false.
		if (attrs != null) {
			boolean lowerCase = a.getBoolean(R.styleable.TypeFaceTextView_lowerCase, false);

			capitalizeSentence = a.getBoolean(R.styleable.TypeFaceTextView_capitalizeSentence, false);
			capitalizeWords = a.getBoolean(R.styleable.TypeFaceTextView_capitalizeWords, false);
			capitalizeWordsOnly = a.getBoolean(R.styleable.TypeFaceTextView_capitalizeWordsOnly, false);
			// Both rewrites start from this string, so with lowerCase and a capitalization flag
			// together the capitalized text is built from the lowercased one.
			String text = getText().toString();
			if (lowerCase) {
				text = text.toLowerCase();
				setText(text);
			}

			if (capitalizeSentence) {
				if (!text.isEmpty()) {
					setText(String.format("%s%s", Character.toUpperCase(text.charAt(0)), text.substring(1)));
				}
			} else if (capitalizeWords) {
				setText(setCapitalizeWords(text, false));
			} else if (capitalizeWordsOnly) {
				setText(setCapitalizeWords(text, true));
			}
		}
        
		// The layout editor keeps the default typeface.
		if(isInEditMode()) {
			return; 
		}
		String customFont = "Raleway-Regular.ttf";
		try {
			if(a != null ){
				String font = a.getString(R.styleable.TypeFaceTextView_customFont);
				if(!TextUtils.isEmpty(font)) {
					customFont = font;
				}
			}

			if(!isInEditMode()&& !TextUtils.isEmpty(customFont)) {
				setTypeface(customFont);
			}
		} catch (Exception ignored) {
		} finally {
			a.recycle();
		}
    }

	/**
	 * Uppercases the first character and each one following a space; other characters are kept, or
	 * lowercased when doMakeLowercase is true. "hELLO wORLD" gives "HELLO WORLD" with false and
	 * "Hello World" with true. Only the space character starts a word, and the result is plain
	 * text.
	 */
	private CharSequence setCapitalizeWords(CharSequence text, Boolean doMakeLowercase) {
		StringBuilder result = new StringBuilder();
		if (text.length() > 0)
			result.append(Character.toUpperCase(text.charAt(0)));
		for (int i = 1; i < text.length(); i++) {
			if ((text.charAt(i - 1) == ' ')) {
				result.append(Character.toUpperCase(text.charAt(i)));
			} else {
				if (doMakeLowercase){
					result.append(Character.toLowerCase(text.charAt(i)));
				}else{
					result.append(text.charAt(i));
				}
			}
		}
		return result;
	}

	/**
	 * Also used by init; a font missing from assets makes createFromAsset throw, which init's
	 * catch absorbs.
	 */
	public void setTypeface(String customFont) {
		Typeface tf = sTypefaceCache.get(customFont);
		if (tf == null) {
			tf = Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", customFont));
			sTypefaceCache.put(customFont, tf);
		}
		setTypeface(tf);

		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null text passes through unchanged under every flag.
		if (capitalizeSentence) {
			if (!TextUtils.isEmpty(text)) {
				text = String.format("%s%s", Character.toUpperCase(text.charAt(0)), text.subSequence(1, text.length()));
			}
		} else if (capitalizeWords && text != null) {
			text = setCapitalizeWords(text, false);
		} else if(capitalizeWordsOnly && text != null){
			text = setCapitalizeWords(text, true);
		}
		super.setText(text, type);
	}
}
