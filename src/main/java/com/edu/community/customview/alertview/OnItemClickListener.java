package com.edu.community.customview.alertview;

/**
 * Button callback of {@link AlertView}. position counts the destructive buttons first and then the
 * other buttons, from 0; the cancel button reports {@link AlertView#CANCELPOSITION} (-1).
 * o is the AlertView whose button was pressed.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
