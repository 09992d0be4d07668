package com.valrarel.fragments.interfaces;

/**
 * A single method, so a lambda can implement it.
 */
public interface DialogActionListener {

    /**
     * Action performed when Action button of the Dialog is clicked.
     */
    void OnActionClicked();
}
