/*
 * Builds VIP entities that differ only in endTime and checks their validity against the current
 * clock.
 */
package com.evtemex.jy.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtemex.jy.db.entity.VipEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP gate that the follower, visitor, nearby, photo-wall and article screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class VipHelperTest {

    private static VipEntity vipUntil(long endTime) {
        VipEntity vip = new VipEntity();
        vip.endTime = endTime;
        return vip;
    }

    @Test
    public void onlyAnUnexpiredMembershipIsValid() {
        long now = System.currentTimeMillis();
        // A minute either side of now keeps the result clear of the milliseconds the call itself
        // takes; an endTime of 0 and a null entity both count as invalid, and isNotValidateVip
        // gives the opposite answer for null.
        assertTrue(VipHelper.isValidateVip(vipUntil(now + 60_000L)));
        assertFalse(VipHelper.isValidateVip(vipUntil(now - 60_000L)));
        assertFalse(VipHelper.isValidateVip(vipUntil(0L)));
        assertFalse(VipHelper.isValidateVip(null));
        assertTrue(VipHelper.isNotValidateVip(null));
    }
}
