/*
 * Int callback that switches on kind. Kind 0 records a gradient choice on the WallpaperActivity
 * and opens the set-wallpaper screen. Any other kind turns a capture-group index into a MatchGroup
 * using the java.util.regex Matcher held at target.l.a.
 */
package app.ui.listeners;

import java.util.regex.Matcher;

import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WallpaperGradientCallback implements T7.l_2 {
    public final int kind;
    public final Object target;

    public WallpaperGradientCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // T7.l_2
    public final Object g(Object input) {
        int kind = this.kind;
        Object target = this.target;
        int intValue = ((Integer) input).intValue();
        switch (kind) {
            case 0:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) target;
                wallpaperActivity.backgroundType = "gradient";
                wallpaperActivity.gradientPosition = intValue;
                // Gradients pass an empty path, since they are identified by gradientPosition
                // rather than by a file.
                wallpaperActivity.openSetWallpaper("");
                return Unit.INSTANCE;
            default:
                b8.f_2 groups = (b8.f_2) target;
                b8.g_2 matchResult = groups.l;
                Matcher matcher = matchResult.a;
                // The range is start up to but not including end. For example, group 1 matching
                // "12" in "ab12" gives start 2 and end 4, which makes the range 2..3.
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(matcher.start(intValue), matcher.end(intValue));
                // Matcher.start returns -1 for a group that took no part in the match, so such a
                // group yields null instead of a MatchGroup.
                if (range.getFirst() >= 0) {
                    String group = groups.l.a.group(intValue);
                    Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                    return new kotlin.text.MatchGroup(group, range);
                }
                return null;
        }
    }
}
