package com.lanrilia.hand_drawn_two.bean;

/**
 * Reply type of the register-verify callback in the mine contract; no call answers with it and
 * nothing reads it.
 */
public class BaseDataStringBean {
}
