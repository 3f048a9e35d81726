package com.galranor.C3DEngine.util;

import android.view.MotionEvent;

public class MotionEventUtils
{
    /** @return {x, y} in the receiving view's coordinates. */
    public static float[] toLocalCoordinates(final MotionEvent event)
    {
        return new float[] {event.getX(), event.getY()};
    }
}
