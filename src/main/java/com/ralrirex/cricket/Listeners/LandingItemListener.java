package com.ralrirex.cricket.Listeners;

/**
 * A tap on one item of a landing section's strip.
 */
public interface LandingItemListener<D> {
    void onItemClick(D item);
}
