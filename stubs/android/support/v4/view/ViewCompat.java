// Stand-in for the pre-AndroidX support library's ViewCompat (not served by Maven Central), with
// the one member hellocharts' chart views call.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
