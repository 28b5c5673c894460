// Stand-in for an AppLovin SDK internal: a debugger list item; a reports its click.
package com.applovin.impl.a.a.b.a;
public class c {
    public android.view.View a;
    public static void a(c item, android.view.View view) { item.a = view; }
}
