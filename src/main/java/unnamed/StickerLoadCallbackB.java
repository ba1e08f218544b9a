/*
 * Adds nothing: it passes the adapter and holder up, so loads end as in StickerLoadCallbackA.
 */
package unnamed;

/**
 * StickerLoadCallbackA for another SymbolFragment category.
 */
public class StickerLoadCallbackB extends StickerLoadCallbackA {

    public StickerLoadCallbackB(SymbolFragment.FrameAdapter adapter, SymbolFragment.FrameViewHolder holder) {
        super(adapter, holder);
    }
}
