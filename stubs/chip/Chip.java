package chip;

import android.widget.CompoundButton;

/**
 * Stand-in (dead branch): Material's Chip as ToggleCheckListener's default kind sees it, t its own
 * checked-change listener (private in the library). Nothing constructs that kind.
 */
public abstract class Chip {
    public CompoundButton.OnCheckedChangeListener t;
}
