/*
 * The picture is drawn through drawMatrix, which applyMatrix rebuilds as baseMatrix followed by
 * suppMatrix. Keeping the fit and the user's changes apart lets resetMatrix redo the fit for a new
 * drawable or frame size while dropping the zoom. onTouchEvent handles one-finger drags itself,
 * then feeds every event to a ScaleGestureDetector and a GestureDetector, whose results go to the
 * Gestures object. Every change lands in suppMatrix and then passes through checkBounds. A fling
 * is run by an OverScroller that computeScroll steps on each frame.
 */
package com.fenbevan.previewimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture can be pinched to zoom (1x to 3x), dragged while zoomed, flung, and
 * double-tapped to switch between 1x and 2x. The picture starts fitted and centred. A single tap
 * on the picture goes to the OnPhotoTapListener with the tap's position as a fraction of the
 * picture's width and height. While the picture sits at a horizontal edge, a sideways drag is
 * left to the parent (a HackyViewPager pages on).
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Limits of the user's zoom as measured in suppMatrix alone. 1 is the plain fit, so 3 means
     * three times the fitted size, not three times the picture's own size.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    /** Fits the picture into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused on every getDisplayRect call, so the next call overwrites a returned rect; callers
     * use it at once and don't keep it.
     */
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private OverScroller scroller;
    private OnGestureListener gestures;
    private OnPhotoTapListener photoTapListener;
    /**
     * The position the next drag step is measured from.
     */
    private float lastX;
    private float lastY;
    /**
     * Becomes true once the finger has moved past 8dp, and is cleared on each new down, so small
     * jitters before that point don't move the picture.
     */
    private boolean dragging;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context);
        gestures = new Gestures();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // A NaN or infinite factor would spoil suppMatrix for good, because every later
                // postScale multiplies into it, so such events are skipped.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                gestures.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoom below 2x (less 0.01) goes to 2x, and anything else goes back to 1x,
                // around the tapped point. At 1.5x the factor is 2/1.5 ≈ 1.33; at 2.5x it is 1/2.5
                // = 0.4.
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                gestures.onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                gestures.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of frame resets the matrix, so a layout pass at the same size keeps
        // the user's zoom.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    /** Fits the picture (FIT_CENTER) and drops any zoom; called for a new picture or size. */
    private void resetMatrix() {
        if (suppMatrix == null) {
            return; // called from the super constructor, before the fields exist
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a picture, a laid-out view size or a positive intrinsic size, baseMatrix stays
        // the identity. Example: a 1000×500 picture in a 500×500 view is scaled by 0.5 to 500×250
        // and shifted down 125.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only uniform scales and translations are ever applied to suppMatrix, so its X scale is
        // the zoom relative to the fit.
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn now, in view coordinates; null without a picture. */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Moves the picture back so that it covers the view where it can and is centred where not. */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // Each axis is handled the same way: a picture smaller than the view is centred, and a
        // larger one has any gap at an edge closed. Example: with a view width of 500, a picture
        // 400 wide at left 30 gets dx = 50-30 = 20.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** True when the picture's edge on the side the finger moves away from is already showing. */
    private boolean atHorizontalEdge(float dx) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return true;
        }
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A picture that fits the width, within 1px, always hands sideways drags over to the
        // parent.
        if (rect.width() <= viewWidth + 1) {
            return true;
        }
        // A positive dx moves the picture right and shows its left side, so the left edge decides;
        // a negative dx checks the right edge.
        return dx > 0 ? rect.left >= -1 : rect.right <= viewWidth + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling, and claims the gesture from the parent until a sideways
                // drag at an edge hands it back.
                scroller.forceFinished(true);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (!dragging) {
                        // Example: at density 2 the threshold is 16px, measured from the down
                        // point, because lastX and lastY don't move until dragging starts.
                        dragging = Math.hypot(dx, dy) > 8 * getResources().getDisplayMetrics().density;
                    }
                    if (dragging) {
                        // Released only for a mostly sideways move at an edge. The drag below is
                        // still applied, and checkBounds holds the picture at the edge.
                        if (parent != null && Math.abs(dx) > Math.abs(dy) && atHorizontalEdge(dx)) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        gestures.onDrag(dx, dy);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                } else {
                    // During a pinch, the last position still follows the finger, so the picture
                    // doesn't jump when one finger remains.
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag continues from a finger that stays down: pointer 0, unless pointer 0 is
                // the one lifting, in which case pointer 1.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScale() < MIN_SCALE) {
                    suppMatrix.reset();
                    applyMatrix();
                }
                break;
            default:
                break;
        }
        // Both detectors see every event after the drag handling above. Returning true keeps the
        // rest of the gesture coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                // The scroller tracks the picture's left and top, so the translation is the gap
                // between those and the fling's position; checkBounds then clamps the result.
                suppMatrix.postTranslate(scroller.getCurrX() - rect.left, scroller.getCurrY() - rect.top);
                checkBounds();
            }
            postInvalidateOnAnimation();
        }
    }

    /** Turns the detected gestures into changes of the zoom matrix. */
    private class Gestures implements OnGestureListener {
        @Override
        public void onDrag(float dx, float dy) {
            suppMatrix.postTranslate(dx, dy);
            checkBounds();
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Left may range from the value that puts the right edge on the view's right up to 0.
            // Example: a view of 500 and a picture 1000 wide at left -200 give a range of -500 to
            // 0.
            int minX = (int) Math.min(rect.left, viewWidth - rect.width());
            int minY = (int) Math.min(rect.top, viewHeight - rect.height());
            scroller.fling((int) rect.left, (int) rect.top, (int) velocityX, (int) velocityY,
                    minX, Math.max(0, (int) rect.left), minY, Math.max(0, (int) rect.top));
            postInvalidateOnAnimation();
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float scale = getScale();
            // The zoom is clamped to 1..3, then turned back into a step. At 2.8x, a factor of 1.2
            // asks for 3.36, which is cut to 3, so the step applied is 3/2.8 ≈ 1.07.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            float factor = target / scale;
            suppMatrix.postScale(factor, factor, focusX, focusY);
            checkBounds();
        }

        @Override
        public void onScale(float scaleFactor, float viewWidth, float viewHeight, float focusX, float focusY) {
            onScale(scaleFactor, focusX, focusY);
        }
    }
}
