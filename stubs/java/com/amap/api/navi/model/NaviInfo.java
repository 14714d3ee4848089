/*
 * Stand-in for the AMap navigation model class com.amap.api.navi.model.NaviInfo (AMap navigation SDK);
 * the app receives it in a listener callback and reads nothing from it.
 */
package com.amap.api.navi.model;

public class NaviInfo {
}
