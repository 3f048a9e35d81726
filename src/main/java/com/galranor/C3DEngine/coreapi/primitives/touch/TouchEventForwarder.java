package com.galranor.C3DEngine.coreapi.primitives.touch;

import android.view.MotionEvent;

import com.galranor.C3DEngine.coreapi.input.TouchInteractionListener;
import com.galranor.C3DEngine.coreapi.primitives.TouchConfig;
import com.galranor.C3DEngine.util.MotionEventUtils;

/**
 * TouchEventForwarder handles the stateless incoming MotionEvents of the Engine and passes
 * them along to the listener of the view under [localX, localY] at the start
 * of an input down event.
 * I.e. on touch down it calculates and sets a 'target' if there's any and fires an onTouchDown
 * event. All the following events get forwarded to that 'target'.
 *
 */
class TouchEventForwarder extends TouchInteractionListener
{
    /**
     * The TouchDispatcher belonging to.
     */
    final TouchDispatcher owner;

    /**
     * Creates a new TouchInteractionListener based TouchEventForwarder belonging to the supplied
     * TouchDispatcher.
     *
     * @param owner  The TouchDispatcher this forwarder belongs to.
     * @param config The configuration to be used.
     */
    TouchEventForwarder(final TouchDispatcher owner, final TouchConfig config)
    {
        super(config);
        this.owner = owner;
    }

    @Override
    public void onTouchDown(final MotionEvent motionEvent)
    {
        // findTarget takes local coordinates, so the raw event position is converted first; the
        // event passed on to the listener is left as it arrived.
        final float[] localXY = MotionEventUtils.toLocalCoordinates(motionEvent);
        // Reassigned on every down, even to null, so a down where findTarget finds nothing leaves
        // later events with no receiver until the next down.
        owner.target = owner.findTarget(localXY[0], localXY[1]);

        // A target without a listener still keeps the gesture: it stays set, and no other view
        // receives the events that follow.
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onTouchDown(motionEvent);
    }

    @Override
    public void onTouchMove(final MotionEvent motionEvent)
    {
        // Follows the target chosen at down, not the view now under the pointer, so a drag that
        // leaves the view keeps reaching it.
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onTouchMove(motionEvent);
    }

    @Override
    public void onTouchUp(final MotionEvent motionEvent)
    {
        // The target is not cleared on up or cancel; it stays set until the next down replaces it.
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onTouchUp(motionEvent);
    }

    @Override
    public void onTouchCancel(final MotionEvent motionEvent)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onTouchCancel(motionEvent);
    }

    @Override
    public void onLongPress(final MotionEvent event)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onLongPress(event);
    }

    @Override
    public void onDoubleTap(final MotionEvent event)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onDoubleTap(event);
    }

    @Override
    public void onSingleTap(final MotionEvent event)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onSingleTap(event);
    }

    @Override
    public void onShowPress(final MotionEvent event)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onShowPress(event);
    }

    @Override
    public void onScroll(final MotionEvent start, final MotionEvent current, final float distanceX, final float distanceY)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onScroll(start, current, distanceX, distanceY);
    }

    @Override
    public void onSingleTapUp(final MotionEvent start, final MotionEvent current)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onSingleTapUp(start, current);
    }


    @Override
    public void onFling(final MotionEvent start, final MotionEvent current, final float velocityX, final float velocityY)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onFling(start, current, velocityX, velocityY);
    }

    @Override
    public void onContextClick(final MotionEvent ev)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onContextClick(ev);
    }

    /**
     * Hover events have no down of their own, so they reach the target of the last down.
     */
    @Override
    public void onHoverMove(final MotionEvent ev)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onHoverMove(ev);
    }

    @Override
    public void onHoverExit(final MotionEvent ev)
    {
        if (owner.target != null && owner.target.listener != null)
            owner.target.listener.onHoverExit(ev);
    }
}
