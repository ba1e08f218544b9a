package com.fennolor.studio.photolab.sticker;

import android.view.MotionEvent;

/**
 * What a corner icon does. The StickerView hands it the touch that started on the icon, from
 * its moves to up; the current sticker is the one the icon belongs to.
 */
public interface StickerIconEvent {

    /**
     * Both defaults do nothing, so an event overrides only what it needs.
     */
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
