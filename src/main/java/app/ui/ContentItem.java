package app.ui;

/**
 * A section of the product detail list given as HTML.
 */
public class ContentItem {
    public String html;
}
