/*
 * Turns a duration in milliseconds into display text in one of three patterns, chosen by the
 * shared setting Constant.type_format_timer: minutes and seconds, the same with tenths, or the
 * same with hundredths of a second. get_format only picks the pattern, and each formatN method
 * splits the value with TimeUnit conversions and String.format.
 */
package com.ralvodor.timer.My_Class;

import java.util.concurrent.TimeUnit;

public class Time_Format {
    public String get_format(long milis) {
        String hms = "";
        // Values other than 1, 2 and 3 match no case, so the result stays the empty string.
        switch (Constant.type_format_timer) {
            case 1:
                hms = format1(milis);
                break;
            case 2:
                hms = format2(milis);
                break;
            case 3:
                hms = format3(milis);
                break;
        }
        return hms;
    }

    public String format1(long millis) {
        // Because % binds before -, the hour term is a multiple of 60 taken mod 60, which is 0, so
        // the first field is the total minutes and does not wrap at an hour: 3,725,400 ms gives 62
        // minutes and 3725 - 3720 = 5 seconds, so 62:05.
        String hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)),
                (TimeUnit.MILLISECONDS.toMillis(millis) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis))) / 100);
        return hms;
    }

    public String format2(long millis) {
        // The third field is the milliseconds within the second divided by 100, which is a single
        // tenths digit: 3,725,400 ms gives 62:05.4.
        String hms = String.format("%02d:%02d.%1d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)),
                (TimeUnit.MILLISECONDS.toMillis(millis) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis))) / 100);
        return hms;
    }

    public String format3(long millis) {
        // Dividing the leftover milliseconds by 10 gives hundredths padded to two digits:
        // 3,725,407 ms leaves 407, so 62:05.40.
        String hms = String.format("%02d:%02d.%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)) % 60,
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)),
                (TimeUnit.MILLISECONDS.toMillis(millis) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis))) / 10);
        return hms;
    }
}
