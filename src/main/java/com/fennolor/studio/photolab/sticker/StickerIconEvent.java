package com.fennolor.studio.photolab.sticker;

import android.view.MotionEvent;

/**
 * What a corner icon does. The StickerView hands it the touch that started on the icon, from
 * down to up; the current sticker is the one the icon belongs to.
 */
public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
