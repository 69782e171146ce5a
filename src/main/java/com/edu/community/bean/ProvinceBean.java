package com.edu.community.bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table of one area level: a province.
 * Rows are looked up with LitePal.where("areaId = ?", code).
 */
public class ProvinceBean extends LitePalSupport {

    // area code
    private String areaId;
    private String areaName;

    public ProvinceBean() {
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
