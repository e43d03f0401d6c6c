/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.soltador.bearingassist;

public class DataBindingTriggerClass {
}
