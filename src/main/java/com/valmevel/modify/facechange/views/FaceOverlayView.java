package com.valmevel.modify.facechange.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A layer that draws its bitmap, keeping its proportions, centred in an area of itself given in
 * percent of its size (left, top, right, bottom). A draggable layer follows the finger.
 */
public class FaceOverlayView extends View {

    private Bitmap bitmap;
    private final int left, top, right, bottom;
    private final boolean draggable;
    private final Matrix matrix = new Matrix();
    private final RectF source = new RectF(), area = new RectF();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    public FaceOverlayView(Context context, Bitmap paramBitmap, int paramLeft, int paramTop, int paramRight, int paramBottom, boolean paramDraggable) {
        super(context);
        bitmap = paramBitmap;
        left = paramLeft;
        top = paramTop;
        right = paramRight;
        bottom = paramBottom;
        draggable = paramDraggable;
    }

    public void setBitmap(Bitmap paramBitmap) {
        bitmap = paramBitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        source.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        area.set(getWidth() * left / 100f, getHeight() * top / 100f, getWidth() * right / 100f, getHeight() * bottom / 100f);
        matrix.setRectToRect(source, area, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    // Only the top layer gets the touch, so the finger moves the one brought to the front.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable)
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
