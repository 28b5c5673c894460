/*
 * Runs one of many unrelated deferred actions, chosen by an integer index, so a single Runnable
 * type can be posted from database, ad, media, keyboard, messaging and UI code. Most cases just
 * cast the payload and make one call. A few carry real logic: gating a keyboard prompt, attaching
 * listeners to short-text views, settling a side sheet, one-time notification delegation setup,
 * requesting a camera provider, and assembling a layered parallax image for the keyboard.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;

import com.android.inputmethod.latin.LatinIME;
import com.applovin.impl.sdk.a.g_2;
import com.applovin.impl.sdk.e.p_2;
import com.applovin.impl.sdk.utils.u_2;
import com.facebook.appevents.i_2;
import com.facebook.appevents.o_2;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kika.parallax.image.feature.parallax.model.Layer;
import com.kika.parallax.image.feature.parallax.model.Mask;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;
import com.kika.parallax.image.feature.parallax.model.Power;
import com.kika.parallax.image.feature.parallax.model.Resolution;
import com.bralerix.plugin.keyboard.ParallaxKeyboardView;
import com.bralerix.plugin.keyboard.ThemeLoader;
import com.bralerix.plugin.keyboard.model.LayerConfig;
import com.bralerix.plugin.keyboard.model.MaskConfig;
import com.bralerix.plugin.keyboard.model.ParallaxConfig;
import com.bralerix.plugin.keyboard.model.PowerConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import actions.DeferredAction;
import actions.QueuedAction;

import n5.b0;

import t5.n_2;

import board.BoardManager;

import prompt.KeyboardPrompt;

import state.KeyboardState;

import callbacks.PendingCallback;

import camera.CameraPreview;

import debug.ShowLogger;

import delayed.DelayedTask;

import parallaxview.ParallaxImageHolder;
import parallaxview.ParallaxRenderer;

import tasks.IndexedTask;

import splash.SplashFragment;

/**
 * One task class is used for many call sites. caseIndex picks the case and payload is cast to
 * that case's type, so a payload of the wrong type throws ClassCastException only when run()
 * executes.
 */
public final class a_2 implements Runnable {
   public final Object payload;
   /**
    * The constructor does no range check, so an index with no case still builds fine and reaches
    * the code after the switch.
    */
   public final int caseIndex;

   public a_2(Object payload, int caseIndex) {
      this.caseIndex = caseIndex;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // Every case ends in return, so only indices without a case reach the statement after the
      // switch.
      switch(caseIndex) {
         case 0:
            ((InvalidationTracker)payload).onAutoCloseCallback$room_runtime_release();
            return;
         // Cases 1 to 10 and 13 to 17 only cast the payload and make one call; that cast is the
         // only check that the right object was stored.
         case 1:
            QueryInterceptorDatabase.l((QueryInterceptorDatabase)payload);
            return;
         case 2:
            QueryInterceptorStatement.e((QueryInterceptorStatement)payload);
            return;
         case 3:
            LatinIME.WorkCallback callback = (LatinIME.WorkCallback)this.payload;
            // The prompt is shown only when all three hold: the input view is visible, the board
            // manager is enabled, and the keyboard state is not active. Any other combination
            // returns without effect.
            if (callback.this$0.isInputViewShown()) {
               if (BoardManager.isEnabled() && !KeyboardState.getInstance().isActive()) {
                  KeyboardPrompt.show(callback.this$0.getApplicationContext());
                  return;
               }
            }
            return;

         case 4:
            com.applovin.exoplayer2.ui.f.u((com.applovin.exoplayer2.ui.f)payload);
            return;

         case 5:
            com.applovin.impl.a.a.a_2.g((com.applovin.impl.a.a.a_2)payload);
            return;

         case 6:
            com.applovin.impl.adview.activity.b.e_2.p((com.applovin.impl.adview.activity.b.e_2)payload);
            return;

         case 7:
            g_2.o((g_2)payload);
            return;

         case 8:
            com.applovin.impl.sdk.b.b_2.a((com.applovin.impl.sdk.b.b_2)payload);
            return;

         case 9:
            p_2.a((p_2)payload);
            return;

         case 10:
            u_2.f((u_2.a_2)payload);
            return;

         case 11:
            o_2 reason = (o_2)payload;
            e9.a_2.p(reason, "$reason");
            i_2.a(reason);
            return;

         case 12:
            // attaches listeners to short-text views of the current activity
            w2.d_2 observer = (w2.d_2)this.payload;
            e9.a_2.p(observer, "this$0");

            try {
               // The root view is derived from observer.a.get() and the activity is read from it
               // again. If either comes back null, no view is visited.
               View rootView = com.google.gson.internal.f.h(observer.a.get());
               Activity activity = (Activity)observer.a.get();
               if (rootView != null && activity != null) {
                  Iterator iterator = w2.b_2.a(rootView).iterator();

                  while(true) {
                     View child;
                     do {
                        if (!iterator.hasNext()) {
                           return;
                        }

                        // The inner do-while skips every child for which b8.a_2.l returns true
                        // before its text is read.
                        child = (View)iterator.next();
                     } while(b8.a_2.l(child));

                     String text = w2.b_2.d(child);
                     // Text must be non-empty and at most 300 characters. For example, a
                     // 12-character label gets a listener, while an empty view or a 301-character
                     // paragraph is passed over.
                     int length = text.length();
                     boolean hasText = true;
                     if (length <= 0) {
                        hasText = false;
                     }

                     if (hasText && text.length() <= 300) {
                        w2.e_2.a_2 listenerFactory = w2.e_2.e;
                        String activityName = activity.getLocalClassName();
                        e9.a_2.o(activityName, "activity.localClassName");
                        // The listener is tied to the child, the shared root view and the
                        // activity's local class name.
                        listenerFactory.a(child, rootView, activityName);
                     }
                  }
               }

               return;
            } catch (Exception e) {
               return;
            }

         case 13:
            ((com.google.android.exoplayer2.drm.a_2)payload).b(null);
            return;

         case 14:
            ((b0)payload).F = true;
            return;

         case 15:
            DashMediaSource dashSource = (DashMediaSource)payload;
            dashSource.F();
            return;

         case 16:
            n_2 exoSource = (n_2)payload;
            exoSource.q();
            return;

         case 17:
            // SsMediaSource lambda
            SsMediaSource ssSource = (SsMediaSource)payload;
            ssSource.y();
            return;

         case 18:
            // keeps settling the side sheet until the drag helper is done
            SideSheetBehavior.b_2 settleTask = (SideSheetBehavior.b_2)payload;
            // b is cleared first. While continueSettling(true) reports more motion, settleTask.a
            // is called again with the stored value. Once motion stops, or when no drag helper
            // exists, behavior.b is called with that value, but only if behavior.h equals 2.
            settleTask.b = false;
            ViewDragHelper dragHelper = settleTask.this$0.i;
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               settleTask.a(settleTask.a);
            } else {
               SideSheetBehavior behavior = settleTask.this$0;
               if (behavior.h == 2) {
                  behavior.b(settleTask.a);
               }
            }
            return;

         case 19:
            // FirebaseMessaging lambda
            Context context = ((FirebaseMessaging)payload).d;
            // The application context is preferred; the raw context is used only when
            // getApplicationContext() returns null.
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
               appContext = context;
            }

            // Once the stored flag proxy_notification_initialized is true, the whole setup is
            // skipped and the case returns.
            if (!appContext.getSharedPreferences("com.google.firebase.messaging", 0)
                    .getBoolean("proxy_notification_initialized", false)) {
               // notification delegation is on unless the manifest meta-data turns it off
               boolean delegationEnabled = true;

               // NameNotFoundException is swallowed, so a failed lookup keeps the default of true
               // instead of aborting the setup. Only an explicit boolean under the meta-data key
               // changes it.
               try {
                  Context packageContext = context.getApplicationContext();
                  PackageManager packageManager = packageContext.getPackageManager();
                  if (packageManager != null) {
                     ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageContext.getPackageName(), 128);
                     if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                           delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                     }
                  }
               } catch (PackageManager.NameNotFoundException e) {
               }

               // Only on Android Q and later is the delegation choice passed on, together with a
               // fresh TaskCompletionSource. Older versions just create an already-completed task
               // holding null.
               if (PlatformVersion.isAtLeastQ()) {
                  TaskCompletionSource source = new TaskCompletionSource();
                  g9.u_2.a(context, delegationEnabled, source);
                  source.getTask();
                  return;
               }

               Tasks.forResult((Object)null);
               return;
            }

            return;

         case 20:
            ShowLogger showLogger = (ShowLogger)this.payload;
            e9.a_2.p(showLogger, "this$0");
            StringBuilder message = new StringBuilder();
            // The log line is the current value of name followed by " is showing". For example, a
            // name of Banner logs Banner is showing.
            message.append(showLogger.name.getValue());
            message.append(" is showing");
            showLogger.log(message.toString());
            return;

         case 21:
            // requests the camera provider and continues on the main thread
            CameraPreview preview = (CameraPreview)this.payload;
            v7.a_2<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(preview.view.getContext());
            // The listener is an IndexedTask built from the preview, the same future and index 21.
            // It runs on the main executor of the preview's context, so it executes on the main
            // thread once the provider is ready.
            providerFuture.addListener(new IndexedTask(preview, providerFuture, 21), ContextCompat.getMainExecutor(preview.view.getContext()));
            return;

         case 22:
            // builds a parallax image from the theme's layer textures and hands it to the view
            ParallaxKeyboardView keyboardView = (ParallaxKeyboardView)this.payload;
            e9.a_2.p(keyboardView, "this$0");
            // The labelled block has two exits: break build after an image is made, or falling
            // through to image = null. Every failure path takes the second exit.
            ThemeLoader loader = keyboardView.themeLoader;
            ParallaxImage image;
            build: {
               if (loader.hasParallax()) {
                  ParallaxConfig config = loader.theme.parallax;
                  String id;
                  if (config == null) {
                     id = null;
                  } else {
                     id = config.id;
                  }

                  List layers;
                  if (config == null) {
                     layers = null;
                  } else {
                     layers = config.layers;
                  }

                  // A null or empty id, or a null layer list, yields no image.
                  if (!TextUtils.isEmpty(id) && layers != null) {
                     ArrayList<Layer> builtLayers = new ArrayList<>();
                     Iterator layerIterator = layers.iterator();

                     while(true) {
                        if (!layerIterator.hasNext()) {
                           // An empty layer list yields no image. Otherwise the first layer's
                           // bitmap fixes the resolution for all layers; for example, a 1080x720
                           // first texture gives Resolution(1080, 720).
                           if (builtLayers.isEmpty()) {
                              break;
                           }
                           Bitmap firstBitmap = builtLayers.get(0).getBitmap();
                           image = new ParallaxImage(new Resolution(firstBitmap.getWidth(), firstBitmap.getHeight()), id, builtLayers);
                           break build;
                        }

                        LayerConfig layer = (LayerConfig)layerIterator.next();
                        Bitmap bitmap = loader.loadBitmap(layer.texture);
                        // One missing texture abandons the whole image rather than dropping that
                        // layer. The break leaves the loop and reaches image = null.
                        if (bitmap == null) {
                           break;
                        }

                        PowerConfig power = layer.power;
                        MaskConfig mask = layer.mask;
                        // A layer without a mask config gets a null Mask. If it has one, the mask
                        // texture must also load, and the mask's own power values go into the
                        // Mask.
                        if (mask == null) {
                           builtLayers.add(new Layer(layer.name, bitmap, new Power(power.x, power.y), null));
                        } else {
                           Bitmap maskBitmap = loader.loadBitmap(mask.texture);
                           if (maskBitmap == null) {
                              break;
                           }

                           PowerConfig maskPower = mask.power;
                           builtLayers.add(new Layer(layer.name, bitmap, new Power(power.x, power.y), new Mask(maskBitmap, new Power(maskPower.x, maskPower.y))));
                        }
                     }
                  }
               }

               image = null;
            }

            // The image is set and the renderer started only when parallaxView is non-null. The
            // field is read twice, first as a holder and then as a renderer.
            if (image != null) {
               ParallaxImageHolder holder = keyboardView.parallaxView;
               if (holder != null) {
                  holder.setImage(image);
                  ParallaxRenderer renderer = keyboardView.parallaxView;
                  if (renderer != null) {
                     renderer.start();
                  }
               }
            }

            return;

         case 23:
            // deferred finish lambda
            SplashFragment splash = (SplashFragment)payload;
            e9.a_2.p(splash, "this$0");
            // finish(false) runs only when isAdFinish is already true; otherwise the task returns
            // without finishing.
            if (splash.isAdFinish) {
               splash.finish(false);
               return;
            }

            return;

         case 24:
            DeferredAction.Runner.execute((DeferredAction)payload);
            return;

         case 25:
            QueuedAction.Runner.execute((QueuedAction)payload);
            return;

         case 26:
            PendingCallback.invoke((PendingCallback)payload);
            return;
      }

      // This is reached for any index outside 0–26, including negative ones. payload must then be
      // a DelayedTask.
      DelayedTask.invoke((DelayedTask)payload);
      return;
   }
}
