/*
 * Animates eight copies of one drawable rising from below the bottom edge, each with its own
 * random size, opacity and speed, turning as it climbs. onSizeChanged builds the stars for the
 * current size. A TimeAnimator created in onAttachedToWindow calls updateState with each frame's
 * elapsed time and then invalidate, so onDraw paints the new positions. A star that has fully left
 * the top is reset below the bottom, so the set keeps cycling. The Random has a fixed seed, so
 * every instance gets the same sequence of values.
 */
package com.caltetor.picoparkmultiplayer.others;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.caltetor.picoparkmultiplayer.R;

import java.util.Random;

public class bubbles extends View {

    /**
     * Converted to pixels in init: at density 2 the base speed is 360 px per second.
     */
    private static final int BASE_SPEED_DP_PER_S = 180;
    private static final float ALPHA_RANDOM_PART = 0.5f;
    private static final float SCALE_MIN_PART = 0.4f;
    private static final float SCALE_RANDOM_PART = 0.5f;
    private static final float ALPHA_SCALE_PART = 0.5f;
    private static final int COUNT = 8;
    private static final int SEED = 10;
    /**
     * Entries stay null until the first onSizeChanged, and each resize replaces all eight with
     * fresh stars.
     */
    private final Star[] mStars = new Star[COUNT];
    private final Random mRnd = new Random(SEED);
    private Drawable mDrawable;
    private float mBaseSize;
    private float mBaseSpeed;
    private TimeAnimator mTimeAnimator;
    private long mCurrentPlayTime;

    public bubbles(Context context) {
        super(context);
        init();
    }

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public bubbles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setIcon(R.drawable.stars);

        final int size = Math.max(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        // Half the larger intrinsic side, so it is the drawn half-width at scale 1: a 64 by 48
        // drawable gives 32.
        mBaseSize = size / 2f;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mBaseSpeed = dm.density * BASE_SPEED_DP_PER_S;
    }

    public void setIcon(@DrawableRes int resId) {
        mDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < mStars.length; i++) {
            final Star star = new Star();
            initializeStar(star, w, h);
            mStars[i] = star;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int h = getHeight();
        for (Star star : mStars) {
            float pxSize = star.scale * mBaseSize;
            // Skips stars wholly above the top or below the bottom; new stars start below, so they
            // appear only as they rise.
            if (star.y + pxSize < 0 || star.y - pxSize > h) {
                continue;
            }
            // Restoring to this count after drawing undoes the translate and rotate, so they do
            // not pile up from one star to the next.
            final int saveCount = canvas.save();
            canvas.translate(star.x, star.y);
            // The angle grows with distance from the top: with h 1000 and y plus pxSize at 500 it
            // is 180 degrees, and it shrinks as the star climbs.
            final float rotation = (star.y + pxSize) / h * 360f;
            canvas.rotate(rotation);
            final int pxSizeInt = Math.round(pxSize);
            // Bounds around the origin center the image on (x, y) after the translate, making it 2
            // times pxSize wide.
            mDrawable.setBounds(-pxSizeInt, -pxSizeInt, pxSizeInt, pxSizeInt);
            // alpha lies from 0.2 up to under 0.95, so the drawable alpha runs from about 51 to
            // 242.
            mDrawable.setAlpha(Math.round(star.alpha * 0xFF));
            mDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTimeAnimator = new TimeAnimator();

        mTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(final TimeAnimator animation, final long totalTime,
                    final long deltaTime) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isLaidOut()) {
                    // Do not update state until we are fully laid out.
                    return;
                }
                updateState(deltaTime);
                invalidate();
            }
        });

        mTimeAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTimeAnimator.cancel();
        mTimeAnimator.setTimeListener(null);
        mTimeAnimator.removeAllListeners();
        mTimeAnimator = null;
    }

    public void pause() {
        if (mTimeAnimator != null && mTimeAnimator.isRunning()) {
            // Before KitKat only the play time is stored and the animator keeps running; resume
            // does nothing on those versions.
            mCurrentPlayTime = mTimeAnimator.getCurrentPlayTime();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mTimeAnimator.pause();
            }
        }
    }

    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mTimeAnimator != null && mTimeAnimator.isPaused()) {
                mTimeAnimator.start();
                // The listener moves stars by deltaTime only, so restoring the play time does not
                // change their positions.
                mTimeAnimator.setCurrentPlayTime(mCurrentPlayTime);
            }
        }
    }

    private void updateState(float delta) {
        // deltaTime is in milliseconds: a 16 ms frame at 100 px per second moves a star 1.6 px.
        delta = delta / 1000f;
        // Update star positions
        final int w = getWidth();
        final int h = getHeight();
        for (final Star star : mStars) {
            star.y -= star.speed * delta;
            final float pxSize = star.scale * mBaseSize;
            if (star.y + pxSize < 0) {
                initializeStar(star, w, h);
            }
        }
    }

    private void initializeStar(final Star star, final int w, final int h) {
        star.scale = mRnd.nextFloat() * SCALE_RANDOM_PART + SCALE_MIN_PART;
        star.x = w * mRnd.nextFloat();
        star.y = h;
        star.y += star.scale * mBaseSize;
        // The start lies below the bottom by the star's half-size plus up to a quarter of h: h
        // 800, scale 0.5 and base 32 give 816 to under 1016.
        star.y += h * mRnd.nextFloat() / 4f;
        star.alpha = star.scale * ALPHA_SCALE_PART + mRnd.nextFloat() * ALPHA_RANDOM_PART;
        // Larger, more opaque stars move faster: base 360, alpha 0.5 and scale 0.6 give 108 px per
        // second.
        star.speed = mBaseSpeed * star.alpha * star.scale;
    }

    private static class Star {
        private float x;
        private float y;
        private float alpha;
        private float scale;
        private float speed;
    }
}
