/*
 * Receives SMS broadcasts, joins the bodies of all message parts into one string and passes it to
 * the SmsListener held in a static field. Callers register a listener before the message is
 * expected and clear it afterwards; when none is set, the text is dropped.
 */
package com.mellavio.instahire.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class OtpSmsBroadcastReceiver extends BroadcastReceiver {

    private static SmsListener smsListener;

    public static void setSmsListener(SmsListener smsListener) {
        OtpSmsBroadcastReceiver.smsListener = smsListener;
    }

    public static void clearSmsListener() {
        smsListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            SmsMessage[] msgs;
            String msgBody = " ";
            //---retrieve the SMS message received---
            msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            // the bodies of all message parts are passed on, joined in order
            for (int i = 0; i < msgs.length; i++) {
                // For parts "Code " and "1234", i=0 replaces the initial space with "Code ", and
                // i=1 appends to give "Code 1234".
                msgBody = (i == 0 ? "" : msgBody) + msgs[i].getMessageBody();
            }
            if (smsListener != null) {
                smsListener.onSmsReceived(msgBody);
            }
        }
    }
}
