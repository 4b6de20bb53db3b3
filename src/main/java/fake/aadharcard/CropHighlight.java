package fake.aadharcard;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * One crop box. Its rectangle is kept in the bitmap's coordinates; matrix maps it onto the view.
 */
class CropHighlight {
    static final int GROW_NONE = 0;
    static final int GROW_LEFT = 1;
    static final int GROW_RIGHT = 2;
    static final int GROW_TOP = 4;
    static final int GROW_BOTTOM = 8;
    static final int MOVE = 16;
    // How near an edge, in view pixels, a touch grabs it.
    private static final float EDGE_SLOP = 24F;
    private static final float MIN_SIZE = 16F;

    final View view;
    final Matrix matrix = new Matrix();
    final Paint paint = new Paint();
    Rect imageRect;
    RectF cropRect;
    boolean circle;
    boolean maintainAspect;
    boolean focused;
    float aspect;

    CropHighlight(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3F);
        paint.setAntiAlias(true);
    }

    void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspect) {
        matrix.set(m);
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.circle = circle;
        this.maintainAspect = maintainAspect;
        aspect = cropRect.width() / cropRect.height();
    }

    void setFocused(boolean focused) {
        this.focused = focused;
        view.invalidate();
    }

    RectF getDrawRect() {
        RectF rect = new RectF();
        matrix.mapRect(rect, cropRect);
        return rect;
    }

    void draw(Canvas canvas) {
        // Orange for the box being edited, grey for the others.
        paint.setColor(focused ? 0xFFFF9800 : 0xFF9E9E9E);
        RectF rect = getDrawRect();
        if (circle) {
            canvas.drawOval(rect, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * Which edges a touch at view point (x, y) grabs, MOVE inside the box, or GROW_NONE.
     */
    int getHit(float x, float y) {
        RectF rect = getDrawRect();
        boolean inRows = y > rect.top - EDGE_SLOP && y < rect.bottom + EDGE_SLOP;
        boolean inColumns = x > rect.left - EDGE_SLOP && x < rect.right + EDGE_SLOP;
        int edge = GROW_NONE;
        if (inRows && Math.abs(x - rect.left) < EDGE_SLOP) {
            edge |= GROW_LEFT;
        } else if (inRows && Math.abs(x - rect.right) < EDGE_SLOP) {
            edge |= GROW_RIGHT;
        }
        if (inColumns && Math.abs(y - rect.top) < EDGE_SLOP) {
            edge |= GROW_TOP;
        } else if (inColumns && Math.abs(y - rect.bottom) < EDGE_SLOP) {
            edge |= GROW_BOTTOM;
        }
        if (edge == GROW_NONE && rect.contains(x, y)) {
            edge = MOVE;
        }
        return edge;
    }

    /**
     * Moves the box, or the grabbed edges, by a drag of (dx, dy) view pixels, within the image.
     */
    void handleMotion(int edge, float dx, float dy) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] delta = {dx, dy};
        inverse.mapVectors(delta);
        if (edge == MOVE) {
            cropRect.offset(
                    Math.max(imageRect.left - cropRect.left, Math.min(delta[0], imageRect.right - cropRect.right)),
                    Math.max(imageRect.top - cropRect.top, Math.min(delta[1], imageRect.bottom - cropRect.bottom)));
        } else {
            RectF rect = new RectF(cropRect);
            if ((edge & GROW_LEFT) != 0) {
                rect.left += delta[0];
            } else if ((edge & GROW_RIGHT) != 0) {
                rect.right += delta[0];
            }
            if ((edge & GROW_TOP) != 0) {
                rect.top += delta[1];
            } else if ((edge & GROW_BOTTOM) != 0) {
                rect.bottom += delta[1];
            }
            if (maintainAspect) {
                // A side edge sets the width and the height follows, else the other way round.
                if ((edge & (GROW_LEFT | GROW_RIGHT)) != 0) {
                    float height = rect.width() / aspect;
                    if ((edge & GROW_TOP) != 0) {
                        rect.top = rect.bottom - height;
                    } else {
                        rect.bottom = rect.top + height;
                    }
                } else {
                    rect.right = rect.left + rect.height() * aspect;
                }
            }
            // A size that leaves the image or folds the box is refused.
            if (rect.width() < MIN_SIZE || rect.height() < MIN_SIZE
                    || !new RectF(imageRect).contains(rect)) {
                return;
            }
            cropRect.set(rect);
        }
        view.invalidate();
    }

    Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }
}
