/*
 * Carries up to three payload objects and an index; on run() it casts them to the types the chosen
 * case needs and makes one call. Cases 0 to 7 forward the objects to a static or instance method.
 * Case 8 writes a byte array through a sender. Any other index treats the objects as a listener, a
 * format and an evaluation, and hands the last two to the listener's renderer.
 */
package androidx.room;

import android.widget.ImageView;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.v_2;
import com.applovin.impl.sdk.u_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.exoplayer2.source.rtsp.g_2;
import com.google.common.collect.s_2;

import java.util.Objects;

import m4.o0_2;
import m4.y0_2;

import n5.x_2;

import q4.i_2;

public final class e_2 implements Runnable {
   public final Object b;
   public final Object c;
   public final Object d;
   public final int a;

   /**
    * The argument order matters: first, second and third map to b, c and d, and each case reads
    * them in that order.
    */
   public e_2(Object first, Object second, Object third, int caseIndex) {
      this.a = caseIndex;
      this.b = first;
      this.c = second;
      this.d = third;
   }

   @Override
   public final void run() {
      switch(a) {
         case 0:
            // c and d must be a SupportSQLiteQuery and a QueryInterceptorProgram; a wrong type
            // fails here at run time, not at construction.
            QueryInterceptorDatabase.a((QueryInterceptorDatabase)this.b, (SupportSQLiteQuery)this.c, (QueryInterceptorProgram)this.d);
            return;
         case 1:
            n_2.a_2.i((n_2.a_2)this.b, (v_2)this.c, (h_2)this.d);
            return;
         case 2:
            com.applovin.impl.sdk.network.f.a((com.applovin.impl.sdk.network.f)this.b, (com.applovin.impl.sdk.network.h_2)this.c, (AppLovinPostbackListener)this.d);
            return;
         case 3:
            u_2.b((u_2)this.b, (Long)this.c, this.d);
            return;
         case 4:
            l_2.c((String)this.b, (com.applovin.impl.sdk.n_2)this.c, (ImageView)this.d);
            return;
         case 5:
            m_2.y((AppLovinAdViewEventListener)this.b, (AppLovinAd)this.c, (AppLovinAdView)this.d);
            return;
         case 6:
            y0_2 owner = (y0_2)this.b;
            s_2.a_2 builder = (s_2.a_2)this.c;
            n5.v_2.b_2 periodId = (n5.v_2.b_2)this.d;
            // builder.e() is evaluated on this thread when the task runs, so it reflects the
            // builder's contents at that moment, not when the task was created.
            owner.c.s(builder.e(), periodId);
            return;
         case 7:
            x_2.a_2 key = (x_2.a_2)this.b;
            x_2 source = (x_2)this.c;
            n5.s_2 period = (n5.s_2)this.d;
            source.E(key.a, key.b, period);
            return;
         case 8:
            // writes the bytes; failures are ignored
            g_2.f sender = (g_2.f)this.b;
            byte[] data = (byte[])this.c;
            // requireNonNull sits before the try, so a null sender throws NullPointerException out
            // of run() rather than being caught.
            Objects.requireNonNull(sender);

            try {
               sender.a.write(data);
            } catch (Exception e) {
               // Inside the catch, sender.this$0.a is checked for null only when this$0.f is
               // false. Either way the case then returns normally.
               if(!sender.this$0.f) {
                  Objects.requireNonNull(sender.this$0.a);
               }

               return;
            }

            return;
         // Default covers every index not matched above; for example, a task built with 9 or 42
         // runs this branch.
         default:
            o6.m_2.a_2 listener = (o6.m_2.a_2)this.b;
            o0_2 format = (o0_2)this.c;
            i_2 evaluation = (i_2)this.d;
            // p() is called on listener.b before e(format, evaluation), so whatever p does always
            // comes first.
            listener.b.p();
            o6.m_2 renderer = listener.b;
            renderer.e(format, evaluation);
      }
   }
}
