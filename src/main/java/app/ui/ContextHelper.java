package app.ui;

/**
 * Helper that a ContextHolder keeps.
 */
public interface ContextHelper {
}
