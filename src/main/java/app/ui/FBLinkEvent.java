package app.ui;

/**
 * Event bus message: a fan page attachment link was tapped.
 */
public class FBLinkEvent {
    public final String link;

    public FBLinkEvent(String link) {
        this.link = link;
    }
}
