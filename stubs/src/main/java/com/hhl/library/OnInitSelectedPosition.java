package com.hhl.library;

/** Stand-in for FlowTagLayout's OnInitSelectedPosition (not served by any registry): an adapter that says which tags start selected. */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
