// Stand-in for the AppLovin SDK's core instance (obfuscated).
package com.applovin.impl.sdk;
public class n_2 {}
