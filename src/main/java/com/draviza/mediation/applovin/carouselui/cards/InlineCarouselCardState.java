package com.draviza.mediation.applovin.carouselui.cards;

/**
 * The UI state of a carousel card: whether its media has been rendered.
 */
public class InlineCarouselCardState {
    public boolean rendered;
}
