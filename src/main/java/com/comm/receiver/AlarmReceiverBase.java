/*
 * Receiver built on FilterReceiverB whose handle override is empty, so each intent handed to it is
 * ignored.
 */
package com.comm.receiver;

import android.content.Context;
import android.content.Intent;

import com.lib.fram.receiver.FilterReceiverB;

public class AlarmReceiverBase extends FilterReceiverB {

    @Override
    public void handle(Context context, Intent intent) {
    }

}
