/*
 * Declares no members and has nothing to implement.
 */
package com.belnofen.oasis.view;

public interface FlingMarker {

}
