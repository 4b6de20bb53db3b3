/*
 * Displays a bitmap scaled to fit and centred in the view, draws the crop boxes in highlights over
 * it, and passes finger drags to the focused box. center builds one matrix (rotation, then scale,
 * then translation) and gives it to the image and to each box's matrix, so boxes kept in bitmap
 * coordinates line up with the drawn picture. center runs for each new bitmap and again on each
 * layout, since before the first layout the view has no size. Touch handling reads and writes the
 * host CropingPicture's cropHighlight and multipleFaces, so the view works only inside that
 * activity.
 */
package fake.aadharcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the crop screen's bitmap fitted to the view and centred, with its crop highlights on top.
 */
public class CropImageView extends ImageView {
    final ArrayList<CropHighlight> highlights = new ArrayList<CropHighlight>();
    /**
     * Starts with a null bitmap, so center returns early until setBitmap or setRotatedBitmap
     * supplies one.
     */
    private RotatableBitmap rotatedBitmap = new RotatableBitmap(null);
    /**
     * The box being dragged and the edges, or MOVE, it was grabbed by, both fixed at ACTION_DOWN;
     * while this is null, moves change nothing.
     */
    private CropHighlight motionHighlight;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setBitmap(Bitmap bitmap, boolean reset) {
        setRotatedBitmap(new RotatableBitmap(bitmap), reset);
    }

    public void setRotatedBitmap(RotatableBitmap bitmap, boolean reset) {
        rotatedBitmap = bitmap;
        setImageBitmap(bitmap.getBitmap());
        // With reset false the existing boxes stay, and center below points their matrices at the
        // new bitmap.
        if (reset) {
            // The old boxes belong to the old picture; face detection adds new ones.
            highlights.clear();
        }
        center(true, true);
    }

    /**
     * The view never zooms past its fitted scale, so this is always 1.
     */
    public float getScale() {
        return 1.0F;
    }

    /**
     * Fits the bitmap into the view and centres it on the given axes.
     */
    public void center(boolean horizontal, boolean vertical) {
        if (rotatedBitmap.getBitmap() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = rotatedBitmap.getRotatedWidth();
        float height = rotatedBitmap.getRotatedHeight();
        // Example: a 400x300 bitmap in an 800x800 view gives scale min(2, 2.67) = 2 and is drawn
        // at 800x600, shifted (800 - 600) / 2 = 100 down and 0 across.
        float scale = Math.min(getWidth() / width, getHeight() / height);
        Matrix matrix = rotatedBitmap.getRotateMatrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(horizontal ? (getWidth() - width * scale) / 2 : 0,
                vertical ? (getHeight() - height * scale) / 2 : 0);
        setImageMatrix(matrix);
        for (CropHighlight highlight : highlights) {
            highlight.matrix.set(matrix);
        }
        invalidate();
    }

    public void addHighlight(CropHighlight highlight) {
        highlights.add(highlight);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This is the first call with a real size; calls made from setBitmap before layout return
        // at the size check.
        center(true, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlight highlight : highlights) {
            highlight.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any other hosting context makes this cast throw.
        CropingPicture picture = (CropingPicture) getContext();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (picture.multipleFaces) {
                    // A tap picks the box under it out of several faces.
                    for (CropHighlight highlight : highlights) {
                        boolean hit = highlight.getHit(x, y) != CropHighlight.GROW_NONE;
                        highlight.setFocused(hit);
                        if (hit) {
                            picture.cropHighlight = highlight;
                        }
                    }
                }
                // Only a focused box takes drags; a press that is off every edge and outside the
                // box clears motionHighlight.
                if (picture.cropHighlight != null && picture.cropHighlight.focused) {
                    motionEdge = picture.cropHighlight.getHit(x, y);
                    motionHighlight = motionEdge == CropHighlight.GROW_NONE ? null : picture.cropHighlight;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    motionHighlight.handleMotion(motionEdge, x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlight = null;
                break;
        }
        // These are updated after every event, including ACTION_DOWN, so the first move is
        // measured from the press point.
        lastX = x;
        lastY = y;
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this view.
        return true;
    }
}
