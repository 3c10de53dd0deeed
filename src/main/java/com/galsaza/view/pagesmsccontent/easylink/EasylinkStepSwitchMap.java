/*
 * Builds a lookup table, once, when the class is first initialized, that turns each LinkStep
 * constant into a small integer from 1 to 59, indexed by the constant's ordinal. The static block
 * fills the single shared array one entry at a time. Each entry is guarded on its own, so a
 * constant missing from the LinkStep type found at run time leaves only its own slot unset. A
 * lookup is table[step.ordinal()], and a result of 0 means the constant got no number here,
 * because 0 is what every slot holds until an assignment reaches it.
 */
package com.galsaza.view.pagesmsccontent.easylink;

// Maps each LinkStep constant to its case index for switch statements.
final class EasylinkStepSwitchMap {
    /**
     * The length equals the number of LinkStep constants present at load time, so every valid
     * ordinal is in range and every slot starts at the int default 0. The reference is final but
     * the contents are not, so any class in this package could overwrite entries, and every lookup
     * shares this one instance.
     */
    static final int[] $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep = new int[LinkStep.values().length];

    static {
        // Each assignment sits in its own try. If a named constant cannot be resolved in the
        // loaded LinkStep, the NoSuchFieldError skips only that entry and the later assignments
        // still run. A single catch around the whole block would instead leave every following
        // slot at 0.
        try {
            // The number stored does not depend on the ordinal. If LINK_DEVICES_SETTING were the
            // third constant (ordinal 2), slot 2 would receive 1. Because ordinal() is read at run
            // time, reordering the enum's constants still gives each one the same number.
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_SETTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_DEVICES_SETTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_SET_CONNECT_NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_SET_CONNECT_NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // WPS appears under two names with separate numbers, LINK_STEP_WPS here as 5 and
        // LINK_NEW_STEP_WPS further down as 42, so a lookup can tell the two apart.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_STEP_WPS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICE_MODE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_INPUT_PWD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_STEP_DEVICE_CONFIG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_POWER_NOTICE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        // LINK_STEP_NULL is an ordinary constant and gets 10 like any other. That differs from a
        // slot left unassigned, which reads 0, so the two cases stay distinguishable.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_STEP_NULL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_SUCCESS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_FAILED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_FAILED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_RETRY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_SEARCH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_SELECT_MODE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_ADDED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_HELP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_ADD_STEP1.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_ADD_STEP2.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICES_ADD_STEP3.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        // Values rise by exactly one per block, from 1 to 59, with no repeats, so each named
        // constant maps to a distinct number. Any LinkStep constant not named in this block keeps
        // 0.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ALEXA_1.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ALEXA_2.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ALEXA_3.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ALEXA_4.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_USER_CANCEL.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DEVICE_DROP_MODE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ALEXA_LANGUAGE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_ZIP_CODE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_SPEAKER_COMPATIBLE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_2P4G.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NOWIFI.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NETWORK_CONFIG.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_HELP.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_SELECT_DEVICE.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_CHOOSE_NETWORK.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_ALMOST_DONE.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_CONNECT_FAILED.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_CONNECT_SUCCESS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_DIRECT_NO_DEVICE.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_STEP_PWD.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_STEP_WPS.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_STEP_DEVICE_CONFIG.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        // LINK_NEW_STEP_NULL gets 44, separate from the 10 of LINK_STEP_NULL, so the two
        // null-named steps never share a lookup result.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_STEP_NULL.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_SUCCESS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_FAILED.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_RETRY.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_NEW_DEVICES_SEARCH.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        // The LINK_YZ_ group takes the top range, 49 through 59, directly after
        // LINK_NEW_DEVICES_SEARCH at 48. Inserting a new entry anywhere would mean renumbering
        // every later entry to keep the values consecutive and unique.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_STEP1.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_STEP2.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_STEP3.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_STEP4.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_OK.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        // LINK_YZ_OK_THEN_DEVICES_STATUS gets 54, one above the 53 of LINK_YZ_OK. The table keeps
        // the two as separate numbers rather than mapping them to one shared value.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_OK_THEN_DEVICES_STATUS.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_FAILED.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_RETRY.ordinal()] = 56;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_DEVICES_SEARCH.ordinal()] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_DEVICES_SETTING.ordinal()] = 58;
        } catch (NoSuchFieldError e) {
        }
        // This is the last entry, and 59 is the largest value stored, so every lookup result lies
        // between 0 and 59 inclusive. The static block runs once, during the JVM's class
        // initialization, so any thread that reads the table after the class is initialized sees
        // all of these writes completed.
        try {
            $SwitchMap$com$galsaza$view$pagesmsccontent$easylink$LinkStep[LinkStep.LINK_YZ_SET_CONNECT_NETWORK.ordinal()] = 59;
        } catch (NoSuchFieldError e) {
        }
    }
}
