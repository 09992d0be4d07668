/*
 * Callback contract for reacting when the app moves between foreground and background.
 */
package com.valrarel.listeners;

public interface ApplicationStateListener {

    void onForeground();

    void onBackground();
}
