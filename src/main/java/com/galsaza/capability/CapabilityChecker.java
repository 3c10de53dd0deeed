/*
 * Decides whether a device supports a feature bit by building a CapabilityMask from three of its
 * status values and testing one bit of featureBitsC.
 */
package com.galsaza.capability;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.source.CapabilityMask;

public final class CapabilityChecker {
    // Checks whether the given bit is set in the device's capability mask; no device counts as supported.
    public static boolean isFormatSupported(int bit, DeviceItem deviceItem) {
        if (deviceItem != null) {
            int radioKey = deviceItem.devStatus.streams;
            int owner = deviceItem.devStatus.capability;
            int note = deviceItem.devStatus.plmSupport;
            // streamsAll is used in place of streams as the third mask argument unless it is -1.
            if (deviceItem.devStatus.streamsAll != -1) {
                CapabilityMask mask = new CapabilityMask(note, owner, deviceItem.devStatus.streamsAll);
                int supported;
                // Shift binds tighter than &, so this tests featureBitsC & (1 << bit). For
                // example, bit 3 with featureBitsC 10 gives 8 == 8, so true, and any bit of 32 or
                // more gives false.
                if ((bit < 32) && ((mask.featureBitsC & 1 << bit)
                        == (supported = 1 << bit)))
                    supported = 1;
                else {
                    supported = 0;
                }
                return supported != 0;
            }
            CapabilityMask mask = new CapabilityMask(note, owner, radioKey);
            int supported;
            if ((bit < 32) && ((mask.featureBitsC & 1 << bit)
                    == (supported = 1 << bit)))
                supported = 1;
            else {
                supported = 0;
            }
            return supported != 0;
        }

        return true;
    }
}
