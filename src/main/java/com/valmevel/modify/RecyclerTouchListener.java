/*
 * Feeds each touch the RecyclerView offers into a GestureDetector that uses this same object as
 * its listener; a finished tap is reported as onItemClick from onInterceptTouchEvent, and a long
 * press as onItemLongClick from onLongPress, each with the child under the finger and its adapter
 * position.
 */
package com.valmevel.modify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a RecyclerView into item taps and long presses, as its own gesture listener.
 */
class RecyclerTouchListener
        extends GestureDetector.SimpleOnGestureListener
        implements RecyclerView.OnItemTouchListener
{
    final RecyclerView recyclerView;
    final RecyclerClickListener clickListener;
    final GestureDetector gestureDetector;

    RecyclerTouchListener(Context paramContext, RecyclerView paramRecyclerView, RecyclerClickListener paramRecyclerClickListener) {
        recyclerView = paramRecyclerView;
        clickListener = paramRecyclerClickListener;
        gestureDetector = new GestureDetector(paramContext, this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent)
    {
        // Returning true makes the detector's onTouchEvent answer true on the lift of a tap, the
        // signal onInterceptTouchEvent waits for.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent)
    {
        View child = recyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
        if (child != null)
            clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent)
    {
        View child = paramRecyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
        // Events over empty space never reach the detector, because of the short-circuit.
        if (child != null && gestureDetector.onTouchEvent(paramMotionEvent))
            clickListener.onItemClick(child, paramRecyclerView.getChildAdapterPosition(child));
        // Never intercepting lets the RecyclerView keep offering every event here and still scroll
        // on its own.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean paramBoolean) {}
}
