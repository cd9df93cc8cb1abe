package i8;

/**
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation under the obfuscated name
 * d8/G_2's debug-string helper checks for. kotlinx keeps its own class internal, so no instance of
 * this type ever reaches the check.
 */
public abstract class i_2 {
}
