package com.galranor.C3DEngine.coreapi.primitives.touch;

import android.graphics.RectF;

import com.galranor.C3DEngine.coreapi.input.TouchInteractionListener;

/** A view that takes touches; its listener may be null. */
public class TouchTarget
{
    public final RectF bounds;

    public TouchInteractionListener listener;

    public TouchTarget(final RectF bounds, final TouchInteractionListener listener)
    {
        this.bounds = bounds;
        this.listener = listener;
    }
}
