/*
 * Holds the VIP member's profile. Name and birthday have setters so the form's values can be
 * written back before the profile goes into VipMemberPostData; gender is only read.
 */
package com.torlanix.data.model.memberzone;

/**
 * The VIP member's profile.
 */
public class VipMemberInfo {

    private String FullName;
    private long Gender;
    private String Birthday;

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public String getFullName() {
        return FullName;
    }

    public long getGender() {
        return Gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        this.Birthday = birthday;
    }
}
