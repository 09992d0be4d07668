/*
 * Check box whose label uses a font loaded from assets, taken from the customFont attribute when
 * given and otherwise from a built-in default name. Typefaces go into a static LRU cache owned by
 * this class alone, separate from the one in TypeFaceButton.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valrarel.R;

public class TypeFaceCheckBox extends AppCompatCheckBox {

    private Context mContext;

    /**
     * Keyed by font file name and capped at 12 entries; a hit avoids reading the asset again.
     */
    private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(12);

    public TypeFaceCheckBox(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public TypeFaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public TypeFaceCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        TypedArray a = mContext.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TypeFaceTextView,
                0, 0);

        try {
            String fontName = "Raleway-Regular.ttf";// Raleway-Regular.ttf is default font.
            if (a != null) {
                String temp = a.getString(R.styleable.TypeFaceTextView_customFont);
                if (!TextUtils.isEmpty(temp)) {
                    fontName = temp;
                }
            }

            // In edit mode, as in the layout preview, no asset is read.
            if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
                Typeface typeface = sTypefaceCache.get(fontName);

                if (typeface == null) {
                    // A load that throws reaches the catch before put, so nothing is cached and
                    // the next instance tries again.
                    typeface = Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", fontName));
                    sTypefaceCache.put(fontName, typeface);
                }

                setTypeface(typeface);

                setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }

        } catch (Exception e) {
            // keep the current typeface if the font cannot be loaded
        } finally {
            if (a != null) {
                // Recycling happens on every path, including after an exception.
                a.recycle();
            }
        }
    }
}
