/*
 * A body the app only writes: fields are set through setters and serialized by name by the Gson
 * converter. Gson omits null fields by default, so unset strings are left out of the JSON, while
 * sex always goes out, as 0 if it was never set.
 */
package com.selrolin.xzmall.model;

/**
 * Request body of PUT person/modifyUserInfo.
 */
public class UserSubmit {
    private String birthday;
    private String city;
    private String province;
    private int sex;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
