/*
 * Forwards an animator's start and end events to the RevealWidget's onRevealStart and onRevealEnd
 * hooks. Cancel and repeat events are ignored.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 说明:  圆形揭示动画监听
 */
public final class CircularRevealListener extends AnimatorListenerAdapter {

    public final RevealWidget helper;

    public CircularRevealListener(final RevealWidget helper) {

        this.helper = helper;

    }

    @Override
    public void onAnimationStart(final Animator animation) {
        this.helper.onRevealStart();
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        this.helper.onRevealEnd();
    }
}
