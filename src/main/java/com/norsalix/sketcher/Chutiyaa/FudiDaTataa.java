/*
 * Wraps one int, Image, which is set on construction and changed only through setImage or direct
 * package access.
 */
package com.norsalix.sketcher.Chutiyaa;

public class FudiDaTataa {
    int Image;

    public FudiDaTataa(int image) {
        Image = image;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }
}
