/*
 * Holds two constant int arrays of attribute ids, three for aspect ratio and thirteen for the crop
 * view, each a consecutive run of values.
 */
package ui.crop;

public abstract class CropStyleables {

    // Styleable attribute resource ids
    public static final int[] aspectRatioAttrs
            = {2130970019, 2130970020, 2130970021};

    // Styleable attribute resource ids
    public static final int[] cropViewAttrs = {
            2130970022,
            2130970023,
            2130970024,
            2130970025,
            2130970026,
            2130970027,
            2130970028,
            2130970029,
            2130970030,
            2130970031,
            2130970032,
            2130970033,
            2130970034};

}
