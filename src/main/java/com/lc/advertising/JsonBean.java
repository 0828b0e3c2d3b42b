/*
 * Read-only data holder with no setters, so its fields are filled directly by the JSON parser;
 * getPickerViewText reuses the province name as the label a picker shows.
 */
package com.lc.advertising;

import java.util.List;

/**
 * assets/province.json 的省份：省名和它的城市（城市名和区县列表）
 */
public class JsonBean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /** 选择器显示的文字 */
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province; area holds its district names as plain strings.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
