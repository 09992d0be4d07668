/*
 * Button that draws its text with a font from the app's assets, named by the customFont attribute
 * or by a default otherwise. Loaded typefaces are kept in a static cache shared by all instances
 * of this class, so a cached font is not read from assets again.
 */
package com.valrarel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;

import androidx.appcompat.widget.AppCompatButton;

import com.valrarel.R;

public class TypeFaceButton extends AppCompatButton {

    private Context mContext;

    /**
     * Holds up to 12 fonts keyed by file name; beyond that, the least recently used one is
     * evicted.
     */
    private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(12);

    public TypeFaceButton(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public TypeFaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs);
    }

    public TypeFaceButton(Context context, AttributeSet attrs, int defStyle) {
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

            // Skipped in the layout editor's preview, where the button keeps its default typeface.
            if (!isInEditMode() && !TextUtils.isEmpty(fontName)) {
                Typeface typeface = sTypefaceCache.get(fontName);

                if (typeface == null) {
                    // The name is taken as a path under fonts/ in assets, so a customFont of
                    // "Foo.ttf" loads fonts/Foo.ttf.
                    typeface = Typeface.createFromAsset(mContext.getAssets(), String.format("fonts/%s", fontName));
                    sTypefaceCache.put(fontName, typeface);
                }

                setTypeface(typeface);

                // ORs in subpixel positioning so the existing paint flags are kept.
                setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }

        } catch (Exception e) {
            // keep the current typeface if the font cannot be loaded
        } finally {
            if (a != null) {
                // Recycled in finally so the TypedArray is released even when font loading throws.
                a.recycle();
            }
        }
    }
}
