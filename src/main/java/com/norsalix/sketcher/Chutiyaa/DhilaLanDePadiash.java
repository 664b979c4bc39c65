/*
 * Holds one record of nine String fields, each with a plain getter and setter; nothing checks or
 * parses the values, and the two constructors differ only in how many fields they fill.
 */
package com.norsalix.sketcher.Chutiyaa;

public class DhilaLanDePadiash {
    /**
     * These fields have package access, so classes in this package can read or change them without
     * the setters. Neither constructor fills TTID, so it stays null until setTTID is called.
     */
    String AMID, DAID, PackageName, AppName, IconPath, FullScreenPath, Category, Status , TTID;

    /**
     * Fills eight of the nine fields and leaves only TTID null.
     */
    public DhilaLanDePadiash(String AMID, String DAID, String PackageName, String AppName, String IconPath, String FullScreenPath, String Category, String Status) {
        this.AMID = AMID;
        this.DAID = DAID;
        this.PackageName = PackageName;
        this.AppName = AppName;
        this.IconPath = IconPath;
        this.FullScreenPath = FullScreenPath;
        this.Category = Category;
        this.Status = Status;
    }

    /**
     * Fills the first six fields and leaves Category, Status and TTID null, so code that calls
     * getCategory or getStatus on a record built here has to allow for null.
     */
    public DhilaLanDePadiash(String AMID, String DAID, String PackageName, String AppName, String IconPath, String FullScreenPath) {
        this.AMID = AMID;
        this.DAID = DAID;
        this.PackageName = PackageName;
        this.AppName = AppName;
        this.IconPath = IconPath;
        this.FullScreenPath = FullScreenPath;
    }

    public String getAMID() {
        return AMID;
    }

    public void setAMID(String AMID) {
        this.AMID = AMID;
    }

    public String getDAID() {
        return DAID;
    }

    public void setDAID(String DAID) {
        this.DAID = DAID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public String getFullScreenPath() {
        return FullScreenPath;
    }

    public void setFullScreenPath(String fullScreenPath) {
        FullScreenPath = fullScreenPath;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTTID() {
        return TTID;
    }

    public void setTTID(String TTID) {
        this.TTID = TTID;
    }
}
