/*
 * Converts raw MotionEvents into named callbacks: onMotionEvent routes each masked action to its
 * own hook, then feeds the same event to a GestureDetector whose adapter forwards taps, presses,
 * scrolls, flings and context clicks to further hooks. Both paths share start, the copy of the
 * last down, which scroll, fling and single-tap-up get as their first argument. Every hook is a
 * no-op until a subclass overrides it.
 */
package com.galranor.C3DEngine.coreapi.input;

import static android.view.MotionEvent.*;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galranor.C3DEngine.coreapi.primitives.TouchConfig;

/** Turns MotionEvents into callbacks; a subclass overrides those it wants. */
public abstract class TouchInteractionListener
{
    private final GestureDetector detector;

    /**
     * Copy of the latest ACTION_DOWN, replaced on each down; it is copied with obtain because the
     * caller may recycle its event after dispatch.
     */
    private MotionEvent start;

    public TouchInteractionListener(final TouchConfig config)
    {
        // Inside the anonymous adapter, this names the adapter, so the outer hooks are called
        // through self.
        final TouchInteractionListener self = this;
        detector = new GestureDetector(config.context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override public void onShowPress(final MotionEvent e) { self.onShowPress(e); }
            @Override public void onLongPress(final MotionEvent e) { self.onLongPress(e); }
            // Tap-up also gets the stored down as its start rather than nothing.
            @Override public boolean onSingleTapUp(final MotionEvent e) { self.onSingleTapUp(start, e); return true; }
            @Override public boolean onSingleTapConfirmed(final MotionEvent e) { self.onSingleTap(e); return true; }
            @Override public boolean onDoubleTap(final MotionEvent e) { self.onDoubleTap(e); return true; }
            // Scroll and fling ignore the detector's e1 and pass the stored down copy instead.
            @Override public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float dx, final float dy) { self.onScroll(start, e2, dx, dy); return true; }
            @Override public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float vx, final float vy) { self.onFling(start, e2, vx, vy); return true; }
            @Override public boolean onContextClick(final MotionEvent e) { self.onContextClick(e); return true; }
        });
    }

    public boolean onMotionEvent(final MotionEvent event)
    {
        // getActionMasked strips the pointer index; pointer downs and ups match no case and reach
        // only the detector.
        switch (event.getActionMasked())
        {
            case ACTION_DOWN: start = MotionEvent.obtain(event); onTouchDown(event); break;
            case ACTION_MOVE: onTouchMove(event); break;
            case ACTION_UP: onTouchUp(event); break;
            case ACTION_CANCEL: onTouchCancel(event); break;
            case ACTION_HOVER_MOVE: onHoverMove(event); break;
            case ACTION_HOVER_EXIT: onHoverExit(event); break;
        }
        // After the switch, so that a double tap reaches the target of its second down.
        detector.onTouchEvent(event);
        detector.onGenericMotionEvent(event);
        // Reports every event as consumed, whatever the hooks did.
        return true;
    }

    public void onTouchDown(final MotionEvent event) { }
    public void onTouchMove(final MotionEvent event) { }
    public void onTouchUp(final MotionEvent event) { }
    public void onTouchCancel(final MotionEvent event) { }
    public void onLongPress(final MotionEvent event) { }
    public void onDoubleTap(final MotionEvent event) { }
    public void onSingleTap(final MotionEvent event) { }
    public void onShowPress(final MotionEvent event) { }
    public void onScroll(final MotionEvent start, final MotionEvent current, final float distanceX, final float distanceY) { }
    public void onSingleTapUp(final MotionEvent start, final MotionEvent current) { }
    public void onFling(final MotionEvent start, final MotionEvent current, final float velocityX, final float velocityY) { }
    public void onContextClick(final MotionEvent event) { }
    public void onHoverMove(final MotionEvent event) { }
    public void onHoverExit(final MotionEvent event) { }
}
