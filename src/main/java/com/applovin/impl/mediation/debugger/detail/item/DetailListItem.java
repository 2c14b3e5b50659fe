/*
 * Builds rows for a debugger detail list: callers chain setters on DetailListItemBuilder, then
 * build() hands the builder to the private constructor, which copies every field into the item.
 * The overrides b(), g() and h() report clickability, text colour and icon resource, and getName
 * returns the stored name.
 */
package com.applovin.impl.mediation.debugger.detail.item;

import android.text.SpannedString;

public class DetailListItem extends com.applovin.impl.mediation.a.a.b {

    final int iconResId;
    final int textColor;
    final String name;
    final boolean clickable;

    /**
     * Values are copied at build time, so later setter calls on a reused builder leave items
     * already built unchanged.
     */
    private DetailListItem(DetailListItemBuilder builder) {
        super( builder.type );
        // Inherited title and detail text
        b = builder.title;
        c = builder.detailText;
        name = builder.name;
        textColor = builder.textColor;
        iconResId = builder.iconResId;
        clickable = builder.clickable;
    }

    public static DetailListItemBuilder newBuilder() {
        return new DetailListItemBuilder();
    }

    @Override
    public boolean b() {
        return clickable;
    }

    @Override
    public int g() {
        return textColor;
    }

    @Override
    public int h() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Only the title and detail text appear; name, colour, icon and clickability are left out.
        return "NetworkDetailListItemViewModel{"
                + "text=" + b
                + ", detailText=" + c
                + '}';
    }

    public static class DetailListItemBuilder
    {
        SpannedString title;
        SpannedString detailText;
        /**
         * Items are of type DETAIL unless setType is called; iconResId and textColor stay 0 when
         * never set.
         */
        com.applovin.impl.mediation.a.a.b.a type = com.applovin.impl.mediation.a.a.b.a.DETAIL;
        int iconResId;
        int textColor;
        String name;
        /**
         * Rows are not clickable unless setClickable(true) is called.
         */
        boolean clickable = false;

        public DetailListItemBuilder setTextColor(int textColor){
            this.textColor = textColor;
            return this;
        }

        public DetailListItemBuilder setDetailText(SpannedString detailText) {
            this.detailText = detailText;
            return this;
        }

        /**
         * Plain strings are wrapped in a SpannedString so both overloads store the same type;
         * setTitle wraps its String the same way.
         */
        public DetailListItemBuilder setDetailText(String detailText) {
            return setDetailText(new SpannedString( detailText ));
        }

        public DetailListItemBuilder setType(com.applovin.impl.mediation.a.a.b.a type) {
            this.type = type;
            return this;
        }

        public DetailListItemBuilder setTitle(String title) {
            this.title = new SpannedString( title );
            return this;
        }

        public DetailListItemBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DetailListItemBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public DetailListItem build() {
            return new DetailListItem( this );
        }

        public DetailListItemBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }
    }
}
