package com.pelnoria.union.android.entity;

/** Real-name result: the type of check and the player's age range (1 under 8, 2 for 8-15, 3 for 16-17, 4 adult). */
public class RealNameInfo {
    private int realNameType;
    private int ageRange;

    public int getRealNameType() {
        return realNameType;
    }

    public void setRealNameType(int realNameType) {
        this.realNameType = realNameType;
    }

    public int getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(int ageRange) {
        this.ageRange = ageRange;
    }
}
