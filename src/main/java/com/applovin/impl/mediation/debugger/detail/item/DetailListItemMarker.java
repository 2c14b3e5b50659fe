/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.applovin.impl.mediation.debugger.detail.item;

class DetailListItemMarker {
}
