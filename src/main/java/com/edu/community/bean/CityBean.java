package com.edu.community.bean;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table of one area level: a city (parentId = its province's areaId).
 * Rows are looked up with LitePal.where("areaId = ?", code) and listed by parentId.
 */
public class CityBean extends LitePalSupport {

    // area code
    private String areaId;
    private String areaName;
    // areaId of the province this city belongs to
    private String parentId;

    public CityBean() {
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
