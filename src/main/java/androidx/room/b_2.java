/*
 * Runs one of two static QueryInterceptorDatabase calls on the stored database. Index 0 selects p,
 * and every other index, negative ones included, selects d.
 */
package androidx.room;

public final class b_2 implements Runnable {
   public final QueryInterceptorDatabase b;
   public final int a;

   public b_2(QueryInterceptorDatabase database, int caseIndex) {
      this.a = caseIndex;
      this.b = database;
   }

   @Override
   public final void run() {
      switch(a) {
         case 0:
            QueryInterceptorDatabase.p(b);
            return;
         default:
            QueryInterceptorDatabase.d(b);
      }
   }
}
