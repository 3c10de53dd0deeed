/*
 * Pads 0 to 9 to two digits, so 7 becomes "07"; values over 99 lose their last digit, so 123
 * becomes "12".
 */
package com.galsaza.view.countdownview;

final class TwoDigitFormat {

    public static String format(int value) {
        if (value > 99)
            return String.valueOf(value / 10);
        if (value <= 9) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

}
