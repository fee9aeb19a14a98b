package com.norrinia.breakingsports.activities.fragments;

/**
 * An interface for encapsulation of BreakingSports Tab Fragment functions
 */

public interface BSTabInterface {

    /**
     * Both base fragments leave these page hooks empty for subclasses to override.
     */
    void onPageSelected();

    void onPageUnselected();

    void scrollToTop();
}
