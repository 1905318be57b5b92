package app.ui;

/**
 * Something that redraws itself from its current state.
 */
interface Updatable {
    void update();
}
