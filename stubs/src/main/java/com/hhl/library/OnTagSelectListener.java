package com.hhl.library;

import java.util.List;

/** Stand-in for FlowTagLayout's OnTagSelectListener (not served by any registry). */
public interface OnTagSelectListener {
    /** selectedList: the positions selected after the tap, in ascending order. */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
