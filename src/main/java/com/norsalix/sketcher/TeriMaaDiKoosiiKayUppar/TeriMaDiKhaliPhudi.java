/*
 * Fills static lists of drawable resource ids that other code reads through the class fields.
 * Constructing an instance runs Data and then bind, and each run replaces the lists with newly
 * filled ones, so the most recent construction wins. Data pairs three numbered resources per entry
 * for 40 entries. bind wraps the 15 mask drawables and the 15 collage previews in two parallel
 * lists that line up by index.
 */
package com.norsalix.sketcher.TeriMaaDiKoosiiKayUppar;

import android.content.Context;

import com.norsalix.sketcher.Chutiyaa.FudiDaTataa;
import com.norsalix.sketcher.Chutiyaa.Gandu;
import com.norsalix.sketcher.R;

import java.util.ArrayList;

public class TeriMaDiKhaliPhudi {

    /**
     * Static, holding 40 Gandu entries; index i holds p, f and m numbered i+1, so index 0 holds
     * p1, f1, m1 and index 39 holds p40, f40, m40.
     */
    public static ArrayList<Gandu> arrayList;

    /**
     * Same length and order as shapepreview, so index k pairs mask shape(k+1) with preview
     * collage_(k+1).
     */
    public static ArrayList<FudiDaTataa> shapeArrayList;
    public static ArrayList<FudiDaTataa> shapepreview;
    Context context;

    /**
     * 15 mask drawables, shape1 to shape15, in the order bind copies them into shapeArrayList.
     */
    int[] mask = {  R.drawable.shape1, R.drawable.shape2, R.drawable.shape3, R.drawable.shape4, R.drawable.shape5, R.drawable.shape6, R.drawable.shape7,
                    R.drawable.shape8, R.drawable.shape9, R.drawable.shape10, R.drawable.shape11, R.drawable.shape12,  R.drawable.shape13, R.drawable.shape14,
                    R.drawable.shape15
                };

    /**
     * 15 preview drawables, kept in the same order as mask so the two lists match by index.
     */
    int[] preview = {   R.drawable.collage_1,R.drawable.collage_2,R.drawable.collage_3,R.drawable.collage_4,R.drawable.collage_5,R.drawable.collage_6,
            R.drawable.collage_7,R.drawable.collage_8,R.drawable.collage_9,R.drawable.collage_10,R.drawable.collage_11,R.drawable.collage_12,R.drawable.collage_13,
            R.drawable.collage_14, R.drawable.collage_15
                    };

    /**
     * Each construction replaces the shared static lists for every reader, not only for this
     * instance.
     */
    public TeriMaDiKhaliPhudi(Context context) {
        this.context = context;
        Data();
        bind();
    }

    private void Data() {
        // A new list is made on each call, so a reader still holding the old list keeps the old
        // one and does not see the replacement.
        arrayList = new ArrayList<Gandu>();

        arrayList.add(new Gandu(R.drawable.p1, R.drawable.f1, R.drawable.m1));
        arrayList.add(new Gandu(R.drawable.p2, R.drawable.f2, R.drawable.m2));
        arrayList.add(new Gandu(R.drawable.p3, R.drawable.f3, R.drawable.m3));
        arrayList.add(new Gandu(R.drawable.p4, R.drawable.f4, R.drawable.m4));
        arrayList.add(new Gandu(R.drawable.p5, R.drawable.f5, R.drawable.m5));
        arrayList.add(new Gandu(R.drawable.p6, R.drawable.f6, R.drawable.m6));
        arrayList.add(new Gandu(R.drawable.p7, R.drawable.f7, R.drawable.m7));
        arrayList.add(new Gandu(R.drawable.p8, R.drawable.f8, R.drawable.m8));
        arrayList.add(new Gandu(R.drawable.p9, R.drawable.f9, R.drawable.m9));
        arrayList.add(new Gandu(R.drawable.p10, R.drawable.f10, R.drawable.m10));
        arrayList.add(new Gandu(R.drawable.p11, R.drawable.f11, R.drawable.m11));
        arrayList.add(new Gandu(R.drawable.p12, R.drawable.f12, R.drawable.m12));
        arrayList.add(new Gandu(R.drawable.p13, R.drawable.f13, R.drawable.m13));
        arrayList.add(new Gandu(R.drawable.p14, R.drawable.f14, R.drawable.m14));
        arrayList.add(new Gandu(R.drawable.p15, R.drawable.f15, R.drawable.m15));
        arrayList.add(new Gandu(R.drawable.p16, R.drawable.f16, R.drawable.m16));
        arrayList.add(new Gandu(R.drawable.p17, R.drawable.f17, R.drawable.m17));
        arrayList.add(new Gandu(R.drawable.p18, R.drawable.f18, R.drawable.m18));
        arrayList.add(new Gandu(R.drawable.p19, R.drawable.f19, R.drawable.m19));
        arrayList.add(new Gandu(R.drawable.p20, R.drawable.f20, R.drawable.m20));
        arrayList.add(new Gandu(R.drawable.p21, R.drawable.f21, R.drawable.m21));
        arrayList.add(new Gandu(R.drawable.p22, R.drawable.f22, R.drawable.m22));
        arrayList.add(new Gandu(R.drawable.p23, R.drawable.f23, R.drawable.m23));
        arrayList.add(new Gandu(R.drawable.p24, R.drawable.f24, R.drawable.m24));
        arrayList.add(new Gandu(R.drawable.p25, R.drawable.f25, R.drawable.m25));
        arrayList.add(new Gandu(R.drawable.p26, R.drawable.f26, R.drawable.m26));
        arrayList.add(new Gandu(R.drawable.p27, R.drawable.f27, R.drawable.m27));
        arrayList.add(new Gandu(R.drawable.p28, R.drawable.f28, R.drawable.m28));
        arrayList.add(new Gandu(R.drawable.p29, R.drawable.f29, R.drawable.m29));
        arrayList.add(new Gandu(R.drawable.p30, R.drawable.f30, R.drawable.m30));
        arrayList.add(new Gandu(R.drawable.p31, R.drawable.f31, R.drawable.m31));
        arrayList.add(new Gandu(R.drawable.p32, R.drawable.f32, R.drawable.m32));
        arrayList.add(new Gandu(R.drawable.p33, R.drawable.f33, R.drawable.m33));
        arrayList.add(new Gandu(R.drawable.p34, R.drawable.f34, R.drawable.m34));
        arrayList.add(new Gandu(R.drawable.p35, R.drawable.f35, R.drawable.m35));
        arrayList.add(new Gandu(R.drawable.p36, R.drawable.f36, R.drawable.m36));
        arrayList.add(new Gandu(R.drawable.p37, R.drawable.f37, R.drawable.m37));
        arrayList.add(new Gandu(R.drawable.p38, R.drawable.f38, R.drawable.m38));
        arrayList.add(new Gandu(R.drawable.p39, R.drawable.f39, R.drawable.m39));
        arrayList.add(new Gandu(R.drawable.p40, R.drawable.f40, R.drawable.m40));
    }

    /**
     * Public and able to run again; it makes new lists instead of adding to the old ones, so
     * repeated calls never duplicate entries.
     */
    public void bind() {
        shapeArrayList = new ArrayList<FudiDaTataa>();
        shapepreview = new ArrayList<FudiDaTataa>();
        // Each loop runs over its own array's length; the index pairing holds only while mask and
        // preview both have 15 entries.
        for (int i = 0; i < mask.length; i++) {
            shapeArrayList.add(new FudiDaTataa(mask[i]));
        }

        for (int i = 0; i < preview.length; i++) {
            shapepreview.add(new FudiDaTataa(preview[i]));
        }
    }

}
