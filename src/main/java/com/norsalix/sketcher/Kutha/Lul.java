/*
 * Immutable holder for one filter entry, whose title, filter type, degree and raw resource id are
 * set once in the constructor and only read through getters afterwards.
 */
package com.norsalix.sketcher.Kutha;

import com.norsalix.sketcher.TopaTeBeja;

public class Lul {

    private TopaTeBeja.FilterType type;
    private int degree;
    private int FilterfileRaw;
    private String title;

    public Lul(String title, TopaTeBeja.FilterType type, int degree, int filterfileRaw) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw = filterfileRaw;
    }

    public int getFilterfileRaw() {
        return FilterfileRaw;
    }

    public TopaTeBeja.FilterType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getDegree() {
        return degree;
    }
}
