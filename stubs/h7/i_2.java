package h7;

/** Stand-in for an obfuscated library exception (message constructor) that the merged listeners' dead supplier branch throws. */
public class i_2 extends RuntimeException {
    public i_2(String message) {
        super(message);
    }
}
