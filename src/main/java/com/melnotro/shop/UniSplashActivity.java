/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.melnotro.shop;

public class UniSplashActivity {
}
