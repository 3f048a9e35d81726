/*
 * Carries the Android Context each listener builds its gesture detector with.
 */
package com.galranor.C3DEngine.coreapi.primitives;

import android.content.Context;

public class TouchConfig
{
    public final Context context;

    public TouchConfig(final Context context)
    {
        this.context = context;
    }
}
