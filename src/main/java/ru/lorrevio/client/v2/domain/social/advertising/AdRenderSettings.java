/*
 * Holds per-ad render options, created through the nested Builder: whether the ad is interactive,
 * an optional recommender size and a layout resource.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.annotation.LayoutRes;

public class AdRenderSettings {

    public boolean shouldInteract = true;
    /**
     * Width and height stay -1 when no size is set.
     */
    public int recommenderWidth = -1;
    public int recommenderHeight = -1;
    @LayoutRes
    public int layoutRes;

    /**
     * Copies the builder's four fields once, so later changes to the builder do not reach this
     * instance.
     */
    public AdRenderSettings(Builder builder) {
        shouldInteract = builder.shouldInteract;
        recommenderWidth = builder.recommenderWidth;
        recommenderHeight = builder.recommenderHeight;
        layoutRes = builder.layoutRes;
    }

    public boolean isShouldInteract() {
        return shouldInteract;
    }

    public int getRecommenderWidth() {
        return recommenderWidth;
    }

    public int getRecommenderHeight() {
        return recommenderHeight;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ". ShouldInteract: " + shouldInteract
                + ", Recommender size: " + recommenderWidth + "x" + recommenderHeight;
    }

    /**
     * Only the two sizes have setters. To change shouldInteract or layoutRes, write the builder's
     * public fields directly before calling build.
     */
    public static class Builder {
        public boolean shouldInteract = true;
        public int recommenderWidth = -1;
        public int recommenderHeight = -1;
        @LayoutRes
        public int layoutRes;

        public Builder setRecommenderWidth(int recommenderWidth) {
            this.recommenderWidth = recommenderWidth;
            return this;
        }

        public Builder setRecommenderHeight(int recommenderHeight) {
            this.recommenderHeight = recommenderHeight;
            return this;
        }

        public AdRenderSettings build() {
            return new AdRenderSettings(this);
        }
    }
}
