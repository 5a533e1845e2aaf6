package com.cb.fenxiangjia.common.utils;

/**
 * Callbacks of popups and list rows.
 */
public class JumpClick {

    /** Confirm of PopWindowUtils' popup; the flag depends on the popup type. */
    public interface PopWindowClick {
        void toCheck(boolean isCheck);
    }

    public interface SelectAddress {
        void toChoose(int position);

        void toDetail(int position);
    }
}
