/*
 * Block display flags, plus a check whether a form name is listed as horizontal.
 */
package ru.lorrevio.client.v2.formbuilder.model.options;

public interface IBlockOptions {

    boolean isShowName();

    boolean isShowIcon();

    boolean isShowDesc();

    boolean isExpandable();

    boolean isHorizontalField(String formName);
}
