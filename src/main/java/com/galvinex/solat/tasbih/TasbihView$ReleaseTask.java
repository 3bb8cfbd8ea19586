/*
 * Runs one step of a bead animation: it draws the shared offset, then reposts itself 10 ms later;
 * at the target it sets the final offset, plays a tick for a completed rightward move and resets
 * the view.
 */
package com.galvinex.solat.tasbih;

import android.os.Handler;

import kotlin.jvm.internal.Ref;

public final class TasbihView$ReleaseTask implements Runnable {

    final Ref.FloatRef offsetHolder;
    final TasbihView view;
    final int direction;
    final Handler handler;

    TasbihView$ReleaseTask(Ref.FloatRef offsetHolder, TasbihView view, int direction, Handler handler) {
        this.offsetHolder = offsetHolder;
        this.view = view;
        this.direction = direction;
        this.handler = handler;
    }

    // steps the offset every 10 ms until the bead has moved across or snapped back
    @Override
    public void run() {
        new StringBuilder().append("draw after release ").append(offsetHolder.element);
        view.updateOffset(offsetHolder.element);
        if (direction < 0) {
            // Multiplying by dir lets one test cover both sides: moving right (dir 1) runs to
            // -MAX_MOVE_ANGLE, moving left (dir -1) to +MAX_MOVE_ANGLE.
            if ((offsetHolder.element) * view.getDir() > -view.getMAX_MOVE_ANGLE()) {
                handler.postDelayed(this, 10);
            } else {
                if (view.getDir() == view.getDIR_RIGHT() && view.getSoundOn()) {
                    view.getSoundPool().play(view.getSoundId(), view.getVol(), view.getVol(), 0, 0, 1.0f);
                }

                view.updateOffset(view.getDir() == view.getDIR_RIGHT() ? -view.getMAX_MOVE_ANGLE() : 0);
                view.getListener();
                TasbihView.resetView(view);
            }
        } else if (offsetHolder.element < -.00001f) {
            handler.postDelayed(this, 10);
        } else {
            view.updateOffset(0);
            TasbihView.resetView(view);
        }

        // Steps a tenth of MAX_MOVE_ANGLE toward the target, e.g. 0, -0.043, -0.086 for MAX 0.43
        // moving right, so about ten runs; after the reset dir is 0, so the step is 0.
        offsetHolder.element += (float) (view.getDir() * direction) * (view.getMAX_MOVE_ANGLE() / (float) 10);
    }
}
