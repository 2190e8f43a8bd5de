package com.amazon.shoptv.platform.weblabs;

public enum Treatment {
    UNKNOWN("U"),    // client has not yet received service result

    INVALID("I"),     // client was unable to retrieve result for this weblab
    CONTROL("C"),
    PATH_1("T1"),
    PATH_2("T2");

    /**
     * UNKNOWN and INVALID are left out, so only assignable treatments are listed.
     */
    public static Treatment[] getTreatments() {
        return new Treatment[] {CONTROL, PATH_1, PATH_2};
    }

    /**
     * Matches the short code, not the enum name. Null or unrecognized input yields INVALID: "T1"
     * gives PATH_1, while "PATH_1" gives INVALID.
     */
    static Treatment parse(String path) {
        if (path != null) {
            for (Treatment t : Treatment.values()) {
                if (path.equals(t.getCode())) {
                    return t;
                }
            }
        }
        return Treatment.INVALID;
    }

    private final String mCode;
    private Treatment(String code) {
        this.mCode = code;
    }

    public final String getCode() {
        return this.mCode;
    }
}
