/*
 * Display settings for one form block, built through the nested Builder. Every flag defaults to
 * false and the horizontal field list starts empty. The constructor copies the builder's list, so
 * fields added to the builder after build do not appear in options already built.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

import java.util.ArrayList;
import java.util.List;

public class BlockOptions implements IBlockOptions {

    public static class Builder {

        private boolean showName;
        private boolean showDesc;
        private boolean showIcon;
        private boolean expandable;
        private final List<String> horisontalFields = new ArrayList<>();

        /**
         * Form names accumulate across calls; duplicates are kept but do not change the result of
         * the contains check.
         */
        public Builder addHorisontalFields(String formName){
            horisontalFields.add(formName);
            return this;
        }

        public Builder setShowName(boolean showName){
            this.showName = showName;
            return this;
        }

        public Builder setShowIcon(boolean showIcon){
            this.showIcon = showIcon;
            return this;
        }

        public Builder setShowDesc(boolean showDesc){
            this.showDesc = showDesc;
            return this;
        }

        public Builder setExpandable(boolean expandable){
            this.expandable = expandable;
            return this;
        }

        /**
         * Each call creates a separate instance copying the current flags and list.
         */
        public BlockOptions build(){
            return new BlockOptions(this);
        }
    }

    public final boolean showName;
    public final boolean showDesc;
    public final boolean showIcon;
    public final boolean expandable;
    public final List<String> horisontalFields = new ArrayList<>();

    private BlockOptions(Builder builder){
        showName = builder.showName;
        showDesc = builder.showDesc;
        showIcon = builder.showIcon;
        expandable = builder.expandable;
        this.horisontalFields.addAll(builder.horisontalFields);
    }

    @Override
    public boolean isHorizontalField(String formName) {
        // Matches by equals against the form names added to the builder; a name never added yields
        // false, and null yields true only if null was added.
        return horisontalFields.contains(formName);
    }

    @Override
    public boolean isExpandable() {
        return expandable;
    }

    @Override
    public boolean isShowDesc() {
        return showDesc;
    }

    @Override
    public boolean isShowIcon() {
        return showIcon;
    }

    @Override
    public boolean isShowName() {
        return showName;
    }
}
