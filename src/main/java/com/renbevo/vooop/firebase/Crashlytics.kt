/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.renbevo.vooop.firebase

class Crashlytics
