/*
 * Decides a feature's gate from two checks: ConversionUtils.isNonOrganicUser, and isVip, which
 * counts any type other than 0 from AppPrefs.resolveVipType. A null context always gives false.
 */
package feature;

import android.content.Context;

import com.ai.photoart.fx.common.utils.ConversionUtils;
import com.ai.photoart.fx.settings.AppPrefs;

/**
 * Whether a feature is on for this user, by the gate mode the feature is configured with:
 * 1 a non-organic user, 2 a non-organic VIP user, 3 a non-organic or VIP user, 4 a VIP user.
 * Any other mode is off.
 */
public final class FeatureGate {

    private FeatureGate() {
    }

    public static boolean isEnabled(Context context, int mode) {
        if (context == null) {
            return false;
        }
        switch (mode) {
            case 1:
                return ConversionUtils.isNonOrganicUser(context);
            case 2:
                // Modes 2 and 3 differ only in && versus ||; both stop before isVip when the first
                // check already settles the result.
                return ConversionUtils.isNonOrganicUser(context) && isVip(context);
            case 3:
                return ConversionUtils.isNonOrganicUser(context) || isVip(context);
            case 4:
                return isVip(context);
            default:
                return false;
        }
    }

    private static boolean isVip(Context context) {
        return AppPrefs.resolveVipType(context, true) != 0;
    }
}
