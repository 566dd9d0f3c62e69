/*
 * Provides view animations: one-shot alpha fades, and a circular reveal or hide through a nested
 * helper. The outer helper and the reveal helper are each created lazily and then reused. A caller
 * sets the view, duration and delay with chained setters, then calls revealInvisibleView or
 * hideVisibleView. Below Lollipop no circular animator is built, and those calls switch visibility
 * at once.
 */
package com.meldadex.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class AnimationHelper {
    /**
     * Static, so every caller shares one reveal helper together with its view, duration and delay;
     * set all three before each use.
     */
    private static AnimationHelper animationHelper = null;
    private static RevealAnimationHelper revealAnimationHelper = null;

    public static AnimationHelper getInstance() {
        if (animationHelper == null) {
            animationHelper = new AnimationHelper();
            return animationHelper;
        } else {
            return animationHelper;
        }

    }

    public void fadeIn(View view) {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        // Starts transparent and eases to opaque over 1000 ms.
        fadeInAnimation.setDuration(1000);

        view.startAnimation(fadeInAnimation);
    }

    public void fadeOut(View view) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        // Holds for 1000 ms and then fades over another 1000 ms, so the fade ends about 2 s after
        // the call.
        fadeOutAnimation.setStartOffset(1000);
        fadeOutAnimation.setDuration(1000);

        view.startAnimation(fadeOutAnimation);
    }

    public RevealAnimationHelper getRevealAnimationInstance() {
        // Inner (non-static) class, so it is built from, and bound to, whichever AnimationHelper
        // instance calls first.
        if (revealAnimationHelper == null) {
            revealAnimationHelper = new RevealAnimationHelper();
        }
        return revealAnimationHelper;
    }

    /**
     * The setters return this for chaining. Duration and delay default to 0, so an unset helper
     * animates with no delay and the animator's zero duration.
     */
    public class RevealAnimationHelper {
        View myView;
        long duration = 0;
        long delay = 0;

        public long getDelay() {
            return delay;
        }

        public RevealAnimationHelper setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public long getDuration() {
            return duration;
        }

        public RevealAnimationHelper setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public View getMyView() {
            return myView;
        }

        public RevealAnimationHelper setMyView(View myView) {
            this.myView = myView;
            return this;
        }

        public void revealInvisibleView() {
            // Runs only when the view is not VISIBLE, so both INVISIBLE and GONE views get
            // revealed.
            if (myView.getVisibility() != View.VISIBLE) {

// get the center for the clipping circle
                int cx = getMyView().getWidth() / 2;
                // The final radius is the distance from the centre to a corner, so the circle ends
                // up covering the whole view. For a 200×100 view, cx=100, cy=50 and the radius is
                // hypot(100,50) ≈ 111.8.
                int cy = getMyView().getHeight() / 2;

// get the final radius for the clipping circle
                float finalRadius = (float) Math.hypot(cx, cy);

// create the animator for this view (the start radius is zero)
                Animator anim = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    anim =
                            ViewAnimationUtils.createCircularReveal(getMyView(), cx, cy, 0, finalRadius);
                }

                if (anim != null) {
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Making the view visible at the start lets the growing circle show.
                            // The view stays hidden through the start delay.
                            getMyView().setVisibility(View.VISIBLE);
                        }
                    });
// make the view visible and start the animation
                    anim.setDuration(getDuration());
                    anim.setStartDelay(getDelay());
                    anim.start();
                } else {
                    // Without an animator the view is shown at once, and the delay is ignored.
                    getMyView().setVisibility(View.VISIBLE);
                }
            }

        }

        public void hideVisibleView() {
            // Runs only when the view is not GONE, so an INVISIBLE view still plays the shrink.
            if (myView.getVisibility() != View.GONE) {

// get the center for the clipping circle
                int cx = getMyView().getWidth() / 2;
                // Uses the same centre and corner radius as the reveal, and the circle shrinks
                // from there down to zero.
                int cy = getMyView().getHeight() / 2;

// get the initial radius for the clipping circle
                float initialRadius = (float) Math.hypot(cx, cy);

// create the animation (the final radius is zero)
                Animator anim = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    anim =
                            ViewAnimationUtils.createCircularReveal(getMyView(), cx, cy, initialRadius, 0);
                }
// make the view invisible when the animation is done
                if (anim != null) {
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // GONE is set only after the shrink finishes, so the view leaves the
                            // layout only once it has visibly disappeared.
                            getMyView().setVisibility(View.GONE);
                        }
                    });

                    anim.setDuration(getDuration());
                    anim.setStartDelay(getDelay());
                    anim.start();
                } else {
                    // Without an animator the view is removed at once, with no delay.
                    getMyView().setVisibility(View.GONE);
                }

            }
        }
    }
}
