/*
 * Holds a reply of numeric code, message and one record describing an app version, its upgrade
 * info and update URL.
 */
package com.edu.community.activity;

class ApkUpdateModel {
    public Long code;
    public String msg;
    public DataModel data;

    public class DataModel {
        public int id;
        public String appname;
        public String upgradeinfo;
        public String softwareversion;
        public String serverversion;
        public String updateurl;
        public String updatetime;
    }
}
