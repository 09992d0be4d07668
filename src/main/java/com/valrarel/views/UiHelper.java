/*
 * Holds a shared offline alpha value and a helper restoring full opacity.
 */
package com.valrarel.views;

import android.view.View;

public final class UiHelper {

	public static float boxIsOfflineAlphaValue = .3f;

	public static void removeAlpha(View v){
		v.setAlpha(1);
	}

}
