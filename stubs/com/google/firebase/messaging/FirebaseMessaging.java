// Stand-in for Firebase Messaging's FirebaseMessaging: the context it was made with.
package com.google.firebase.messaging;
public class FirebaseMessaging {
    public final android.content.Context d;
    public FirebaseMessaging(android.content.Context context) { d = context; }
}
