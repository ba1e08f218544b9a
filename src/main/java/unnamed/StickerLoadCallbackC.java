/*
 * Adds nothing: it passes the adapter and holder up, so loads end as in StickerLoadCallbackA.
 */
package unnamed;

/**
 * StickerLoadCallbackA for another SymbolFragment category.
 */
public class StickerLoadCallbackC extends StickerLoadCallbackA {

    public StickerLoadCallbackC(SymbolFragment.FrameAdapter adapter, SymbolFragment.FrameViewHolder holder) {
        super(adapter, holder);
    }
}
