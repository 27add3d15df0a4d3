/*
 * Holds an empty class with no members, state or behaviour.
 */
package com.evtemex.jy.ui.viewmodel;

public class LocationViewModel {
}
