// Stand-in for an AppLovin SDK internal: a debugger screen task; g marks it run.
package com.applovin.impl.a.a;
public class a_2 {
    public int a;
    public static void g(a_2 task) { task.a++; }
}
