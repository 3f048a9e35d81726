/*
 * Keeps touch targets in insertion order and hands every event to a forwarder built with this
 * dispatcher, which can reach findTarget and target.
 */
package com.galranor.C3DEngine.coreapi.primitives.touch;

import android.view.MotionEvent;

import com.galranor.C3DEngine.coreapi.primitives.TouchConfig;

import java.util.ArrayList;

/** Gives each gesture to the TouchTarget under its down. */
public class TouchDispatcher
{
    private final ArrayList<TouchTarget> targets = new ArrayList<>();

    private final TouchEventForwarder forwarder;

    /** The target of the last down, or null. */
    TouchTarget target;

    public TouchDispatcher(final TouchConfig config)
    {
        forwarder = new TouchEventForwarder(this, config);
    }

    public void addTarget(final TouchTarget touchTarget)
    {
        targets.add(touchTarget);
    }

    public boolean onMotionEvent(final MotionEvent event)
    {
        return forwarder.onMotionEvent(event);
    }

    TouchTarget findTarget(final float localX, final float localY)
    {
        // Scans from the newest target, so later ones cover earlier ones: with (0,0,100,100) then
        // (50,50,150,150), point 75 hits the second, 25 the first, 200 neither.
        for (int i = targets.size() - 1; i >= 0; i--)
            if (targets.get(i).bounds.contains(localX, localY))
                return targets.get(i);
        return null;
    }
}
