package app.ui;

/**
 * The notify screen's tabs, each with its page index (introduction, news, promotions).
 */
public enum MessageType {
    Introduction(0), NormalMessage(1), ActivityMessage(2);

    final int tabIndex;

    MessageType(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
