// Stand-in for AndroidPicker (cn.qqtheme.framework): County, a county of a city.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
