/*
 * Holds one home row: a name and subtitle, a thumbnail drawable id (ids) and a larger drawable id
 * (idBg). The thumbnail is shown in the list, and the larger image, name and subtitle go to the
 * detail screen as extras.
 */
package com.milavia.chatstickers.collection.page.home;

public class HomeItem {


    private String name;
    private int ids;
    private int idBg;
    private String subName;


    public HomeItem(String name, int ids, int idBg, String subName) {
        this.name = name;
        this.ids = ids;
        this.idBg = idBg;
        this.subName = subName;
    }

    public String getName() {
        return name;
    }

    public int getIdBg() {
        return idBg;
    }

    public void setIdBg(int idBg) {
        this.idBg = idBg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }
}
