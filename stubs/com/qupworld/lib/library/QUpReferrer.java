package com.qupworld.lib.library;

import android.content.Context;

/**
 * Stand-in for the maker's com.qupworld.lib.library.QUpReferrer (not served): keeps the referral code that a
 * {@code referral} link brought, in the app's "qup_referrer" preferences, for the sign-up that follows.
 */
public final class QUpReferrer {
    private QUpReferrer() {
    }

    public static void saveReferralCode(Context context, String code) {
        context.getSharedPreferences("qup_referrer", Context.MODE_PRIVATE).edit().putString("referralCode", code).apply();
    }
}
