/*
 * Maps carrier codes to display names through a fixed table, filled once when the class loads and
 * never changed after.
 */
package com.ixdelin.mobile.module.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of common carriers by their codes.
 */
public class ExpressCompanyNames {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("SF", "SF Express");
        NAMES.put("EMS", "EMS");
        NAMES.put("YZPY", "China Post");
        NAMES.put("YTO", "YTO Express");
        NAMES.put("ZTO", "ZTO Express");
        NAMES.put("STO", "STO Express");
        NAMES.put("YD", "Yunda Express");
        NAMES.put("HTKY", "Best Express");
        NAMES.put("JD", "JD Logistics");
        NAMES.put("DBL", "Deppon Express");
    }

    /**
     * An unknown code gives the code itself.
     */
    public static String getName(String code) {
        // The match is exact and case-sensitive; a null code finds nothing and comes back as null.
        String name = NAMES.get(code);
        return name == null ? code : name;
    }
}
