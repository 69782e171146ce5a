/*
 * Holds a reply of numeric code, message and a single string payload.
 */
package com.edu.community.activity;

class ApkUpdateTokenModel {
    public Long code;
    public String msg;
    public String data;
}
