package obrator.com.starexpress.util;

/**
 * used for drawing tools which can be used in image editor.
 * <ul>
 * <li> BRUSH - it is for drawing on picture </li>
 * <li> TEXT - text can be added on picture </li>
 * <li> ERASER - whatever drawn on picture can be erased </li>
 * <li> STICKER - stickers can be put on picture </li>
 * </ul>
 */
public enum ToolType {
    /**
     * Declaration order fixes ordinal(); reordering changes any stored or compared ordinal value.
     */
    BRUSH,
    TEXT,
    ERASER,
    STICKER
}
