/*
 * Static, mutable state shared across the app: color ints for each phase of the tabata, round and
 * stopwatch timers, which Get_Color reads by phase name, plus timer values and settings values.
 * Every int field starts at 0 except seconds, which starts at 300; the two String fields start
 * null.
 */
package com.ralvodor.timer.My_Class;

public class Constant {
    public static int tabata_prepare_pr=0;
    public static int tabata_work_pr=0;
    public static int tabata_rest_pr=0;
    public static int tabata_rounds_pr=0;
    public static int tabata_rest_between_cycles_pr=0;
    public static int tabata_cycles_pr=0;
//    round
    public static int round_prepare_pr=0;
    public static int round_work_pr=0;
    public static int round_rounds_pr=0;
    //Stop Watch
    public static int stopwatch_prepare_pr=0;
    public static int stopwatch_work_pr=0;


    public static boolean intervals_modify=false;
    public static String style_info;
    public static int seconds=300;
    public static int current_tab=0;
    //---------- settings----------------
    public static int bg_style =0;
    public static int ducking =0;
    public static int sound =0;
    public static int vibration =0;
    public static int screenflash =0;
    public static int flashlight=0;
    public static int TTS =0;
    public static int cc =0;
    public static int rotation =0;
    public static int type_format_timer =0;


    public static String sound_scheme;
}
