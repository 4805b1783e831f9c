/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanrilia.hand_drawn_two;

public class DataBindingTriggerClass {
}
