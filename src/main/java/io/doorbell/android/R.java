package io.doorbell.android;

public final class R {

        public static final class dimen {
                public static final int form_side_padding = 0x7f070097;
        }

        public static final class string {
                public static final int doorbell_title = 0x7f0f0068;
                public static final int doorbell_send = 0x7f0f0066;
                public static final int doorbell_sending = 0x7f0f0067;
                public static final int doorbell_cancel = 0x7f0f0063;
                public static final int doorbell_version = 0x7f0f0069;
                public static final int doorbell_email_hint = 0x7f0f0064;
                public static final int doorbell_message_hint = 0x7f0f0065;
        }
}
