package app.ui;

/**
 * What a SalePicView shows: the sale page picture's path (without the scheme).
 */
public interface SalePicData {
    String getImagePath();
}
