package app.ui;

/**
 * An item of an info module list; getType is its view type.
 */
public interface ModuleItem {
    int getType();
}
