package com.edu.community.bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table of one area level: a county (parentId = its city's areaId).
 * Rows are looked up with LitePal.where("areaId = ?", code) and listed by parentId.
 */
public class CountyBean extends LitePalSupport {

    // area code
    private String areaId;
    private String areaName;
    // areaId of the city this county belongs to
    private String parentId;

    public CountyBean() {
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
