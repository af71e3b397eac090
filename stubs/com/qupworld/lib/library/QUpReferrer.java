package com.qupworld.lib.library;

import android.content.Context;

/**
 * Stand-in for the maker's com.qupworld.lib.library.QUpReferrer (not served): keeps the referral code that a
 * {@code referral} link brought, in the app's "qup_referrer" preferences, and hands it back where a code is entered.
 */
public final class QUpReferrer {
    private QUpReferrer() {
    }

    public static void saveReferralCode(Context context, String code) {
        context.getSharedPreferences("qup_referrer", Context.MODE_PRIVATE).edit().putString("referralCode", code).apply();
    }

    public static String getReferralCode(Context context) {
        return context.getSharedPreferences("qup_referrer", Context.MODE_PRIVATE).getString("referralCode", "");
    }
}
