/*
 * Robolectric tests of two helpers. One picks the share base from the static telco setting, with a
 * BuildConfig constant for each telco. The other turns a past time in milliseconds into "ago"
 * text.
 */
package com.ralrirex.cricket;

import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.Conts;
import com.ralrirex.cricket.Utils.CricStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The rules the utilities rest on: the share site per telco and the "time ago" ranges.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void shareUrlFollowsTheTelco() {
        // Each row pairs a telco with the share base expected for it; mobilink gets the general
        // SHARE_BASE_URL.
        Object[][] cases = {
                {TelcoEnum.batelco_bh, BuildConfig.SHARE_BASE_BATELCO}, {TelcoEnum.du_uae, BuildConfig.SHARE_BASE_DU},
                {TelcoEnum.etisalat_uae, BuildConfig.SHARE_BASE_ETISALAT}, {TelcoEnum.mobily, BuildConfig.SHARE_BASE_MOBILY},
                {TelcoEnum.ooredoo, BuildConfig.SHARE_BASE_OOREDOO}, {TelcoEnum.stc, BuildConfig.SHARE_BASE_STC},
                {TelcoEnum.virgin, BuildConfig.SHARE_BASE_VIRGIN}, {TelcoEnum.viva_kw, BuildConfig.SHARE_BASE_VIVA},
                {TelcoEnum.zain, BuildConfig.SHARE_BASE_ZAIN}, {TelcoEnum.zain_bh, BuildConfig.SHARE_BASE_ZAIN_BH},
                {TelcoEnum.zain_kw, BuildConfig.SHARE_BASE_ZAIN_KW}, {TelcoEnum.mobilink, BuildConfig.SHARE_BASE_URL}};
        for (Object[] c : cases) {
            // getShareUrlFromTelco reads this static, so it must be set before each call; the last
            // row leaves it at mobilink for later code in the same class loader.
            CricStrings.GLOBAL_TELCO = (TelcoEnum) c[0];
            // The telco name is the failure message, so a failing row names its telco.
            assertEquals(c[0].toString(), c[1], CommonUtils.getShareUrlFromTelco());
        }
    }

    @Test
    public void timeAgoRanges() {
        // now is taken once and getlongtoago reads its own clock a little later, so each gap is
        // slightly larger than written; 60000 still gives "1 minute ago".
        long now = System.currentTimeMillis(), minute = 60000, day = 24 * 60 * minute;
        assertEquals("just now", Conts.getlongtoago(now - 30000));
        assertEquals("1 minute ago", Conts.getlongtoago(now - minute));
        // day minus a minute is 1439 minutes, 23 h 59 min, so "23 hours ago" shows hours are
        // rounded down, not to the nearest hour.
        assertEquals("23 hours ago", Conts.getlongtoago(now - day + minute));
        assertEquals("29 days ago", Conts.getlongtoago(now - 29 * day));
        assertEquals("2 months ago", Conts.getlongtoago(now - 60 * day));
        assertEquals("1 year ago", Conts.getlongtoago(now - 400 * day));
    }
}
