/*
 * One client metric entry: a name, optional time, count and size values, and a free-form info
 * string. The numbers are boxed Integers, so an unset measure stays null instead of reading as 0,
 * and a metric can carry only the measures that apply to it.
 */
package com.amazon.mshop.json.services;

public class ClientMetric {

    private String name;

    private Integer time;

    private Integer count;

    private Integer size;

    private String info;


    public String getName() {
        return name;
    }


    public void setName(String value) {
        name = value;
    }


    public Integer getTime() {
        return time;
    }


    public void setTime(Integer value) {
        time = value;
    }


    public Integer getCount() {
        return count;
    }


    public void setCount(Integer value) {
        count = value;
    }


    public Integer getSize() {
        return size;
    }


    public void setSize(Integer value) {
        size = value;
    }


    public String getInfo() {
        return info;
    }


    public void setInfo(String value) {
        info = value;
    }
}
