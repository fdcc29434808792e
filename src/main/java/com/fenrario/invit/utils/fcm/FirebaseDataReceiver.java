/*
 * Turns incoming push data into a system notification that opens a screen chosen by the payload.
 * onReceive stores the context for sendNotification to use. It posts a notification only when the
 * intent has extras and notifications are enabled in the session, and it always sends the
 * firebase_data_received broadcast. sendNotification maps category_id to an activity and an id
 * extra, wraps that in a one-shot PendingIntent, and builds a notification with sound, lights,
 * vibration and an inbox-style line.
 */
package com.fenrario.invit.utils.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.fenrario.invit.R;
import com.fenrario.invit.ui.activity.MainActivity;
import com.fenrario.invit.ui.activity.circle.CircleDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationDetailActivity;
import com.fenrario.invit.ui.activity.invitation.InvitationRequestConfirmActivity;
import com.fenrario.invit.ui.activity.profile.ProfileVisitActivity;
import com.fenrario.invit.utils.SessionManager;

import java.util.Date;
import java.util.Random;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "FirebaseDataReceiver";
    /**
     * Set on each onReceive before sendNotification reads it, so sendNotification must only run
     * after that assignment.
     */
    private Context context;


    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG, "onReceive: ");
        this.context = context;
        SessionManager sessionManager = new SessionManager(context);
        if (intent.getExtras() != null && sessionManager.isNotif()) {
            sendNotification(intent);
        }
        // Sent whether or not a notification was posted, so listeners hear about every received
        // message.
        context.sendBroadcast(new Intent("firebase_data_received"));
    }


    /**
     * Reads title, message, sound, category_id, user_owner and action_id. Ids parsed with
     * Integer.valueOf throw NumberFormatException on missing or non-numeric text.
     */
    private void sendNotification(Intent intent) {
        Bundle extras = intent.getExtras();
        // Builds a debug dump of all extras, for example "Bundle{ title => Hi; message => Yo;
        // }Bundle".
        String log = "Bundle{";
        for (String key : extras.keySet()) {
            Object extra = extras.get(key);
            log += " " + key + " => " + extra + ";";
        }
        log += " }Bundle";
        Log.d(TAG, "sendNotification: " + log);
        String title = extras.getString("title");
        String message = extras.getString("message");
        String sound = extras.getString("sound");
        String category_id = extras.getString("category_id");
        String user_owner = extras.getString("user_owner");
        String action_id = extras.getString("action_id");


        // Pick the screen to open from the notification category
        Intent goTo;
        // A null category_id becomes "", which avoids a NullPointerException and falls through to
        // MainActivity, as any unlisted value does. Categories 8 and 10 both open
        // InvitationDetailActivity with timelineId. Category 6 reads user_owner and the others
        // read action_id.
        switch (category_id == null ? "" : category_id) {
            case "6":
                goTo = new Intent(context, ProfileVisitActivity.class);
                goTo.putExtra("user_id", Integer.valueOf(user_owner));
                break;
            case "7":
                goTo = new Intent(context, CircleDetailActivity.class);
                goTo.putExtra("circle_id", Integer.valueOf(action_id));
                break;
            case "8":
                goTo = new Intent(context, InvitationDetailActivity.class);
                goTo.putExtra("timelineId", Integer.valueOf(action_id));
                break;
            case "9":
                goTo = new Intent(context, InvitationRequestConfirmActivity.class);
                goTo.putExtra("request_id", Integer.valueOf(action_id));
                break;
            case "10":
                goTo = new Intent(context, InvitationDetailActivity.class);
                goTo.putExtra("timelineId", Integer.valueOf(action_id));
                break;
            default:
                goTo = new Intent(context, MainActivity.class);
                break;
        }

        // If the target activity is already in the task, the activities above it are closed and it
        // is brought to the front.
        goTo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code is the current time cut down to an int. Notifications posted in
        // different milliseconds therefore get separate PendingIntents and keep their own extras,
        // and FLAG_ONE_SHOT lets each be used once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                goTo, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri;
        if ("default".equals(sound)) {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        Random random = new Random();
        // Gives an id from 5 to 10, and posting with an id that is already shown replaces that
        // notification.
        int notifId = 5 + random.nextInt(6);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The light blinks red, 3000 ms on and 3000 ms off. The vibration pattern waits 1000 ms,
        // then alternates 1000 ms of vibration with 1000 ms pauses.
        Notification notification = notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title).setWhen(new Date().getTime())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setStyle(inboxStyle)
                .setLights(Color.RED, 3000, 3000)
                .setSound(soundUri).setShowWhen(true).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentText(message).build();

        notificationManager.notify(notifId, notification);
    }
}
