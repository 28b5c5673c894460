/*
 * Runs one of two static QueryInterceptorDatabase calls on the stored database. Index 0 selects y,
 * and every other index, negative ones included, selects m.
 */
package androidx.room;

public final class c implements Runnable {
   public final QueryInterceptorDatabase b;
   public final int a;

   public c(QueryInterceptorDatabase database, int caseIndex) {
      this.a = caseIndex;
      this.b = database;
   }

   @Override
   public final void run() {
      switch(this.a) {
         case 0:
            QueryInterceptorDatabase.y(b);
            return;
         default:
            QueryInterceptorDatabase.m(b);
      }
   }
}
