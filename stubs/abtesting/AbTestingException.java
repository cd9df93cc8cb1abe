package abtesting;

/** Dead-branch stand-in: the A/B-testing error of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class AbTestingException extends Exception {
}
