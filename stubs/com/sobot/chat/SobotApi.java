// Stand-in for the Sobot customer-service SDK (com.sobot.chat.SobotApi): there is no customer-service
// server here, so starting a chat only tells the user that the service cannot be reached.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information info) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
