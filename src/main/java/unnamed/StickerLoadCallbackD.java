/*
 * Adds nothing: it passes the adapter and holder up, so loads end as in StickerLoadCallbackA.
 */
package unnamed;

/**
 * StickerLoadCallbackA for another SymbolFragment category.
 */
public class StickerLoadCallbackD extends StickerLoadCallbackA {

    public StickerLoadCallbackD(SymbolFragment.FrameAdapter adapter, SymbolFragment.FrameViewHolder holder) {
        super(adapter, holder);
    }
}
