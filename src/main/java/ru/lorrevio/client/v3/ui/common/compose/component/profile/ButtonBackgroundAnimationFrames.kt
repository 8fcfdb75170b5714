/*
 * Holds four ordered tables of Android drawable resource IDs, read through the generated R class,
 * as top-level vals of this package. The chat table and its shadow table each list 22 entries, and
 * the block table and its shadow table each list 31, so each main table has the same length as its
 * shadow partner and one index picks the entry at the same position in both. Entries follow the
 * numeric suffix of the resource names, so array index i holds the resource whose name ends in i +
 * 1. No logic runs here; each array is built once, when the file-level class is first accessed.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import ru.lorrevio.client.R

/**
 * 22 resource IDs in suffix order: index 0 is otheruserprofilebuttonchatanimation1 and the last
 * index, 21, is otheruserprofilebuttonchatanimation22. Because arrayOf over Int constants gives a
 * boxed Array<Int> rather than an IntArray, a caller that needs primitive ints has to convert.
 */
val chatAnimationFrames = arrayOf(
    R.drawable.otheruserprofilebuttonchatanimation1,
    R.drawable.otheruserprofilebuttonchatanimation2,
    R.drawable.otheruserprofilebuttonchatanimation3,
    R.drawable.otheruserprofilebuttonchatanimation4,
    R.drawable.otheruserprofilebuttonchatanimation5,
    R.drawable.otheruserprofilebuttonchatanimation6,
    R.drawable.otheruserprofilebuttonchatanimation7,
    R.drawable.otheruserprofilebuttonchatanimation8,
    R.drawable.otheruserprofilebuttonchatanimation9,
    R.drawable.otheruserprofilebuttonchatanimation10,
    R.drawable.otheruserprofilebuttonchatanimation11,
    R.drawable.otheruserprofilebuttonchatanimation12,
    R.drawable.otheruserprofilebuttonchatanimation13,
    R.drawable.otheruserprofilebuttonchatanimation14,
    R.drawable.otheruserprofilebuttonchatanimation15,
    R.drawable.otheruserprofilebuttonchatanimation16,
    R.drawable.otheruserprofilebuttonchatanimation17,
    R.drawable.otheruserprofilebuttonchatanimation18,
    R.drawable.otheruserprofilebuttonchatanimation19,
    R.drawable.otheruserprofilebuttonchatanimation20,
    R.drawable.otheruserprofilebuttonchatanimation21,
    R.drawable.otheruserprofilebuttonchatanimation22
)

/**
 * Shadow counterpart of chatAnimationFrames, with the same 22 entries in the same suffix order, so
 * chatShadowAnimationFrames[i] sits at the same position as chatAnimationFrames[i]. Adding or
 * removing a resource in only one of the two arrays makes their lengths differ, and an index taken
 * from the longer one can then run past the end of the shorter.
 */
val chatShadowAnimationFrames = arrayOf(
    R.drawable.otheruserprofilebuttonchatshadowanimation1,
    R.drawable.otheruserprofilebuttonchatshadowanimation2,
    R.drawable.otheruserprofilebuttonchatshadowanimation3,
    R.drawable.otheruserprofilebuttonchatshadowanimation4,
    R.drawable.otheruserprofilebuttonchatshadowanimation5,
    R.drawable.otheruserprofilebuttonchatshadowanimation6,
    R.drawable.otheruserprofilebuttonchatshadowanimation7,
    R.drawable.otheruserprofilebuttonchatshadowanimation8,
    R.drawable.otheruserprofilebuttonchatshadowanimation9,
    R.drawable.otheruserprofilebuttonchatshadowanimation10,
    R.drawable.otheruserprofilebuttonchatshadowanimation11,
    R.drawable.otheruserprofilebuttonchatshadowanimation12,
    R.drawable.otheruserprofilebuttonchatshadowanimation13,
    R.drawable.otheruserprofilebuttonchatshadowanimation14,
    R.drawable.otheruserprofilebuttonchatshadowanimation15,
    R.drawable.otheruserprofilebuttonchatshadowanimation16,
    R.drawable.otheruserprofilebuttonchatshadowanimation17,
    R.drawable.otheruserprofilebuttonchatshadowanimation18,
    R.drawable.otheruserprofilebuttonchatshadowanimation19,
    R.drawable.otheruserprofilebuttonchatshadowanimation20,
    R.drawable.otheruserprofilebuttonchatshadowanimation21,
    R.drawable.otheruserprofilebuttonchatshadowanimation22
)

/**
 * 31 block resource IDs, also in suffix order: index 0 is otheruserprofilebuttonblockanimation1
 * and index 30 is otheruserprofilebuttonblockanimation31. This table is 9 entries longer than the
 * chat tables, so an index that is valid here, such as 25, is out of range for them.
 */
val blockAnimationFrames = arrayOf(
    R.drawable.otheruserprofilebuttonblockanimation1,
    R.drawable.otheruserprofilebuttonblockanimation2,
    R.drawable.otheruserprofilebuttonblockanimation3,
    R.drawable.otheruserprofilebuttonblockanimation4,
    R.drawable.otheruserprofilebuttonblockanimation5,
    R.drawable.otheruserprofilebuttonblockanimation6,
    R.drawable.otheruserprofilebuttonblockanimation7,
    R.drawable.otheruserprofilebuttonblockanimation8,
    R.drawable.otheruserprofilebuttonblockanimation9,
    R.drawable.otheruserprofilebuttonblockanimation10,
    R.drawable.otheruserprofilebuttonblockanimation11,
    R.drawable.otheruserprofilebuttonblockanimation12,
    R.drawable.otheruserprofilebuttonblockanimation13,
    R.drawable.otheruserprofilebuttonblockanimation14,
    R.drawable.otheruserprofilebuttonblockanimation15,
    R.drawable.otheruserprofilebuttonblockanimation16,
    R.drawable.otheruserprofilebuttonblockanimation17,
    R.drawable.otheruserprofilebuttonblockanimation18,
    R.drawable.otheruserprofilebuttonblockanimation19,
    R.drawable.otheruserprofilebuttonblockanimation20,
    R.drawable.otheruserprofilebuttonblockanimation21,
    R.drawable.otheruserprofilebuttonblockanimation22,
    R.drawable.otheruserprofilebuttonblockanimation23,
    R.drawable.otheruserprofilebuttonblockanimation24,
    R.drawable.otheruserprofilebuttonblockanimation25,
    R.drawable.otheruserprofilebuttonblockanimation26,
    R.drawable.otheruserprofilebuttonblockanimation27,
    R.drawable.otheruserprofilebuttonblockanimation28,
    R.drawable.otheruserprofilebuttonblockanimation29,
    R.drawable.otheruserprofilebuttonblockanimation30,
    R.drawable.otheruserprofilebuttonblockanimation31
)

/**
 * Shadow counterpart of blockAnimationFrames, with the same 31 entries in the same suffix order,
 * so index i in either array refers to the resource numbered i + 1 in its own series.
 */
val blockShadowAnimationFrames = arrayOf(
    R.drawable.otheruserprofilebuttonblockshadowanimation1,
    R.drawable.otheruserprofilebuttonblockshadowanimation2,
    R.drawable.otheruserprofilebuttonblockshadowanimation3,
    R.drawable.otheruserprofilebuttonblockshadowanimation4,
    R.drawable.otheruserprofilebuttonblockshadowanimation5,
    R.drawable.otheruserprofilebuttonblockshadowanimation6,
    R.drawable.otheruserprofilebuttonblockshadowanimation7,
    R.drawable.otheruserprofilebuttonblockshadowanimation8,
    R.drawable.otheruserprofilebuttonblockshadowanimation9,
    R.drawable.otheruserprofilebuttonblockshadowanimation10,
    R.drawable.otheruserprofilebuttonblockshadowanimation11,
    R.drawable.otheruserprofilebuttonblockshadowanimation12,
    R.drawable.otheruserprofilebuttonblockshadowanimation13,
    R.drawable.otheruserprofilebuttonblockshadowanimation14,
    R.drawable.otheruserprofilebuttonblockshadowanimation15,
    R.drawable.otheruserprofilebuttonblockshadowanimation16,
    R.drawable.otheruserprofilebuttonblockshadowanimation17,
    R.drawable.otheruserprofilebuttonblockshadowanimation18,
    R.drawable.otheruserprofilebuttonblockshadowanimation19,
    R.drawable.otheruserprofilebuttonblockshadowanimation20,
    R.drawable.otheruserprofilebuttonblockshadowanimation21,
    R.drawable.otheruserprofilebuttonblockshadowanimation22,
    R.drawable.otheruserprofilebuttonblockshadowanimation23,
    R.drawable.otheruserprofilebuttonblockshadowanimation24,
    R.drawable.otheruserprofilebuttonblockshadowanimation25,
    R.drawable.otheruserprofilebuttonblockshadowanimation26,
    R.drawable.otheruserprofilebuttonblockshadowanimation27,
    R.drawable.otheruserprofilebuttonblockshadowanimation28,
    R.drawable.otheruserprofilebuttonblockshadowanimation29,
    R.drawable.otheruserprofilebuttonblockshadowanimation30,
    R.drawable.otheruserprofilebuttonblockshadowanimation31
)
