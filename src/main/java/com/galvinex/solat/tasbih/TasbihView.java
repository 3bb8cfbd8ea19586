/*
 * Draws beads along an arc of a large circle whose centre sits on the right edge, and lets a swipe
 * or tap carry one bead across an empty gap. initGeometry derives the radius, slot angle and bead
 * size from the view size, and onDraw paints the ring and the beads at currentOffsetAngle.
 * onTouchEvent turns a drag into an angle for updateOffset. On lift, release or startSwipe hands
 * the rest of the motion to TasbihView$ReleaseTask, which steps the offset on a Handler and calls
 * resetView at the end, while the running flag blocks touches.
 */
package com.galvinex.solat.tasbih;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvinex.solat.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import unnamed.BitmapUtils2;
import unnamed.DimenUtils;
import unnamed.ImageLoader2;
import kotlin.ranges.IntRange;

public final class TasbihView extends View {
    /**
     * Direction of the current gesture: RIGHT follows a negative drag angle, LEFT a positive one,
     * and dirDefault (0) means none chosen yet.
     */
    private final int DIR_RIGHT = 1;
    private final int DIR_LEFT = -1;

    private final float DRAG_ADJUST;

    private Bitmap bitmap;

    private boolean created;

    /**
     * Slots COUNT/2 to COUNT/2+EMPTY-1 (6 to 10) form the gap between the two groups of beads.
     */
    private final int COUNT;
    private final int EMPTY;

    // geometry calculated in initGeometry
    private float ANGLE_FULL;
    private float ANGLE_PER_Z;
    private float MAX_MOVE_ANGLE;

    /**
     * Fraction of the height kept clear above the arc's top and below its lower-left end.
     */
    private float PADDING = .24f;
    public RectF mDraggableRect;

    /**
     * r is the circle's radius and (rx, ry) its centre; zr is half a bead's drawn side, as the
     * bitmap is scaled to 2*zr.
     */
    private float r = 500;
    private float zr;
    private float rx, ry;


    private float sx, sy; // swipe start coords
    private long startTime;
    private int dir;
    private int dirDefault;
    private boolean running = false;
    private boolean soundOn = true;
    /**
     * With maxStreams 1, only one tick plays at a time.
     */
    private final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    private float vol = 0.5F;
    private int soundId;

    public Map<Integer, View> views = new LinkedHashMap<>();
    private boolean touchDown;
    private float currentOffsetAngle;
    private int drawableId;
    public Paint mPaint;


    public TasbihView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DRAG_ADJUST = 8;
        COUNT = 12;
        EMPTY = 5;
        // initGeometry replaces these angles and r with values derived from the view size.
        ANGLE_FULL = 100;
        ANGLE_PER_Z = 4;
        MAX_MOVE_ANGLE = 40;
        PADDING = .24F;
        r = 500;


        // SoundPool.load is asynchronous; ReleaseTask plays this id when a rightward move
        // completes.
        soundId = soundPool.load(context, R.raw.tick2, 1);
        created = true;

        setMPaint(new Paint());
        getMPaint().setColor(Color.BLACK);
        getMPaint().setAntiAlias(true);
        getMPaint().setStrokeWidth(DimenUtils.dpToPx(context, 2));
        getMPaint().setStyle(Paint.Style.STROKE);
        dirDefault = 0;

    }

    private void animate(float lastOffset, int direction) {
        new StringBuilder().append("animate ").append(lastOffset).append(", ").append(direction);
        // The offset lives in a FloatRef so the reposting task can advance it between runs;
        // direction -1 completes the move and 1 springs back.
        Ref.FloatRef lastOffset2 = new Ref.FloatRef();
        lastOffset2.element = lastOffset;

        final Handler myHandler = new Handler();
        // The task reads and advances lastOffset2.element on each run and reposts itself on myHandler
        // until the move ends.
        myHandler.postDelayed(new TasbihView$ReleaseTask(lastOffset2, this, direction, myHandler), 10);


    }

    public static final void resetView(TasbihView tasbihView) {
        tasbihView.reset();
    }

    /**
     * Maps each point to asin(distance from the right edge / height above the centre) and returns
     * the difference, so moving toward the right edge gives a negative angle. A ratio above 1
     * makes asin return NaN, which updateOffset turns into 0 and release treats as a reset.
     */
    private final float angleBetween(float x1, float y1, float x2, float y2) {
        double ang1 = Math.asin((getWidth() - x1) / (ry - y1));
        double ang2 = Math.asin((getWidth() - x2) / (ry - y2));
        return (float) (ang2 - ang1);
    }

    private final PointF beadPosition(int z, float offset) {
        float zOffset = (offset > 0)
                ? Math.min(MAX_MOVE_ANGLE, offset)
                : Math.max(-MAX_MOVE_ANGLE, offset);

        // Slot z rests at z*ANGLE_PER_Z from the circle's top. Only the crossing bead (slot 11
        // moving right, slot 5 moving left) takes the whole clamped offset; the rest take
        // 1/(EMPTY+1) of it. So at full offset the others shift one slot while the crossing bead
        // moves six steps into the slot vacated past the gap.
        double angle;
        if (dir == DIR_RIGHT) {
            if (z != COUNT / 2 + EMPTY)
                angle = z * ANGLE_PER_Z + (zOffset * ANGLE_PER_Z / MAX_MOVE_ANGLE);
            else
                angle = z * ANGLE_PER_Z + zOffset;
        } else {
            if (z != COUNT / 2 - 1)
                angle = z * ANGLE_PER_Z + (zOffset * ANGLE_PER_Z / MAX_MOVE_ANGLE);
            else
                angle = z * ANGLE_PER_Z + zOffset;
        }

        // Angle 0 is the circle's top at (W, H*PADDING), growing toward the left; subtracting zr
        // turns the point on the arc into the bitmap's top-left corner so the bead is centred on
        // it.
        double x = getWidth() - (r * Math.sin(angle)) - zr;
        double h = getHeight() * PADDING + (r - (r * Math.cos(angle)));
        double y = h - zr;

        return new PointF((float) x, (float) y);
    }

    private static final void setBitmapLater(TasbihView owner, Bitmap bitmap) {
        owner.applyBitmap(bitmap);
    }

    private final void release(float angle) {
        // Ends without animation on NaN, on an angle against the chosen direction, or when no
        // direction was chosen.
        if (Float.isNaN(angle) || dir == DIR_RIGHT && angle > 0 || dir == DIR_LEFT && angle < 0 || dir == dirDefault) {
            reset();
        } else {
            running = true;
            int direction = 1;
            // Past half the maximum the bead completes the crossing, otherwise it springs back;
            // with MAX 0.43 moving right, -0.25 completes and -0.15 springs back.
            if (dir == DIR_RIGHT ? angle < -MAX_MOVE_ANGLE / 2 : angle > MAX_MOVE_ANGLE / 2)
                direction *= -1;

            new StringBuilder().append("release ").append(angle).append(", ").append(direction).append(", ").append(dir);
            animate(angle, direction);
        }
    }

    private final void reset() {
        // Clearing running re-enables touches, and dir returns to 0 so the next drag picks its
        // direction afresh.
        running = false;
        touchDown = false;
        dir = dirDefault;
    }

    private final void startSwipe() {
        // A tap with no drag runs the full rightward move from offset 0.
        dir = DIR_RIGHT;
        running = true;
        this.animate(0f, -1);
    }

    public final void updateOffset(float offset) {
        if (Float.isNaN(offset)) {
            offset = 0f;
        }
        // Moving right allows only offsets of 0 or below and moving left 0 or above, so dragging
        // back past the start holds the beads at rest.
        offset = dir == DIR_RIGHT && offset > 0
                ? 0f
                : dir == DIR_LEFT && offset < 0
                ? 0f
                : offset;

        setCurrentOffsetAngle(offset);
        invalidate();
    }

    public final void drawBeads(Canvas canvas, float offset) {
        if (bitmap == null) {
            return;
        }
        // IntRange is inclusive, giving slots -1 to 17. Slot -1 sits off the right edge and slot
        // 17 past the left end, each sliding into view when the beads shift one slot toward it.
        Iterable<Integer> range = new IntRange(-1, COUNT + EMPTY);

        // skip the empty gap between the two groups of beads
        ArrayList<Integer> visible = new ArrayList<>();
        for (Integer z : range) {
            // Keeps the slots outside the gap, 14 of the 19.
            if (!(z > COUNT / 2 - 1 && z <= COUNT / 2 + EMPTY - 1)) {
                visible.add(z);
            }
        }

        ArrayList<PointF> positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));
        Iterator<Integer> iterator = visible.iterator();
        while (iterator.hasNext()) {
            positions.add(beadPosition(iterator.next(), offset));
        }

        for (PointF position : positions) {
            canvas.drawBitmap(this.bitmap, position.x, position.y, getMPaint());
        }

    }

    public final void drawRing(Canvas canvas) {
        // The centre lies on the right edge, so at least the right half of this circle falls
        // outside the view, leaving the arc the beads sit on.
        canvas.drawArc(new RectF(this.rx - this.r, this.ry - this.r, this.rx + this.r, this.ry + this.r), 0.0F, 360.0F, false, this.getMPaint());

    }

    public final float getANGLE_FULL() {
        return this.ANGLE_FULL;
    }

    public final float getANGLE_PER_Z() {
        return this.ANGLE_PER_Z;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int getCOUNT() {
        return this.COUNT;
    }

    public final boolean getCreated() {
        return this.created;
    }

    public final float getCurrentOffsetAngle() {
        return this.currentOffsetAngle;
    }

    public final int getDIR_DEFAULT() {
        return this.dirDefault;
    }

    public final int getDIR_LEFT() {
        return this.DIR_LEFT;
    }

    public final int getDIR_RIGHT() {
        return this.DIR_RIGHT;
    }

    public final float getDRAG_ADJUST() {
        return this.DRAG_ADJUST;
    }

    public final int getDir() {
        return this.dir;
    }

    public final RectF getDraggableRect() {
        // A square around the resting centre of slot 11, the bead that crosses when moving right:
        // zr wide plus DRAG_ADJUST dp of margin on each side, with no offset applied.
        float adjustment = DimenUtils.dpToPx(this.getContext(), this.DRAG_ADJUST);
        int z = COUNT / 2 + EMPTY;
        double angle = ANGLE_PER_Z * z;
        // centre of the first bead
        double x = getWidth() - r * Math.sin(angle);
        double y = getHeight() * PADDING + (r - r * Math.cos(angle));
        return new RectF((float) (x - zr / 2) - adjustment, (float) (y - zr / 2) - adjustment,
                (float) (x + zr / 2) + adjustment, (float) (y + zr / 2) + adjustment);
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    public final int getEMPTY() {
        return this.EMPTY;
    }

    public final Listener getListener() {
        return null;
    }

    public final float getMAX_MOVE_ANGLE() {
        return this.MAX_MOVE_ANGLE;
    }

    public final RectF getMDraggableRect() {
        return this.mDraggableRect;
    }

    public final Paint getMPaint() {
        return this.mPaint;
    }

    public final float getPADDING() {
        return this.PADDING;
    }

    public final float getR() {
        return this.r;
    }

    public final float getRX() {
        return this.rx;
    }

    public final float getRY() {
        return this.ry;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    public final boolean getSoundOn() {
        return this.soundOn;
    }

    public final SoundPool getSoundPool() {
        return this.soundPool;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final float getSx() {
        return this.sx;
    }

    public final float getSy() {
        return this.sy;
    }

    public final boolean getTouchDown() {
        return this.touchDown;
    }

    public final float getVol() {
        return this.vol;
    }

    public final float getZR() {
        return this.zr;
    }

    public final void loadBitmap(int resId) {
        // zr stays 0 until initGeometry runs in onDraw, so earlier calls load nothing;
        // setBitmap(int) stores the id first so onDraw can load it later.
        if (this.zr == 0.0F) {
            return;
        } else {
            Resources resources = this.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            applyBitmap(bitmap);
        }
    }

    public final void applyBitmap(Bitmap bitmap) {
        // Without geometry, this retries in 200 ms through setBitmapLater, which calls back here,
        // and keeps repeating until zr is set.
        if (!this.created || this.zr <= (float) 0) {
            TasbihView view = this;
            (new Handler()).postDelayed(() -> {
                setBitmapLater(view, bitmap);
            }, 200L);
        } else {
            if (bitmap != null && this.zr > (float) 0) {
                // Side 2*zr, the bead's diameter on the arc.
                this.bitmap = BitmapUtils2.scaleSquare(bitmap, (int) (this.zr * (float) 2), true);
            }

            // Redraws the beads at rest.
            this.updateOffset(0.0F);
        }
    }

    /**
     * Radius of the circle whose top is (W, H*PADDING) and which passes through (0,
     * H*(1-PADDING)): with D = H*(1-2*PADDING), r1/2/cos(atan(W/D)) equals (W²+D²)/(2D). For W
     * 800, H 1000, PADDING 0.24: D is 520 and r is about 875.
     */
    public final float computeRadius() {
        int h1 = this.getWidth();
        float h2 = (float) this.getHeight() * this.PADDING;
        float h3 = (float) this.getHeight() * (1.0F - this.PADDING);
        float ratio = (float) this.getWidth() / ((float) this.getHeight() * (1.0F - 2 * this.PADDING));
        double angle = Math.atan(ratio);
        double r1 = Math.sqrt(Math.pow((double) h1, 2.0D) + Math.pow((double) (h2 - h3), 2.0D));
        return (float) (r1 / (double) 2 / Math.cos(angle));
    }

    public final void initGeometry() {
        // ANGLE_FULL is the angle from the top to where the circle meets the left edge, split into
        // COUNT+EMPTY-1 = 16 slot steps; the gap is EMPTY+1 steps wide. With W 800 and r 875:
        // ANGLE_FULL ≈ 1.152 rad, ANGLE_PER_Z ≈ 0.072, MAX_MOVE_ANGLE ≈ 0.43, zr ≈ 31.5.
        r = computeRadius();
        rx = (float) this.getWidth();
        ry = r + (float) this.getHeight() * PADDING;
        ANGLE_FULL = (float) Math.asin(this.getWidth() / r);
        int segments = COUNT + EMPTY - 1;
        ANGLE_PER_Z = ANGLE_FULL / (float) segments;
        MAX_MOVE_ANGLE = (EMPTY + 1) * ANGLE_PER_Z;
        zr = (float) (r * Math.sin(ANGLE_PER_Z) / (double) 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While no bitmap is set, geometry is recomputed on each draw; once one exists it is left
        // as is.
        if (bitmap == null) {
            initGeometry();
            setMDraggableRect(getDraggableRect());
            if (drawableId != 0) {
                loadBitmap(drawableId);
            }
        }

        if (canvas != null) {
            drawRing(canvas);
            drawBeads(canvas, currentOffsetAngle);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during an animation are consumed and ignored until reset clears running.
        if (running) {
            return true;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN /* 0 */:
                sx = event.getX();
                sy = event.getY();
                touchDown = true;
                startTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE /* 2 */:
                if (!touchDown) {
                    return true;
                }

                float offset = angleBetween(sx, sy, event.getX(), event.getY());
                // The first movement over 1e-5 fixes the direction for the rest of the gesture.
                if (dir == dirDefault && Math.abs(offset) > 1.0E-5F) {
                    dir = offset < 0 ? DIR_RIGHT : DIR_LEFT;
                }

                new StringBuilder().append("offset: ").append(offset).append(", dir: ").append(dir);
                updateOffset(offset);
                break;

            case MotionEvent.ACTION_UP /* 1 */:
                if (!touchDown) {
                    return true;
                } else {
                    // Lifting without any movement counts as a tap.
                    if (dir == dirDefault) {
                        startSwipe();
                    } else {
                        release(angleBetween(sx, sy, event.getX(), event.getY()));
                    }
                }
                break;
        }

        return true;
    }

    public final void setANGLE_FULL(float ANGLE_FULL) {
        this.ANGLE_FULL = ANGLE_FULL;
    }

    public final void setANGLE_PER_Z(float ANGLE_PER_Z) {
        this.ANGLE_PER_Z = ANGLE_PER_Z;
    }

    public final void setBitmap(int resource) {
        setDrawableId(resource);
        loadBitmap(resource);
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setCreated(boolean created) {
        this.created = created;
    }

    public final void setCurrentOffsetAngle(float currentOffsetAngle) {
        this.currentOffsetAngle = currentOffsetAngle;
    }

    public final void setDir(int dir) {
        this.dir = dir;
    }

    public final void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public final void setImageUrl(String url) {
        // A failed load is ignored and leaves the current bitmap.
        ImageLoader2.ImageLoadCallback listener = (ImageLoader2.ImageLoadCallback) (new ImageLoader2.ImageLoadCallback() {
            @Override
            public void onFailed(String url) {
            }

            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                TasbihView.this.applyBitmap(bitmap);
            }
        });

        ImageLoader2.getInstance().load(url, listener);
    }

    public final void setListener(final TasbihView.Listener listener) {
    }

    public final void setMAX_MOVE_ANGLE(float MAX_MOVE_ANGLE) {
        this.MAX_MOVE_ANGLE = MAX_MOVE_ANGLE;
    }

    public final void setMDraggableRect(RectF rect) {
        mDraggableRect = rect;
    }

    public final void setMPaint(Paint paint) {
        mPaint = paint;
    }

    public final void setPADDING(float PADDING) {
        this.PADDING = PADDING;
    }

    public final void setR(float r) {
        this.r = r;
    }

    public final void setRX(float rx) {
        this.rx = rx;
    }

    public final void setRY(float ry) {
        this.ry = ry;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public final void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setSx(float sx) {
        this.sx = sx;
    }

    public final void setSy(float sy) {
        this.sy = sy;
    }

    public final void setTouchDown(boolean touchDown) {
        this.touchDown = touchDown;
    }

    public final void setVol(float vol) {
        this.vol = vol;
    }

    public final void setZR(float zr) {
        this.zr = zr;
    }

    public interface Listener {}
}
