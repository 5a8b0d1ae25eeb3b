/*
 * Names the telecom operators as fixed constants, several of them suffixed by country.
 */
package com.ralrirex.cricket.Subscription;

public enum TelcoEnum {
    zain,
    stc,
    mobily,
    ooredoo,
    ufone,
    mobilink,
    zain_bh,
    zain_kw,
    viva_kw,
    etisalat_uae,
    virgin,
    du_uae,
    ooredoo_kuwait,
    batelco_bh,
    zong
}
