/*
 * Maps an integer ad type to a short network label by the leading digits of its decimal form,
 * falling back to "other" for any prefix the table does not list.
 */
package com.meltezo.adsdkgroup;

public class AdTypeUtils {
    /** The network name of a video ad type (its first 4 digits), as sent in Sigmob's ADN_ID. */
    public static String getVideoAdTypeSg(int adType) {
        String type = String.valueOf(adType);
        // Only the first four characters count, so 10840001 becomes "1084" and gives "gdt". A
        // value of four characters or fewer is matched whole, so 108 ends in "other", and so does
        // -1084, which is cut to "-108".
        switch (type.length() > 4 ? type.substring(0, 4) : type) {
            case "1015":
            case "1083":
                return "csj";
            case "1008":
            case "1084":
                return "gdt";
            case "1018":
            case "1019":
                return "ks";
            case "1099":
            case "1289":
                return "baidu";
            case "1104":
                return "ali";
            case "1200":
                return "iqiyi";
            case "1093":
                return "oppo";
            case "1095":
                return "vivo";
            case "1094":
                return "sigmob";
            default:
                return "other";
        }
    }
}
