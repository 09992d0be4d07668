/*
 * Callback pair for turning touch input on and off.
 */
package com.valrarel.listeners;

public interface EnableTouchListener {

    public void onEnableTouch();

    public void onDisableTouch();

}
