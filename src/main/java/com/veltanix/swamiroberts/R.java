package com.veltanix.swamiroberts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int mainimage_853x640=0x7f020001;
    }
    public static final class id {
        public static final int startImage=0x7f070000;
        public static final int vview=0x7f070001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int player=0x7f030001;
    }
    public static final class raw {
        public static final int beach_intro=0x7f040000;
        public static final int beach_no=0x7f040001;
        public static final int beach_text_ja=0x7f040002;
        public static final int beach_text_nee=0x7f040003;
        public static final int beach_text_nein=0x7f040004;
        public static final int beach_text_no=0x7f040005;
        public static final int beach_text_non=0x7f040006;
        public static final int beach_text_oui=0x7f040007;
        public static final int beach_text_si=0x7f040008;
        public static final int beach_text_yes=0x7f040009;
        public static final int beach_yes=0x7f04000a;
        public static final int bike_intro=0x7f04000b;
        public static final int bike_no=0x7f04000c;
        public static final int bike_text_ja=0x7f04000d;
        public static final int bike_text_nee=0x7f04000e;
        public static final int bike_text_nein=0x7f04000f;
        public static final int bike_text_no=0x7f040010;
        public static final int bike_text_non=0x7f040011;
        public static final int bike_text_oui=0x7f040012;
        public static final int bike_text_si=0x7f040013;
        public static final int bike_text_yes=0x7f040014;
        public static final int bike_yes=0x7f040015;
        public static final int checked_intro=0x7f040016;
        public static final int checked_no=0x7f040017;
        public static final int checked_text_ja=0x7f040018;
        public static final int checked_text_nee=0x7f040019;
        public static final int checked_text_nein=0x7f04001a;
        public static final int checked_text_no=0x7f04001b;
        public static final int checked_text_non=0x7f04001c;
        public static final int checked_text_oui=0x7f04001d;
        public static final int checked_text_si=0x7f04001e;
        public static final int checked_text_yes=0x7f04001f;
        public static final int checked_yes=0x7f040020;
        public static final int jackpot_dollars=0x7f040021;
        public static final int jackpot_euros=0x7f040022;
        public static final int jackpot_intro=0x7f040023;
        public static final int jackpot_text_dutch=0x7f040024;
        public static final int jackpot_text_french=0x7f040025;
        public static final int jackpot_text_german=0x7f040026;
        public static final int jackpot_text_italian=0x7f040027;
        public static final int jackpot_text_jackpot=0x7f040028;
        public static final int jackpot_text_spanish=0x7f040029;
        public static final int king_intro=0x7f04002a;
        public static final int king_no=0x7f04002b;
        public static final int king_text_ja=0x7f04002c;
        public static final int king_text_nee=0x7f04002d;
        public static final int king_text_nein=0x7f04002e;
        public static final int king_text_no=0x7f04002f;
        public static final int king_text_non=0x7f040030;
        public static final int king_text_oui=0x7f040031;
        public static final int king_text_si=0x7f040032;
        public static final int king_text_yes=0x7f040033;
        public static final int king_yes=0x7f040034;
        public static final int scout_intro=0x7f040035;
        public static final int scout_no=0x7f040036;
        public static final int scout_text_ja=0x7f040037;
        public static final int scout_text_nee=0x7f040038;
        public static final int scout_text_nein=0x7f040039;
        public static final int scout_text_no=0x7f04003a;
        public static final int scout_text_non=0x7f04003b;
        public static final int scout_text_oui=0x7f04003c;
        public static final int scout_text_si=0x7f04003d;
        public static final int scout_text_yes=0x7f04003e;
        public static final int scout_yes=0x7f04003f;
        public static final int ski_eyes_intro=0x7f040040;
        public static final int ski_eyes_no=0x7f040041;
        public static final int ski_eyes_text_ja=0x7f040042;
        public static final int ski_eyes_text_nee=0x7f040043;
        public static final int ski_eyes_text_nein=0x7f040044;
        public static final int ski_eyes_text_no=0x7f040045;
        public static final int ski_eyes_text_non=0x7f040046;
        public static final int ski_eyes_text_oui=0x7f040047;
        public static final int ski_eyes_text_si=0x7f040048;
        public static final int ski_eyes_text_yes=0x7f040049;
        public static final int ski_eyes_yes=0x7f04004a;
        public static final int suit_intro=0x7f04004b;
        public static final int suit_no=0x7f04004c;
        public static final int suit_text_ja=0x7f04004d;
        public static final int suit_text_nee=0x7f04004e;
        public static final int suit_text_nein=0x7f04004f;
        public static final int suit_text_no=0x7f040050;
        public static final int suit_text_non=0x7f040051;
        public static final int suit_text_oui=0x7f040052;
        public static final int suit_text_si=0x7f040053;
        public static final int suit_text_yes=0x7f040054;
        public static final int suit_yes=0x7f040055;
        public static final int turtle_intro=0x7f040056;
        public static final int turtle_no=0x7f040057;
        public static final int turtle_text_ja=0x7f040058;
        public static final int turtle_text_nee=0x7f040059;
        public static final int turtle_text_nein=0x7f04005a;
        public static final int turtle_text_no=0x7f04005b;
        public static final int turtle_text_non=0x7f04005c;
        public static final int turtle_text_oui=0x7f04005d;
        public static final int turtle_text_si=0x7f04005e;
        public static final int turtle_text_yes=0x7f04005f;
        public static final int turtle_yes=0x7f040060;
    }
    public static final class string {
        public static final int app_name=0x7f050002;
        public static final int ga_trackingId=0x7f050000;
        public static final int player_label=0x7f050001;
    }
}
