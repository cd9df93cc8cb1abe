/*
 * Holds one fixed array of twelve int ids in ascending numeric order.
 */
package app.ui.attrs;

public final class ThemeAttrs {
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969276, 2130969617, 2130969741, 2130969753};
}
