/*
 * Keeps three ints, preview, frame and mask, which the constructor sets together and each getter
 * and setter reads or replaces on its own; no value is checked and no other state is held.
 */
package com.norsalix.sketcher.Chutiyaa;

public class Gandu  {

    int preview,frame,mask;

    public Gandu(int preview, int frame, int mask) {
        this.preview = preview;
        this.frame = frame;
        this.mask = mask;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }
}
