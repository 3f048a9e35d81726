/*
 * Drives a TouchDispatcher with scripted events under Robolectric and checks the order of hooks
 * each mock listener recorded.
 */
package com.galranor.C3DEngine.coreapi.primitives.touch;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import android.graphics.RectF;

import com.galranor.C3DEngine.coreapi.input.TouchInteractionListener;
import com.galranor.C3DEngine.coreapi.primitives.TouchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TouchDispatcherTest
{
    private final TouchDispatcher dispatcher = new TouchDispatcher(new TouchConfig(RuntimeEnvironment.getApplication()));
    private long time;

    /** Sends (action, x = y) pairs, 100 ms apart; -1 runs the delayed gesture tasks. */
    private void send(final int... script)
    {
        // obtain gets the new time as both down and event time, so events are 100 ms apart; a -1
        // pair ignores its second value.
        for (int i = 0; i < script.length; i += 2)
            if (script[i] < 0)
                ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            else
                dispatcher.onMotionEvent(obtain(time += 100, time, script[i], script[i + 1], script[i + 1], 0));
    }

    private static String calls(final TouchInteractionListener listener)
    {
        // substring(2) drops the leading on, giving names such as TouchDown.
        return mockingDetails(listener).getInvocations().stream().map(i -> i.getMethod().getName().substring(2)).toList().toString();
    }

    @Test
    public void eachGestureReachesTheTopTargetOfItsDown()
    {
        final TouchInteractionListener bottom = mock(TouchInteractionListener.class), top = mock(TouchInteractionListener.class);
        dispatcher.addTarget(new TouchTarget(new RectF(0, 0, 100, 100), bottom));
        dispatcher.addTarget(new TouchTarget(new RectF(50, 50, 150, 150), top));
        // The down at 75 lies in both rectangles and goes to top; the later hovers at 25 still
        // reach top, the target of the last down.
        send(ACTION_DOWN, 75, ACTION_MOVE, 200, ACTION_UP, 200, ACTION_HOVER_MOVE, 25, ACTION_HOVER_EXIT, 25);
        // Running delayed tasks confirms the first tap, then fires show press and long press for
        // the held down.
        send(ACTION_DOWN, 25, ACTION_UP, 25, -1, 0, ACTION_DOWN, 25, -1, 0, ACTION_CANCEL, 25);
        // The down at 75 is a double tap reported to top; the gesture at 200 hits no target.
        send(ACTION_DOWN, 25, ACTION_UP, 25, ACTION_DOWN, 75, ACTION_UP, 75, ACTION_DOWN, 200, ACTION_UP, 25);
        // This full-size target with a null listener now sits on top, so the final tap reaches no
        // mock.
        dispatcher.addTarget(new TouchTarget(new RectF(0, 0, 300, 300), null));
        send(ACTION_DOWN, 25, ACTION_UP, 25, -1, 0);
        assertEquals("[TouchDown, TouchMove, Scroll, TouchUp, Fling, HoverMove, HoverExit, TouchDown, DoubleTap, TouchUp]", calls(top));
        assertEquals("[TouchDown, TouchUp, SingleTapUp, SingleTap, TouchDown, ShowPress, LongPress, TouchCancel, "
                + "TouchDown, TouchUp, SingleTapUp]", calls(bottom));
        verify(top).onFling(argThat(start -> start.getAction() == ACTION_DOWN), any(), anyFloat(), anyFloat());
    }
}
