/*
 * Single callback interface for reporting that an animation has finished.
 */
package ru.lorrevio.client.v2.view.widget.indicator;

public interface AnimationListener {
    void onAnimationEnd();
}
